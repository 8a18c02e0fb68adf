/*
 * Builds the user profile screen: a background taken from the equipped background, a top bar with
 * a back button and title, and a center block holding the avatar, name bar, three currency rows
 * and an avatar picker strip. A name-edit dialog sits on the front layer. All shown values are
 * read from GameData once, while the constructor runs. After that, only the name label and the
 * avatar are refreshed, through updateUserName and updateUserAvatar. The dialog and the picker
 * invoke those by name on the current screen after saving new data.
 */
package com.game.screens.userinfo;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.BButtonBack;
import com.game.management.BackgroundManager;
import com.game.screens.base.BScreen;
import com.game.screens.userinfo.classes.GroupCurrency;
import com.game.screens.userinfo.classes.GroupEditName;
import com.game.screens.userinfo.classes.GroupScrollEditUserAvatarSelect;
import com.game.storage.GameData;

import core.classes.Util;
import core.sdk.component.BAvatar;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;
import core.sdk.screens.IScreenProxy;

public class UserInfoScreen extends BScreen {

    public BImage imgCoin, imgDiamond, imgBackground, imgBackgroundName, btnEditName;
    public BLabel labelCoin, labelDiamond, labelUsername;
    public BGroup groupTop, groupCenter, groupUserInfo;

    public BAvatar groupUserAvatar;
    public GroupScrollEditUserAvatarSelect groupScrollEditUserAvatarSelect;

    GroupEditName groupEditName;

    IScreenProxy game;

    /**
     * The proxy is stored before init because the back button's handler calls goHomeScreen on it.
     * Every actor is built during construction, so GameData must already be loaded.
     */
    public UserInfoScreen(IScreenProxy game) {
        super();
        this.game = game;
        init();
    }

    // ------------------------------------------------------------------------
    // INITIALIZATION
    // ------------------------------------------------------------------------

    public void init() {
        // Background first so the top and center groups added to backLayer after it draw over it;
        // the edit dialog goes to frontLayer last.
        initBackground();
        initGroupTop();
        initGroupCenter();
        initGroupEditName();
    }

    public void initBackground() {
        imgBackground = new BImage(BackgroundManager.backgrounds.get(GameData.getInstance().userItemsData.backgroundEquipped));
        // Ten units larger than the screen and centered, so the image overhangs each edge by five
        // units.
        imgBackground.setSize(Config.WIDTH + 10, Config.HEIGHT + 10);
        imgBackground.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        backLayer.addActor(imgBackground);
    }

    void initGroupTop() {
        groupTop = new BGroup();
        groupTop.setPosition(Config.CENTER.x, Config.HEIGHT, Align.center);
        backLayer.addActor(groupTop);

        // Button Back
        BButtonBack btnBack = new BButtonBack();
        // Coordinates are relative to groupTop: a y of -PADDING.y - height/2 puts the button's top
        // edge one padding below the group's anchor at the top of the screen.
        btnBack.setPosition(Config.CENTER.x - btnBack.getWidth() / 2, -Config.PADDING.y - btnBack.getHeight() / 2, Align.center);
        groupTop.addActor(btnBack);
        Events.touch(btnBack, new RunnableAction() {
            @Override
            public void run() {
                game.goHomeScreen();
            }
        });

        // Title
        BImage imgTitle = new BImage(Assets.common.findRegion("dialogTitle"));
        imgTitle.setPosition(0, -Config.HEIGHT * 0.2f, Align.center);
        groupTop.addActor(imgTitle);

        BLabel labelTitle = new BLabel(Assets.font, Util.getTextLocale("userTitle"), Config.COLOR_WHITE, 0.5f);
        // Same point as the title image, raised 10 units so the text sits on the banner.
        labelTitle.setPosition(0, -Config.HEIGHT * 0.2f + 10, Align.center);
        groupTop.addActor(labelTitle);
    }

    public void initGroupCenter() {
        groupCenter = new BGroup();
        groupCenter.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        backLayer.addActor(groupCenter);

        initGroupUserInfo();
        initGroupScrollEditUserAvatarSelect();
    }

