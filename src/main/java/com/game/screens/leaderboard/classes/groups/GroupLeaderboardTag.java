/*
 * A single toggle tab drawn as two stacked buttons, yellow for selected and blue for unselected,
 * with setSelected leaving only one of them visible. A touch on either button runs the onChange
 * callback. The tab does not change its own state on touch, so its owner decides what selection
 * means.
 */
package com.game.screens.leaderboard.classes.groups;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.game.Assets;
import com.game.Config;
import com.game.Events;

import core.sdk.component.BButton;
import core.sdk.component.BGroup;

public class GroupLeaderboardTag extends BGroup {
    public Boolean isSelected = false;
    public BButton btnSelected;
    public BButton btnUnSelected;
    public String text;

    public GroupLeaderboardTag(String text) {
        // The text must be set before init, because both buttons are created with it.
        this.text = text;
        // A no-op default, so a touch before setOnChange does nothing rather than failing.
        this.onChange = new Runnable() {
            @Override
            public void run() {

            }
        };

        init();
    }

    /**
     * Both buttons start visible; until setSelected runs, the blue one, added last, is drawn on
     * top.
     */
    public void init() {
        initSelected();
        initUnselected();
    }

    public Runnable onChange;

    public void setOnChange(Runnable onChange) {
        this.onChange = onChange;
    }

    /**
     * Takes a boxed Boolean, so passing null throws when it is unboxed.
     */
    public void setSelected(Boolean selected) {
        isSelected = selected;

        if (isSelected) {
            setSelected();
        } else {
            setUnSelected();
        }
    }

    public void setSelected() {
        btnSelected.setVisible(true);
        btnUnSelected.setVisible(false);
    }

    public void setUnSelected() {
        btnSelected.setVisible(false);
        btnUnSelected.setVisible(true);
    }

    public void initSelected() {
        btnSelected = new BButton(
                Assets.common.findRegion("btnYellow"),
                Config.BTN_SIZE.x, Config.BTN_SIZE.y,
                text,
                Assets.font,
                Config.BTN_FONT_SCALE);

        addActor(btnSelected);

        Events.touch(
                btnSelected,
                new RunnableAction() {
                    @Override
                    public void run() {
                        // Reads the callback field at touch time, so a later setOnChange takes
                        // effect.
                        onChange.run();
                    }
                }
        );
    }

    public void initUnselected() {
        btnUnSelected = new BButton(
                Assets.common.findRegion("btnBlue"),
                Config.BTN_SIZE.x, Config.BTN_SIZE.y,
                text,
                Assets.font,
                Config.BTN_FONT_SCALE);

        addActor(btnUnSelected);

        Events.touch(
                btnUnSelected,
                new RunnableAction() {
                    @Override
                    public void run() {
                        onChange.run();
                    }
                });
    }
}
