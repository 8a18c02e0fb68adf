/*
 * Builds the diamond shop layer: a full-screen background, a top bar with the shared user panel
 * and a back button, and a centred scrolling list of money packs. The constructor runs init, which
 * builds background, top and centre groups in that order so later actors draw above the
 * background. The back button runs the Runnable handed in by the owning screen, and
 * reloadGroupItems swaps in a fresh pack list.
 */
package com.game.iap.screen.classes;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.BButtonBack;
import com.game.classes.commongroups.GroupUser;
import com.game.management.BackgroundManager;
import com.game.storage.GameData;

import core.sdk.component.BGroup;
import core.sdk.component.BImage;

public class DiamondShopOverlay extends BGroup {
    public BImage imgBackground;
    public Runnable goBackEvent;
    public BGroup groupTop;
    public BGroup groupCenter;
    public BButtonBack btnBack;

    GroupItemsScroll groupItemsScroll;

    public DiamondShopOverlay(Runnable goBackEvent) {
        this.goBackEvent = goBackEvent;
        init();
    }

    public void init() {
        initBackground();
        initGroupTop();
        initGroupCenter();
    }

    public void initBackground() {
        // The extra 10 pixels each way, centred on the screen, keep the image edges from showing
        // at the screen border.
        imgBackground = new BImage(BackgroundManager.backgrounds.get(GameData.getInstance().userItemsData.backgroundEquipped), Config.WIDTH + 10, Config.HEIGHT + 10);
        imgBackground.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        addActor(imgBackground);
    }

    public void initGroupTop() {
        groupTop = new BGroup();
        // Anchoring this group at the top edge lets children use negative y offsets, measured down
        // from the top padding.
        groupTop.setPosition(Config.CENTER.x, Config.HEIGHT, Align.center);
        addActor(groupTop);

        GroupUser.getInstance().setPosition(0, -Config.PADDING.y - GroupUser.AVATAR_SIZE / 2f, Align.center);
        // GroupUser is a shared instance, so adding it here moves it out of whatever group held it
        // before.
        groupTop.addActor(GroupUser.getInstance());

        btnBack = new BButtonBack();
        // Places the button's right edge half a screen width right of the group's x, in the same
        // row as the user panel.
        btnBack.setPosition(Config.WIDTH / 2f - btnBack.getWidth() / 2, -Config.PADDING.y - btnBack.getHeight() / 2, Align.center);
        groupTop.addActor(btnBack);

        Events.touch(btnBack, new RunnableAction() {
            @Override
            public void run() {
                goBackEvent.run();
            }
        });
    }

    void initGroupCenter() {
        groupCenter = new BGroup();
        groupCenter.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        addActor(groupCenter);

        groupItemsScroll = new GroupItemsScroll();
        groupCenter.addActor(groupItemsScroll);
    }

    /**
     * The old list is cleared and detached before a new one is built, so it reads current store
     * and purchase data again and only one list stays in groupCenter.
     */
    public void reloadGroupItems() {
        groupItemsScroll.clear();
        groupItemsScroll.remove();

        groupItemsScroll = new GroupItemsScroll();
        groupCenter.addActor(groupItemsScroll);
    }
}