    public void initGroupUserInfo() {
        groupUserInfo = new BGroup();
        groupUserInfo.setPosition(0, Config.HEIGHT * 0.1f, Align.center);
        groupCenter.addActor(groupUserInfo);

        groupUserAvatar = new BAvatar(Assets.avatar.findRegion(GameData.getInstance().userItemsData.avatarEquipped), Assets.frame.findRegion(GameData.getInstance().userItemsData.frameEquipped), 200f);
        groupUserAvatar.setPosition(-200, 0, Align.center);
        groupUserInfo.addActor(groupUserAvatar);

        imgBackgroundName = new BImage(Assets.user.findRegion("nameBar"), 250, 60);
        // Left-aligned at x -50, so the 250-wide bar spans -50 to 200. The name label starts at
        // -40 and is 230 wide, ending at 190, so it stays ten units inside the bar on both sides.
        imgBackgroundName.setPosition(-50, 70, Align.left);
        groupUserInfo.addActor(imgBackgroundName);

        labelUsername = new BLabel(Assets.font, GameData.getInstance().userData.name, Config.COLOR_WHITE, 0.5f);
        labelUsername.setPosition(-40, 70, Align.left);
        labelUsername.setWidth(230);
        labelUsername.setAlignment(Align.left);
        // Names wider than the 230-unit label are cut and end in two dots instead of running past
        // the bar.
        labelUsername.setEllipsis("..");
        groupUserInfo.addActor(labelUsername);

        btnEditName = new BImage(Assets.user.findRegion("btnEdit"), 50, 50);
        // Centered at 250, the 50-unit button spans 225 to 275, just right of the bar's end at
        // 200.
        btnEditName.setPosition(250, 70, Align.center);
        groupUserInfo.addActor(btnEditName);
        // The handler is registered on groupUserInfo rather than btnEditName. It reads
        // groupEditName only when run, and initGroupEditName has set that field by the time the
        // constructor returns.
        Events.touch(groupUserInfo, new RunnableAction() {
            @Override
            public void run() {
                groupEditName.show();
            }
        });

        // Show currency
        GroupCurrency groupCoin = new GroupCurrency("COIN", GameData.getInstance().userData.coin);
        // Rows are stacked 60 units apart at y 0, -60 and -120. Their amounts are fixed at
        // construction and nothing on this screen refreshes them.
        groupCoin.setPosition(-50, 0, Align.center);
        groupUserInfo.addActor(groupCoin);

        GroupCurrency groupDiamond = new GroupCurrency("DIAMOND", GameData.getInstance().userData.diamond);
        groupDiamond.setPosition(-50, -60, Align.center);
        groupUserInfo.addActor(groupDiamond);

        GroupCurrency groupPuzzle = new GroupCurrency("PUZZLE", GameData.getInstance().userData.puzzle);
        groupPuzzle.setPosition(-50, -120, Align.center);
        groupUserInfo.addActor(groupPuzzle);
    }

    void initGroupEditName() {
        groupEditName = new GroupEditName();
        // Placed on frontLayer so the dialog draws above every backLayer actor.
        frontLayer.addActor(groupEditName);
    }

    public void initGroupScrollEditUserAvatarSelect() {
        groupScrollEditUserAvatarSelect = new GroupScrollEditUserAvatarSelect();
        groupScrollEditUserAvatarSelect.setPosition(0, -Config.HEIGHT * 0.15f, Align.center);
        groupCenter.addActor(groupScrollEditUserAvatarSelect);
    }

    /**
     * Invoked by name as "updateUserName" from the edit dialog after the name is saved, so
     * renaming this method breaks that refresh.
     */
    public void updateUserName() {
        labelUsername.setText(GameData.getInstance().userData.name);
    }

    /**
     * Invoked by name as "updateUserAvatar" from the avatar picker after equipping; only the
     * avatar image changes, the frame stays as built.
     */
    public void updateUserAvatar() {
        groupUserAvatar.changeAvatar(Assets.avatar.findRegion(GameData.getInstance().userItemsData.avatarEquipped));
    }

}
