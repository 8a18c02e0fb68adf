/*
 * Builds one compact leaderboard entry for a user near the viewer's rank. It shows a rank label
 * above a randomly picked avatar, with the score and a shortened name to the right of the avatar.
 * The constructor runs init, which builds every actor from the given user; the data and event
 * hooks do nothing. A user with a token gets a green rank and name.
 */
package com.game.screens.leaderboard.classes.groups;

import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.screens.leaderboard.data.User;

import core.classes.IGroupCommon;
import core.classes.Util;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

class GroupUserAround extends BGroup implements IGroupCommon {
    /**
     * Static, so all entries share these sizes. Offsets below are measured from the group origin,
     * which is the avatar centre.
     */
    public static float width = 80, height = 80;
    public User user;

    public GroupUserAround(User user) {
        this.user = user;
        init();
    }

    @Override
    public void init() {
        initElements();
        initEvents();
        initData();
    }

    @Override
    public void initElements() {
        // A null user leaves the group with no actors at all.
        if (user == null) {
            return;
        }
        BLabel labelNum;
        // The rank is shown plus one, so a stored rank of 0 reads as "#1".
        labelNum = new BLabel(Assets.font, String.format("#%s", user.rank + 1), 0.4f);
        labelNum.setAlignment(Align.center);
        labelNum.setPosition(0, height / 2 + 10, Align.center);
        addActor(labelNum);

        // The avatar region is chosen at random on every build, so the same user can get a
        // different avatar when rebuilt.
        int avatarIndex = Util.getRandomNumberInRange(1, 2);
        BImage image = new BImage(Assets.avatar.findRegion(String.valueOf(avatarIndex)), 65, 65);
        image.setPosition(0, 0, Align.center);
        addActor(image);

        // The coin icon is positioned but never added to the group
        image = new BImage(Assets.common.findRegion("coin"), 30, 30);
        image.setPosition(width / 2, -height / 2 + 20, Align.left);

        BLabel label = new BLabel(Assets.font, Util.convertMoneyToShortString(user.score), 0.35f);
        label.setAlignment(Align.left);
        // Score and name both start at x = width / 2 = 40, the right edge of the 80-wide box. The
        // score sits at y = -40 + 20 = -20 and the name at y = 40 - 30 = 10.
        label.setPosition(width / 2, -height / 2 + 20, Align.left);
        label.setColor(Config.COLOR_YELLOW);
        addActor(label);

        label = new BLabel(Assets.font, Util.getShortStringByLength(user.name, 5), 0.35f);
        label.setAlignment(Align.left);
        label.setPosition(width / 2, height / 2 - 30, Align.left);
        addActor(label);

        // By now `label` holds the name label, so only the rank and the name turn green and the
        // score stays yellow.
        if (user.token != null && !user.token.isEmpty()) {
            labelNum.setColor(Config.COLOR_GREEN);
            label.setColor(Config.COLOR_GREEN);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvents() {
    }
}
