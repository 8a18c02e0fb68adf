/*
 * Dialog for renaming the user: a prompt, a text field seeded with the stored name and capped at
 * 15 characters, and a confirm button. Confirm rejects an empty field. Otherwise it saves the name
 * to GameData, pushes it to the leaderboard service, asks the current screen to run updateUserName
 * and hides the dialog. Hiding closes the on-screen keyboard first.
 */
package com.game.screens.userinfo.classes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.BGame;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.BDialog;
import com.game.screens.leaderboard.services.LeaderboardService;
import com.game.storage.GameData;

import core.classes.Util;
import core.sdk.component.BButton;
import core.sdk.component.BLabel;

public class GroupEditName extends BDialog {
    TextField textField;
    BButton btnConfirm;
    BLabel labelMessage;
    String userName;

    public GroupEditName() {
        super(Assets.common.findRegion("dialogShort"));

        userName = GameData.getInstance().userData.name;
        initContent();
    }

    void initContent() {

        // Input
        labelMessage = new BLabel(Assets.font, Util.getTextLocale("userEnterYourName"), Color.WHITE, 0.5f);
        labelMessage.setPosition(0, dialog.getHeight() * 0.2f, Align.center);
        container.addActor(labelMessage);

        // Scales the skin's shared default font, so every widget drawing with that skin font is
        // affected, not just this field.
        Assets.skin.getFont("default-font").getData().setScale(0.7f, 0.7f);

        textField = new TextField(GameData.getInstance().userData.name, Assets.skin);
        textField.setPosition(-150, 0, Align.center);
        textField.setSize(450, 80);
        textField.setMaxLength(15);
        // Forwards the field's keyboard requests to Gdx.input so the device's on-screen keyboard
        // opens and closes with it.
        textField.setOnscreenKeyboard(new TextField.OnscreenKeyboard() {
            @Override
            public void show(boolean visible) {
                Gdx.input.setOnscreenKeyboardVisible(visible);
            }
        });
        container.addActor(textField);

        // btn confirm
        btnConfirm = new BButton(Assets.common.findRegion("btnBlue"), Config.BTN_LARGE_SIZE.x, Config.BTN_LARGE_SIZE.y, Util.getTextLocale("txtConfirm"), Assets.font, Config.BTN_LARGE_FONT_SCALE);
        btnConfirm.setPosition(0, -dialog.getHeight() * 0.35f, Align.center);
        container.addActor(btnConfirm);
        Events.touch(btnConfirm, new RunnableAction() {
            @Override
            public void run() {
                // Only a zero-length string is refused; a name made of spaces passes and is saved
                // as typed.
                if (textField.getText().isEmpty()) {
                    Events.alert(BGame.getInstance().getCurrentScreen().stage, "Name can not empty!");
                    return;
                }
                // Update data to game
                GameData.getInstance().userData.updateName(textField.getText());

                // update leaderboard
                LeaderboardService.updateCurrentUserName(textField.getText());

                // call method updateUserName on the current screen
                BGame.getInstance().callCurrentScreenMethod("updateUserName");

                hide();
            }
        });

    }

    @Override
    public void hide() {
        // The keyboard is closed before delegating to BDialog's hide, whose completion callback
        // here does nothing.
        Gdx.input.setOnscreenKeyboardVisible(false);
        hide(new Runnable() {
            @Override
            public void run() {

            }
        });
    }
}
