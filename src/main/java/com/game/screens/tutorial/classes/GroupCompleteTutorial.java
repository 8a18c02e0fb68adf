/*
 * Builds the end-of-tutorial dialog: a full-screen background, then a 600x800 dialog image inside
 * a container, with a title banner, a particle sticker, a congratulation text and one button
 * stacked vertically on it. Everything is created from the constructor, including the sound and
 * particle effects, so each instance plays them as soon as it is built. The button chosen depends
 * on the stored isCompleteTutorial flag and calls back into the owning TutorialScreen to leave for
 * the playing or home screen.
 */
package com.game.screens.tutorial.classes;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.screens.tutorial.TutorialScreen;
import com.game.storage.GameData;

import core.classes.ActorParticleEffect;
import core.classes.Effects;
import core.classes.GUI;
import core.classes.Util;

public class GroupCompleteTutorial extends Group {
    public TutorialScreen screen;

    public Group container;
    public Image dialog;
    public Group groupTitle;
    public Group groupSticker;
    public Group groupCongrat;
    public Group groupButtons;
    public Image background;
    public Group btnGoPlaying;
    public Group btnGoHome;

    public GroupCompleteTutorial(TutorialScreen screen){
        this.screen = screen;
        init();
    }

    public void init(){
        background = GUI.createImage(Assets.bg1, Config.WIDTH, Config.HEIGHT);
        background.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        addActor(background);

        container = new Group();
        // Raised 25 px so the 800 px dialog sits slightly above the screen center.
        container.setPosition(Config.CENTER.x, Config.CENTER.y + 25, Align.center);
        addActor(container);

        dialog = GUI.createImage(Assets.common.findRegion("dialog"), 600, 800);
        dialog.setPosition(0, 0,  Align.center);
        container.addActor(dialog);

        // Content positions are derived from dialog.getHeight(), so the dialog must be created
        // first.
        initContent();
    }

    public void initContent(){
        initGroupTitle();
        initGroupSticker();
        initGroupCongrats();
        initGroupButtons();
    }

    public void initGroupTitle(){
        groupTitle = new Group();
        // 800 / 2 - 30 puts the title 370 px above the container center, near the dialog's top
        // edge.
        groupTitle.setPosition(0, dialog.getHeight() / 2 - 30, Align.center);
        container.addActor(groupTitle);

        Image imgTable = GUI.createImage(Assets.common.findRegion("victoryBanner"));
        groupTitle.addActor(imgTable);

        Label labelTitle = GUI.createLabel(Assets.font, Util.getTextLocale("victory"), Config.COLOR_WHITE, 0.6f);
        labelTitle.setPosition(0, 0, Align.center);
        groupTitle.addActor(labelTitle);

    }

    public void initGroupSticker(){
        groupSticker = new Group();
        // 800 / 6 places the sticker about 133 px above the container center.
        groupSticker.setPosition(0, dialog.getHeight() / 6, Align.center);
        container.addActor(groupSticker);

        Events.playSound(Assets.openRewardSound);
        ActorParticleEffect sunShine = new ActorParticleEffect(Assets.sunshineEffect, true);
        groupSticker.addActor(sunShine);

        ActorParticleEffect victoryEffect = new ActorParticleEffect(Assets.victoryEffect, false);
        groupSticker.addActor(victoryEffect);
        // Only the victory effect gets a stop delay (2.9 s); the sunshine effect has none set
        // here.
        victoryEffect.setDelayStop(2.9f);
    }

    public void initGroupCongrats(){
        groupCongrat = new Group();
        // -800 * 0.35 + 120 = -160, which is 120 px above the button row at -280.
        groupCongrat.setPosition(0, -dialog.getHeight() * 0.35f + 120, Align.center);
        container.addActor(groupCongrat);

        // Reuses the last tutorial text key, the same one the box shows on its final step.
        Label label1 = GUI.createLabel(Assets.font, Util.getTextLocale("tutorialStep14"), Config.COLOR_GREY, 0.5f);
        groupCongrat.addActor(label1);

        Effects.zoomIn(groupCongrat, 0.25f);
    }

    /**
     * A player who had already finished the tutorial gets a home button; a first-timer gets the
     * button to the playing screen, which then stores completion.
     */
    public void initGroupButtons(){
        groupButtons = new Group();
        groupButtons.setPosition(0, -dialog.getHeight() * 0.35f, Align.center);
        container.addActor(groupButtons);

        //create button
        if(GameData.getInstance().generalData.isCompleteTutorial){
            btnGoHome = GUI.createButton(
                    Assets.common.findRegion("btnRed"),
                    Util.getTextLocale("quitToHome"),
                    Config.BTN_SIZE.x * 1.2f,
                    Config.BTN_SIZE.y,
                    Assets.font,
                    0.35f
            );
            groupButtons.addActor(btnGoHome);
            Events.touch(btnGoHome, new RunnableAction(){
                @Override
                public void run() {
                    screen.fireGoHomeScreenEvent();
                }
            });
        }else{
            btnGoPlaying = GUI.createButton(
                    Assets.common.findRegion("btnRed"),
                    Util.getTextLocale("enjoyGame"),
                    Config.BTN_SIZE.x * 1.2f,
                    Config.BTN_SIZE.y,
                    Assets.font,
                    0.35f
            );
            groupButtons.addActor(btnGoPlaying);
            Events.touch(btnGoPlaying, new RunnableAction(){
                @Override
                public void run() {
                    screen.fireGoPlayingScreenEvent();
                }
            });
        }

        Effects.fadeIn(groupButtons, 2, 0.5f);
    }
}
