/*
 * Shows a three-slot strip with the current player and the players ranked next to them on the coin
 * board. On construction it starts a coin-board request and a per-frame polling action. The
 * request's success callback sets a flag, and once the poll sees that flag it picks the
 * neighbours, animates them in and removes itself. The poll also removes itself after 100 ticks
 * whether or not data arrived, and a failed request sets nothing, so in that case the strip stays
 * empty.
 */
package com.game.screens.leaderboard.classes.groups;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.screens.leaderboard.data.DataLeaderboard;
import com.game.screens.leaderboard.data.User;
import com.game.screens.leaderboard.data.UserLeaderboard;
import com.game.screens.leaderboard.services.LeaderboardConfig;
import com.game.screens.leaderboard.services.LeaderboardData;
import com.game.screens.leaderboard.services.LeaderboardService;
import com.game.storage.GameData;

import core.classes.IGroupCommon;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class GroupLeaderboardAround extends BGroup implements IGroupCommon {

    public GroupLeaderboardAround() {
        init();
    }

    /**
     * Filled by calculateUserArounds; showUserArounds draws only when this list holds exactly
     * three users.
     */
    ArrayList<User> listUser = new ArrayList<>();
    /**
     * Records where the player sits in the strip: 0 for the middle, 1 for first, 2 for last.
     */
    int type = 0;

    boolean isRankUp = true;

    @Override
    public void init() {
        initElements();
        initEvents();
        initData();
    }

    @Override
    public void initElements() {
        initUserArounds();
    }

    public void showUserArounds(){
        // Nothing is drawn unless exactly three users were collected; for example, nothing is
        // drawn when no entry matched or when more than one entry added a triple.
        if(listUser == null || listUser.size() != 3) return;

        BImage imgBackground = new BImage(Assets.leaderboard.findRegion("aroundBackground"));
        imgBackground.setPosition(0, 0, Align.center);
        // The background pops in from 80% scale and zero alpha to full size and opacity over 0.2
        // s.
        imgBackground.addAction(Actions.sequence(
                Actions.scaleTo(0.8f, 0.8f),
                Actions.alpha(0),
                Actions.parallel(
                        Actions.scaleTo(1, 1, 0.2f, Interpolation.swing),
                        Actions.alpha(1, 0.2f, Interpolation.swing)
                )
        ));
        addActor(imgBackground);

        for(int i = 0; i < listUser.size(); i++){
            GroupUserAround user = new GroupUserAround(listUser.get(i));

            // Each avatar starts at half scale and invisible, then waits 0.1 s times its slot
            // index plus one before growing in, so the slots appear left to right at 0.1, 0.2 and
            // 0.3 s.
            user.addAction(Actions.sequence(
                    Actions.scaleTo(0.5f, 0.5f),
                    Actions.alpha(0),
                    Actions.delay(0.1f * (i + 1)),
                    Actions.parallel(
                            Actions.scaleTo(1, 1, 0.75f, Interpolation.swing),
                            Actions.alpha(1, 0.75f, Interpolation.swing)
                    )
            ));

            // The slots sit 200 apart around x = -35: slot 0 at -235, slot 1 at -35 and slot 2 at
            // 165.
            user.setPosition(-35 + 200 * (i-1), -15, Align.center);

            addActor(user);
        }
    }

    Action loadAction;
    public void initUserArounds(){
        // Requests the coin board whatever tag is chosen elsewhere; success only raises the flag
        // the poll watches, and the failure callback does nothing.
        LeaderboardService.getLeaderboardUser(new RunnableAction() {
            @Override
            public void run() {
                completeLoadData = true;
            }
        }, new RunnableAction() {
            @Override
            public void run() {

            }
        }, LeaderboardConfig.GAME_LEADERBOARD_COINS);

        // Shared stop step for both exits of the poll; it removes the repeating action from this
        // group.
        RunnableAction runnableAction = new RunnableAction() {
            @Override
            public void run() {
                removeAction(loadAction);
            }
        };

        // Poll every frame until the data has loaded; give up after 100 ticks
        loadAction = Actions.repeat(-1,
                new RunnableAction(){
                    @Override
                    public void run() {
                        // The counter counts poll runs, not seconds; at 100 the poll stops whether
                        // or not the data has loaded.
                        loadActionCounter++;
                        if(loadActionCounter >= 100){
                            runnableAction.run();
                        }

                        // Builds the strip on the first tick after the data arrives, then stops
                        // polling.
                        if(completeLoadData){
                            calculateUserArounds();
                            showUserArounds();
                            runnableAction.run();
                        }
                    }
                });
        addAction(loadAction);
    }

    /**
     * Written by the request callback and read by the poll; it starts false so nothing is built
     * before the data arrives.
     */
    boolean completeLoadData = false;
    int loadActionCounter = 0;
    public void calculateUserArounds(){
        // Needs more than three entries; with three or fewer, or with no data at all, listUser
        // stays empty and nothing is shown.
        if(LeaderboardData.dataLeaderboard == null || LeaderboardData.dataLeaderboard.leaderboardAroundMe == null || LeaderboardData.dataLeaderboard.leaderboardAroundMe.size() <= 3){
            return;
        }

        DataLeaderboard newDataLeaderboard = LeaderboardData.dataLeaderboard;

        // Overwrites the score of the first entry with a non-empty token with the local coin
        // count, so the ordering below uses the player's current coins; that token is also how the
        // player's entry is found later.
        for(int i = 0; i < newDataLeaderboard.leaderboardAroundMe.size(); i++){
            if(newDataLeaderboard.leaderboardAroundMe.get(i).user != null
                    && newDataLeaderboard.leaderboardAroundMe.get(i).user.token != null
                    && !"".equals(newDataLeaderboard.leaderboardAroundMe.get(i).user.token)){
                newDataLeaderboard.leaderboardAroundMe.get(i).user.score = GameData.getInstance().userData.coin;
                break;
            }
        }

        // Sorts highest score first by comparing double values; equal scores keep their relative
        // order because Collections.sort is stable.
        Collections.sort(newDataLeaderboard.leaderboardAroundMe, new Comparator<UserLeaderboard>() {
            @Override
            public int compare(UserLeaderboard userLeaderboard, UserLeaderboard other) {
                if(userLeaderboard.user.score.doubleValue() > other.user.score.doubleValue()) return -1;
                else if(userLeaderboard.user.score.doubleValue() == other.user.score.doubleValue()) return 0;
                return 1;
            }
        });

        // After the sort, each entry with a non-empty token takes a window of three: the
        // neighbours on both sides when it is in the middle, the next two when it is first, or the
        // two before it when it is last. For example, with five entries and the token at index 4,
        // indices 2 and 3 plus the player are taken.
        for(int i = 0; i < newDataLeaderboard.leaderboardAroundMe.size(); i++){
            UserLeaderboard currentUser = newDataLeaderboard.leaderboardAroundMe.get(i);

            if(currentUser != null && currentUser.user != null && currentUser.user.token != null && !"".equals(currentUser.user.token)){
                if(i > 0 && i < newDataLeaderboard.leaderboardAroundMe.size() - 1){
                    // The player's slot uses LeaderboardData.currentUser rather than the entry's
                    // own user object.
                    listUser.addAll(new ArrayList(Arrays.asList(
                            newDataLeaderboard.leaderboardAroundMe.get(i-1).user,
                            LeaderboardData.currentUser,
                            newDataLeaderboard.leaderboardAroundMe.get(i+1).user
                    )));
                    type = 0;
                }else if(i == 0){
                    listUser.addAll(new ArrayList(Arrays.asList(
                            LeaderboardData.currentUser,
                            newDataLeaderboard.leaderboardAroundMe.get(i+1).user,
                            newDataLeaderboard.leaderboardAroundMe.get(i+2).user
                    )));
                    type = 1;
                }else if(i == newDataLeaderboard.leaderboardAroundMe.size() - 1){
                    listUser.addAll(new ArrayList(Arrays.asList(
                            newDataLeaderboard.leaderboardAroundMe.get(i-2).user,
                            newDataLeaderboard.leaderboardAroundMe.get(i-1).user,
                            LeaderboardData.currentUser
                    )));
                    type = 2;
                }
            }
        }
    }

    public void runRankUpAnimation(){

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvents() {

    }
}
