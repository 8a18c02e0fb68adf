/*
 * Drives the tutorial screen through its settings, its How to play page, all of its steps and the
 * Skip button. openTutorial switches screens through the game object and runs frames before
 * handing the screen back, and it is called twice, so the second run starts from a new tutorial.
 * The test ends on the playing screen, once each of the four seats holds a dealt hand.
 */
package com.game.screens.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.game.BGame;
import com.game.classes.commongroups.GroupSettings;
import com.game.screens.playing.PlayingScreen;
import com.game.screens.playing.data.BoardConfig;
import com.game.screens.tutorial.classes.GroupCompleteTutorial;
import com.game.storage.GameData;

import core.classes.Util;

import host.AppTest;
import host.Host;

import java.lang.reflect.Field;

import org.junit.Test;

public class TutorialTest extends AppTest {

    /**
     * Thirty frames let the screen switch finish, so the returned screen is the tutorial and not
     * the one before it.
     */
    static TutorialScreen openTutorial() {
        BGame.getInstance().goTutorialScreen();
        Host.frames(30);
        return (TutorialScreen) Host.screen();
    }

    /**
     * The tutorial's settings open and close, How to play opens from them and its Done resumes the
     * tutorial; its box, centred on its text, steps through the 14 texts by taps and the complete
     * dialog follows; opened again, Skip starts a four-player game.
     */
    @Test
    public void tutorialStepsSettingsCompleteAndSkip() throws Exception {
        Host.start();
        TutorialScreen tutorial = openTutorial();

        // The last child of the settings button is the actor that takes the tap.
        Host.tap(tutorial.btnSetting.getChildren().peek());
        assertTrue(tutorial.groupTutorialSettings.isVisible());
        // The close button is looked up on GroupSettings itself and opened with setAccessible
        // before its value is read.
        Field close = GroupSettings.class.getDeclaredField("btnCloseSetting");
        close.setAccessible(true);
        Host.tap((Actor) close.get(tutorial.groupTutorialSettings));
        Host.frames(30);
        assertFalse(tutorial.groupTutorialSettings.isVisible());
        Host.tap(tutorial.btnSetting.getChildren().peek());
        Host.tap((Actor) field(tutorial.groupTutorialSettings, "btnHowToPlay"));
        Host.frames(30);
        assertTrue(tutorial.groupHowToPlay.isVisible());
        Host.tap((Actor) field(tutorial.groupHowToPlay, "btnUnderstood"));
        Host.frames(30);
        // Done on How to play clears the pause, so the tutorial goes on.
        assertFalse(BoardConfig.isPause);
        // An x centre of 0 places the box centred on its origin.
        assertEquals(0, tutorial.groupTutorialBox.imgBox.getX(Align.center), 0);

        // Each pass checks the localized text for keys tutorialStep1 to tutorialStep14 and then
        // taps the box to advance, so the fourteenth tap moves past the last step.
        for (int step = 1; step <= 14; step++) {
            assertEquals(Util.getTextLocale("tutorialStep" + step), tutorial.groupTutorialBox.labelTutorial.getText().toString());
            Host.tap(tutorial.groupTutorialBox.imgBox);
        }
        Host.frames(30);
        // The complete dialog is expected as the last actor added to the stage.
        GroupCompleteTutorial complete = (GroupCompleteTutorial) tutorial.stage.getActors().peek();
        assertTrue(complete.btnGoPlaying.isVisible());

        Host.tap(openTutorial().btnSkip);
        PlayingScreen playing = (PlayingScreen) Host.screen();
        assertTrue(GameData.getInstance().generalData.isCompleteTutorial);
        assertEquals(4, playing.handler.players.length);
        // The four hands are dealt and the bid-or-redeal choice comes up.
        Host.until(() -> playing.handler.state == 11, 1000, 5);
        for (int i = 0; i < 4; i++) {
            assertEquals(12, playing.handler.players[i].cardSet.getSize());
        }
    }
}
