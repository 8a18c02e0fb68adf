/*
 * Full-screen help dialog that shows the tutorial image in a vertically scrolling pane, with a
 * button that closes it and clears BoardConfig.isPause. It builds on BDialog's container and
 * backgroundOpacity, hides the inherited dialog actor and raises the backdrop opacity to 0.95.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.screens.playing.data.BoardConfig;

import core.classes.Util;
import core.sdk.component.BButton;
import core.sdk.component.BImage;

public class GroupHowToPlay extends BDialog {

    ScrollPane scrollPane;
    Table tableContainer;
    Table tableScroll;
    BButton btnUnderstood;

    public GroupHowToPlay() {
        super(true, true);
        initContent();
    }

    public void initContent(){
        dialog.setVisible(false);
        backgroundOpacity.setOpacity(0.95f);

        tableScroll = new Table();

        BImage img = new BImage(Assets.tutorial);
        tableScroll.add(img);
        tableScroll.row();

        scrollPane = new ScrollPane(tableScroll);
        // Vertical scrolling is forced even when the image fits, and horizontal scrolling is not.
        scrollPane.setForceScroll(false, true);
        scrollPane.setFillParent(false);

        tableContainer = new Table();
        tableContainer.add(scrollPane);
        // The table is 160 px shorter than the screen and shifted up 80, which leaves a free strip
        // at the bottom for the button.
        tableContainer.setSize(Config.WIDTH, Config.HEIGHT - 160);
        tableContainer.setPosition(0, 80 , Align.center);
        container.addActor(tableContainer);

        btnUnderstood = new BButton(
                Assets.common.findRegion("btnGreen"),
                Config.BTN_LARGE_SIZE.x,
                Config.BTN_LARGE_SIZE.y,
                Util.getTextLocale("txtDone"),
                Assets.font,
                Config.BTN_LARGE_FONT_SCALE
        );
        // In container coordinates this places the button's bottom edge PADDING.y above a point
        // CENTER.y below the container's origin.
        btnUnderstood.setPosition(0, -Config.CENTER.y + Config.PADDING.y + Config.BTN_LARGE_SIZE.y / 2 , Align.center);
        container.addActor(btnUnderstood);

        Events.touch(btnUnderstood, new RunnableAction() {
            @Override
            public void run() {
                hide(new Runnable() {
                    @Override
                    public void run() {
                        // The board is unpaused only after the hide animation completes, not at
                        // the moment of the tap.
                        BoardConfig.isPause = false;
                    }
                });
            }
        });
    }

}
