/*
 * Drives the Home screen through AtHome's helpers, opening it with startHome first in each test
 * and then tapping actors and reading private fields by name. The top-bar test checks that the
 * player group reflects changes to coins, name and avatar made while another screen was showing.
 * It also checks that the more-games panel opens a link, and that the language screen saves the
 * choice, runs its callback and returns Home on Back.
 */
package com.game.screens.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.Assets;
import com.game.BGame;
import com.game.classes.commongroups.GroupUser;
import com.game.screens.LanguageSelectorScreen;
import com.game.screens.userinfo.UserInfoScreen;
import com.game.storage.GameData;
import com.game.storage.LanguageData;

import core.DataStorage;
import core.sdk.component.BGroup;
import core.classes.Util;

import host.AtHome;
import host.Host;

import java.util.List;

import org.junit.Test;

public class HomeScreenTest extends AtHome {
    /** The top bar shows the player; the avatar opens the profile; back Home it shows the coins now. */
    @Test
    public void topBarShowsThePlayerAndTheAvatarOpensTheProfile() {
        startHome();
        GroupUser user = GroupUser.getInstance();
        assertTrue(user.isDescendantOf(home.groupTop));
        assertTrue(user.labelUserName.isDescendantOf(user));
        String name = GameData.getInstance().userData.name;
        // The label holds at most the first six characters of the stored name, so a name like
        // "Player123" shows as "Player"; Math.min keeps substring valid for names shorter than
        // six.
        assertEquals(name.substring(0, Math.min(6, name.length())), user.labelUserName.getLabel().getText().toString());
        // Both expectations go through the same formatter the label uses, so the check holds
        // whatever short form it produces for the starting 100 coins and 30 diamonds.
        assertEquals(Util.convertMoneyToShortString(100d), user.coin.labelAmount.getLabel().getText().toString());
        assertEquals(Util.convertMoneyToShortString(30d), user.diamond.labelAmount.getLabel().getText().toString());

        tap(user.userAvatar);
        assertTrue(Host.screen() instanceof UserInfoScreen);
        // These three changes happen while UserInfoScreen is current, so the asserts after back()
        // pass only if Home refreshes the shared GroupUser when it shows again, not just when it
        // is built: 100 + 50 gives 150.
        GameData.getInstance().userData.changeCoin(50); // earned away from Home
        GameData.getInstance().userData.updateName("Kim"); // and chosen in the profile
        GameData.getInstance().userItemsData.equipAvatar("4");
        back();
        assertTrue(Host.screen() instanceof HomeScreen);
        assertEquals(Util.convertMoneyToShortString(150d), user.coin.labelAmount.getLabel().getText().toString());
        assertEquals("Kim", user.labelUserName.getLabel().getText().toString());
        Image avatar = field(user.userAvatar, "avatar");
        // The equipped id "4" must now be the exact region drawn by the avatar's private image,
        // compared by identity.
        assertSame(Assets.avatar.findRegion("4"), ((TextureRegionDrawable) avatar.getDrawable()).getRegion());
    }

    /** More games opens the store page of the game tapped. */
    @Test
    public void moreGamesOpensAStoreLink() {
        startHome();
        tapAndSettle(home.btnMoreGame);
        // Read after tapAndSettle so that the opened panel's icons exist; the first child is the
        // game whose link is checked.
        BGroup icons = field(home.groupMoreGame, "groupIconGame");
        tap(icons.getChildren().first());
        assertEquals("https://play.google.com/store/apps/details?id=com.phaseten", openedLink());
    }

    /** The language screen saves the language chosen and reports it; Back goes Home. */
    @Test
    public void languageScreenSavesTheChoiceAndBackGoesHome() {
        startHome();
        // A one-element array because the lambda can only capture an effectively final local, yet
        // the callback must record that it ran.
        boolean[] chosen = {false};
        BGame.getInstance().goLanguageSelectorScreen(() -> chosen[0] = true);
        // Thirty frames let the screen change finish before the current screen is cast.
        Host.frames(30);
        LanguageSelectorScreen screen = (LanguageSelectorScreen) Host.screen();
        List<Actor> languages = field(field(screen, "groupLanguageSelector"), "listOfBtn");
        tap(languages.get(0));
        assertTrue(chosen[0]);
        assertEquals("en", DataStorage.loadData(LanguageData.class).selectedLanguageCode);
        back();
        assertTrue(Host.screen() instanceof HomeScreen);
    }
}
