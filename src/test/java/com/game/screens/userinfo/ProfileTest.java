/*
 * Edits the player's profile with real Android key events and checks what is saved and shown. key
 * dispatches one event to the game's view and runs a frame so it is handled; type focuses a text
 * field, deletes until it is empty and then sends the new text as one event. The test checks that
 * an empty name is refused and the old one kept, that a new name is saved and shown, and that
 * picking an avatar saves its id and moves the selection mark.
 */
package com.game.screens.userinfo;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.KeyEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.Assets;
import com.game.classes.commongroups.GroupUser;
import host.AtHome;
import com.game.storage.GameData;
import com.game.storage.UserData;
import com.game.storage.UserItemsData;

import core.DataStorage;
import host.Host;

import org.junit.Test;

/**
 * Job 15: the profile, opened by tapping the avatar on Home.
 */
public class ProfileTest extends AtHome {
    /** Keys as the Android keyboard sends them to the game's view. */
    static void key(KeyEvent event) {
        ((AndroidGraphics) Gdx.graphics).getView().dispatchKeyEvent(event);
        // Without this frame the event would still be waiting unhandled when the caller checks the
        // text.
        Host.frame();
    }

    static void type(TextField field, String text) {
        Host.tap(field);
        // Deletes are sent as a down and up pair, one pair per pass, until the field reports no
        // text.
        while (!field.getText().isEmpty()) {
            key(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            key(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
        // This KeyEvent constructor builds an ACTION_MULTIPLE event that carries the whole string
        // at once; an empty string needs none, since the field has already been cleared.
        if (!text.isEmpty()) key(new KeyEvent(SystemClock.uptimeMillis(), text, 0, 0));
    }

    @Test
    public void editsTheNameRefusingAnEmptyOneAndChoosesAnAvatar() {
        startHome();
        Host.tap(GroupUser.getInstance().userAvatar);
        UserInfoScreen screen = (UserInfoScreen) Host.screen();
        String name = GameData.getInstance().userData.name;
        // Coins, diamonds and puzzle pieces as the profile shows them.
        assertTrue(texts(screen.groupUserInfo).containsAll(java.util.List.of(name, "100", "30", "0")));

        Host.tap(screen.btnEditName);
        pass(400);
        TextField field = field(screen.groupEditName, "textField");
        Group confirm = field(screen.groupEditName, "btnConfirm");
        type(field, "");
        Host.tap(confirm);
        // The refusal leaves the saved name unchanged and the edit dialog open.
        assertTrue(texts(screen.stage.getRoot()).contains("Name can not empty!"));
        assertEquals(name, DataStorage.loadData(UserData.class).name);
        assertTrue(screen.groupEditName.isVisible());

        type(field, "Ann Lee");
        Host.tap(confirm);
        pass(400);
        assertEquals("Ann Lee", DataStorage.loadData(UserData.class).name);
        assertEquals("Ann Lee", texts(screen.labelUsername).get(0));

        // The third avatar item is tapped through its first child, and its saved id is "3".
        Host.tap(screen.groupScrollEditUserAvatarSelect.arrBoardItems.get(2).getChild(0));
        assertEquals("3", DataStorage.loadData(UserItemsData.class).avatarEquipped);
        Image avatar = field(screen.groupUserAvatar, "avatar");
        // assertSame compares the very region taken from the avatar atlas, not just an equal
        // image.
        assertSame(Assets.avatar.findRegion("3"), ((TextureRegionDrawable) avatar.getDrawable()).getRegion());
        // The selection mark is moved under the chosen item by making that item its parent.
        assertSame(screen.groupScrollEditUserAvatarSelect.arrBoardItems.get(2), screen.groupScrollEditUserAvatarSelect.checkAvatarSelected.getParent());
    }
}
