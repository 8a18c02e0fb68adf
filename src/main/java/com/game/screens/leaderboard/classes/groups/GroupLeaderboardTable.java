/*
 * Builds the scrolling leaderboard list from the shared LeaderboardData, plus a pinned row for the
 * current player below it. Ranks are assigned from list position as the rows are created, and each
 * row's background and medal are chosen from that rank. The table keeps the tag it was built for
 * so the screen can reload the same board, and onTagChange holds a callback that the screen sets.
 */
package com.game.screens.leaderboard.classes.groups;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.screens.leaderboard.data.User;
import com.game.screens.leaderboard.services.LeaderboardConfig;
import com.game.screens.leaderboard.services.LeaderboardData;

import core.classes.Util;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

public class GroupLeaderboardTable extends BGroup {

    public String currentRequestTagName = LeaderboardConfig.GAME_LEADERBOARD_COINS;

    public GroupLeaderboardTable(String currentRequestTagName) {
        this.currentRequestTagName = currentRequestTagName;
        // A no-op default, so the callback is never null before setOnTagChange is called.
        this.onTagChange = new RunnableAction() {
            @Override
            public void run() {

            }
        };

        init();
    }

    public RunnableAction onTagChange;

    public void setOnTagChange(RunnableAction onTagChange) {
        this.onTagChange = onTagChange;
    }

    public void init() {
        initTable();

        initCurrentUserRow();
    }

    public void initTable() {
        Table tbl = new Table();
        // Ranks follow list order starting at 1 and are written into each User object; for
        // example, the third entry gets rank 3 and the top-three row style.
        for (int i = 0; i < LeaderboardData.dataLeaderboard.leaderboard.size(); i++) {
            User user = LeaderboardData.dataLeaderboard.leaderboard.get(i).user;
            user.rank = i + 1;
            tbl.add(createRow(user));
            tbl.row();
        }

        ScrollPane scrollPane = new ScrollPane(tbl);
        // Forces the vertical scrollbar and allows overscroll only vertically; flick scrolling
        // lets the list be dragged.
        scrollPane.setForceScroll(false, true);
        scrollPane.setFlickScroll(true);
        scrollPane.setOverscroll(false, true);

        Table tblTable = new Table();
        tblTable.add(scrollPane).row();
        // A height of 10.5 rows shows ten full rows and half of the next one.
        tblTable.setSize(LeaderboardConfig.TABLE_SIZE.x, LeaderboardConfig.TABLE_ROW_SIZE.y * 10.5f);
        tblTable.setPosition(0, -LeaderboardConfig.TABLE_SIZE.y / 2 + 150, Align.bottom);
        addActor(tblTable);
    }

    public BGroup createRow(User user) {
        // For the player's pinned row, the stored rank is raised by one in place before display,
        // so a stored 41 shows as 42; because the User itself is changed, building that row twice
        // would add two.
        if (user.isCurrentUser)
            user.rank = user.rank + 1;

        BGroup row = new BGroup();
        BImage imgRow = getImgTableRow(user);
        imgRow.setPosition(0, 0);
        row.addActor(imgRow);
        Actor imgMedal = getImgMedal(user);
        imgMedal.setPosition(48, 38, Align.center);
        row.addActor(imgMedal);

        String username = user.name;
        // Names longer than 15 characters are cut to 15 plus an ellipsis, and the result then goes
        // through the shared shortener with a limit of 10; a null name skips the first cut.
        if(username != null && username.length() > 15){
            username = username.substring(0, 15) + "...";
        }

        username = Util.getShortStringByLength(username, 10);

        BLabel lblUsername = new BLabel(
                Assets.font,
                username,
                Config.COLOR_WHITE, LeaderboardConfig.FONT_SCALE
        );
        lblUsername.setOrigin(Align.center);
        lblUsername.setWidth(LeaderboardConfig.TABLE_ROW_SIZE.x);
        lblUsername.setAlignment(Align.left);
        lblUsername.setPosition(180 + 50, 45, Align.left);
        row.addActor(lblUsername);

        BLabel lblScore = new BLabel(
                Assets.font,
                String.valueOf(Util.convertMoneyToShortString(user.score.doubleValue())),
                Config.COLOR_WHITE, LeaderboardConfig.FONT_SCALE
        );
        lblScore.setOrigin(Align.center);
        lblScore.setWidth(LeaderboardConfig.TABLE_ROW_SIZE.x);
        lblScore.setAlignment(Align.right);
        // The score is abbreviated by the money formatter and right-aligned 30 units in from the
        // row's right edge.
        lblScore.setPosition(LeaderboardConfig.TABLE_ROW_SIZE.x-30, 45, Align.right);
        row.addActor(lblScore);

        row.setPosition(0, 0, Align.center);
        row.setSize(LeaderboardConfig.TABLE_ROW_SIZE.x, LeaderboardConfig.TABLE_ROW_SIZE.y * 1.2f);
        return row;
    }

    public BImage getImgTableRow(User user) {
        String nameOfRegion = "tableRow";
        // Rank is checked before the player flag, so a player in the top three gets the top-three
        // style; for example, rank 2 maps to tableRowTop2.
        if (user.rank <= 3) {
            nameOfRegion = String.format("tableRowTop%s", user.rank);
        } else if (user.isCurrentUser) {
            nameOfRegion = "tableUserRow";
        }
        return new BImage(
                Assets.leaderboard.findRegion(nameOfRegion),
                LeaderboardConfig.TABLE_ROW_SIZE.x,
                LeaderboardConfig.TABLE_ROW_SIZE.y
        );
    }

    public Actor getImgMedal(User user) {
        // The top three get a medal image named by rank; all other ranks show the number as a
        // yellow label at half scale.
        if (user.rank <= 3) {
            return new BImage(
                    Assets.leaderboard.findRegion(String.format("medalTop%s", user.rank))
            );
        } else {
            return new BLabel(
                    Assets.font,
                    String.valueOf(user.rank),
                    Config.COLOR_YELLOW, 0.5f
            );
        }
    }

    public void initCurrentUserRow() {
        User user = LeaderboardData.dataLeaderboard.user;
        // Marks the player's User so that createRow raises its rank and picks the player row
        // style.
        user.isCurrentUser = true;
        BGroup row = createRow(user);
        // Added directly to this group, outside the scroll pane, so it stays in place while the
        // list scrolls.
        row.setPosition(0, -LeaderboardConfig.TABLE_SIZE.y / 2 + 105, Align.center);
        addActor(row);
    }
}
