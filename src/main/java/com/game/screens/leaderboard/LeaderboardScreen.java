/*
 * Builds the leaderboard screen and runs its load sequence. It first creates a background, a top
 * bar with user info and a back button, a centred loading box, and a hidden tag bar on the overlay
 * layer. It then fetches the device's user, and after that the board for the current tag. When the
 * board request succeeds, the loading box is hidden, the tags are shown and the table is rebuilt;
 * any failure shows the retry text. The screen reads the current tag from the live table, and a
 * tag change writes the new tag into the table before reloading, so each rebuild carries the tag
 * forward.
 */
package com.game.screens.leaderboard;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.BButtonBack;
import com.game.classes.commongroups.GroupUser;
import com.game.management.BackgroundManager;
import com.game.screens.base.BScreen;
import com.game.screens.leaderboard.classes.events.IEventGroupLeaderboardTags;
import com.game.screens.leaderboard.classes.groups.GroupLeaderboardLoading;
import com.game.screens.leaderboard.classes.groups.GroupLeaderboardTable;
import com.game.screens.leaderboard.classes.groups.GroupLeaderboardTags;
import com.game.screens.leaderboard.services.LeaderboardData;
import com.game.screens.leaderboard.services.LeaderboardService;
import com.game.storage.GameData;

import core.sdk.component.BAvatar;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.screens.IScreenProxy;

public class LeaderboardScreen extends BScreen implements IEventGroupLeaderboardTags {
    public IScreenProxy game;

    public BImage imgBackground;

    GroupUser groupUser;

    public BGroup groupTop;
    public BButtonBack btnBack;

    public BGroup groupCenter;
    public GroupLeaderboardLoading groupLeaderboardLoading;

    public GroupLeaderboardTags groupLeaderboardTags;
    public GroupLeaderboardTable groupLeaderboardTable;

    /**
     * Everything, including the first network request, starts from the constructor.
     */
    public LeaderboardScreen(IScreenProxy game) {
        this.game = game;
        init();
    }

    /**
     * The tags are built hidden before the first load starts, so they already exist when a
     * successful request makes them visible.
     */
    public void init() {
        initBackground();

        initGroupTop();

        initGroupCenter();

        initGroupLeaderboardTags();

        initUserInfoThenLeaderboard();
    }

    public void initBackground() {
        // Picks the texture keyed by the equipped background; making it 10 larger in each
        // dimension and centring it leaves a 5-unit overhang on every side.
        imgBackground = new BImage(BackgroundManager.backgrounds.get(GameData.getInstance().userItemsData.backgroundEquipped));
        imgBackground.setSize(Config.WIDTH + 10, Config.HEIGHT + 10);
        imgBackground.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        backLayer.addActor(imgBackground);
    }

    public void initGroupTop() {
        groupTop = new BGroup();
        // The group's origin sits at the top centre of the screen, so its children use negative y
        // offsets to hang below the top edge.
        groupTop.setPosition(Config.CENTER.x, Config.HEIGHT, Align.center);
        backLayer.addActor(groupTop);

        groupUser = new GroupUser();
        // Centres the user panel horizontally, one padding plus half an avatar size below the top
        // edge.
        groupUser.setPosition(
                0,
                -Config.PADDING.y - BAvatar.DEFAULT_AVATAR_SIZE / 2f,
                Align.center);
        groupTop.addActor(groupUser);

        btnBack = new BButtonBack();
        // An x of half the screen width minus half the button width puts the button's right edge
        // half a screen width to the right of the group's centre.
        btnBack.setPosition(
                Config.WIDTH / 2 - btnBack.getWidth() / 2,
                -Config.PADDING.y - btnBack.getHeight() / 2,
                Align.center);
        groupTop.addActor(btnBack);
        Events.touch(btnBack, new RunnableAction() {
            @Override
            public void run() {
                game.goHomeScreen();
            }
        });
    }

    public void initGroupCenter() {
        groupCenter = new BGroup();
        groupCenter.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        backLayer.addActor(groupCenter);

        // The loading box starts empty; nothing shows until showLoading is called.
        groupLeaderboardLoading = new GroupLeaderboardLoading();
        groupLeaderboardLoading.setPosition(0, 0, Align.center);
        groupCenter.addActor(groupLeaderboardLoading);
    }

    public void initGroupLeaderboardTags() {
        groupLeaderboardTags = new GroupLeaderboardTags(this);
        overlayLayer.addActor(groupLeaderboardTags);

        // The tags stay hidden until a board has loaded; the tag handler also ignores changes
        // while no table exists.
        groupLeaderboardTags.setVisible(false);
    }

    public void initUserInfoThenLeaderboard() {
        // The load has two steps: the board request runs only after the device's user is resolved,
        // and a failure in either step replaces the loading text with the retry message.
        groupLeaderboardLoading.showLoading();
        LeaderboardService.getUserOfDevice(new RunnableAction() {
            @Override
            public void run() {
                loadLeaderboardTable();
            }
        }, new RunnableAction() {
            @Override
            public void run() {
                groupLeaderboardLoading.showLoadingFail();
            }
        });
    }

    public void loadLeaderboardTable() {
        // Hides the tags for the length of every request, including reloads after a tag change, so
        // no tag can be tapped while a request is in flight; the tag name passed below is read
        // once, when the request starts.
        groupLeaderboardTags.setVisible(false);
        LeaderboardService.getLeaderboardUser(new RunnableAction() {
            @Override
            public void run() {
                groupLeaderboardLoading.hideLoading();

                groupLeaderboardTags.setVisible(true);

                initLeaderboardTable();
            }
        }, new RunnableAction() {
            @Override
            public void run() {
                groupLeaderboardLoading.showLoadingFail();
            }
        }, getCurrentRequestTagName());
    }

    public String getCurrentRequestTagName() {
        // Before any table exists, the tag comes from the shared LeaderboardData; after that, the
        // live table's field is the source. For example, after a switch to diamonds the table
        // holds that tag, and the next request uses it.
        return groupLeaderboardTable == null ? LeaderboardData.requestTagName : groupLeaderboardTable.currentRequestTagName;
    }

    public void initLeaderboardTable() {
        // The tag is read before the old table is replaced, so the new table inherits the tag that
        // the finished request used.
        String currentRequestTagName = getCurrentRequestTagName();

        if (groupLeaderboardTable != null) {
            // Removes the previous table from its parent so that only one table is on screen after
            // each reload.
            groupLeaderboardTable.remove();
        }

        groupLeaderboardTable = new GroupLeaderboardTable(currentRequestTagName);
        groupLeaderboardTable.setOrigin(Align.center);
        groupLeaderboardTable.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);

        groupLeaderboardTable.setZIndex(1);

        // Any tag change reported by the table triggers a full reload, and the table is rebuilt
        // from scratch when that request succeeds.
        groupLeaderboardTable.setOnTagChange(new RunnableAction() {
            @Override
            public void run() {
                loadLeaderboardTable();
            }
        });

        frontLayer.addActor(groupLeaderboardTable);
    }

    @Override
    public void fireGroupLeaderboardTagsTagChange(String tagName) {
        // Ignored while no table exists; otherwise the tag is stored on the current table first,
        // because loadLeaderboardTable reads it from there.
        if (groupLeaderboardTable != null) {
            groupLeaderboardTable.currentRequestTagName = tagName;
            loadLeaderboardTable();
        }
    }
}
