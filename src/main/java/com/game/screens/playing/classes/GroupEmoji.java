/*
 * Builds and drives the emoji bubbles for every player at the table, one GroupEmojiContainer per
 * player, in the order of HandlerSingleton's players array. The main player gets an interactive
 * picker opened by a swinging button, while bots get a container placed near their avatar. The
 * public show methods are called on game events and, except at the finish, skip the main player
 * and randomly choose a reaction for bots. All displays go through showPlayerEmoji, which looks up
 * the container list by index.
 */
package com.game.screens.playing.classes;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Events;
import com.game.screens.playing.data.BoardConfig;
import com.game.screens.playing.services.HandlerSingleton;
import com.game.screens.playing.services.Player;
import com.game.widgets.emoji.ActorEmoji;
import com.game.widgets.emoji.GroupEmojiContainer;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.platform.PlatformProxy;

import java.util.ArrayList;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

public class GroupEmoji {

    /**
     * Filled in init in players-array order, so position i holds the container built for
     * players[i]; showPlayerEmoji reads it by the index it is given.
     */
    ArrayList<GroupEmojiContainer> listEmojiContaner;
    Group container;

    public GroupEmoji(Group container) {
        this.container = container;
        init();
    }

    /**
     * A null player counts as not the main player instead of throwing.
     */
    boolean isMainPlayer(Player player){
        return player != null && player.index == BoardConfig.mainPlayerIndex;
    }

    /**
     * Reads the players array from HandlerSingleton, so the game handler must already hold all
     * players when this object is constructed.
     */
    void init() {
        listEmojiContaner = new ArrayList<>();
        int numberPlayer = HandlerSingleton.getInstance().players.length;
        for (int i = 0; i < numberPlayer; i++) {
            Player player = HandlerSingleton.getInstance().players[i];
            if (player.index == BoardConfig.mainPlayerIndex) {
                initEmojiForMainPlayer(player);
            } else {
                initEmojiForBot(player);
            }
        }
    }

    /**
     * Bots only; the main player chooses emojis through the picker.
     */
    public void showPlayerEmojiOnEndTurn(int playerIndex) {
        if(isMainPlayer(HandlerSingleton.getInstance().players[playerIndex])){
            return;
        }

        // Reacts only when the first draw returns 0; the second draw then chooses between cry and
        // angry.
        if(Util.getRandomNumberInRange(0, 3) == 0) {
            if (Util.getRandomNumberInRange(0, 1) == 0) {
                //play emoji cry
                showPlayerEmoji(playerIndex, ActorEmoji.EmojiCry);
            } else {
                //play emoji angry
                showPlayerEmoji(playerIndex, ActorEmoji.EmojiAngry);
            }
        }
    }

    public void showPlayerEmojiOnFinish(int playerIndex) {
        //play emoji boss mask
        showPlayerEmoji(playerIndex, ActorEmoji.EmojiBossMask);
    }

    /**
     * Unlike the other events, the finish shows the boss-mask emoji for the main player as well,
     * looked up by each player's index field.
     */
    public void showPlayersEmojiOnFinish() {
        for (Player player : HandlerSingleton.getInstance().players) {
            showPlayerEmojiOnFinish(player.index);
        }
    }

    public void showPlayerEmojiOnBuildingPile(int playerIndex) {
        if(isMainPlayer(HandlerSingleton.getInstance().players[playerIndex])){
            return;
        }
        if(Util.getRandomNumberInRange(0, 3) == 0){
            //play random emoji
            showPlayerEmoji(playerIndex, ActorEmoji.EmojiRandom);
        }
    }

    /**
     * On a draw a bot always reacts; only which emoji it shows is random.
     */
    public void showPlayerEmojiOnDraw(int playerIndex) {
        if(isMainPlayer(HandlerSingleton.getInstance().players[playerIndex]))
            return;

        if(Util.getRandomNumberInRange(0, 1) == 0) {
            //play emoji cry
            showPlayerEmoji(playerIndex, ActorEmoji.EmojiCry);
        }else{
            //play emoji angry
            showPlayerEmoji(playerIndex, ActorEmoji.EmojiAngry);
        }
    }

    void showPlayerEmoji(int playerIndex, String emojiName) {
        // An index outside the container list is ignored silently instead of throwing.
        if (playerIndex >= 0 &&playerIndex < listEmojiContaner.size()) {
            listEmojiContaner.get(playerIndex).showEmoji(emojiName);
        }
    }

    void initEmojiForMainPlayer(Player player) {
        Image imgBox = GUI.createImage(Assets.emojicontainer.findRegion("box"));
        imgBox.setPosition(player.position.x + 280, player.position.y + 115, Align.center);
        imgBox.setVisible(false);

        // Holds the main player's displayed emoji, offset 50 units left and down from the player's
        // position, and is passed into the picker so the picker can show into it.
        Group groupContainer = new Group();
        groupContainer.setPosition(player.position.x - 50, player.position.y - 50, Align.center);

        final GroupEmojiContainer groupEmojiContainer = new GroupEmojiContainer(groupContainer, true);
        groupEmojiContainer.setPosition(player.position.x, player.position.y + 95, Align.center);
        groupEmojiContainer.setVisible(false);
        listEmojiContaner.add(groupEmojiContainer);

        // Actors added later draw on top, so the picker sits over the box and the emoji display
        // over both.
        container.addActor(imgBox);
        container.addActor(groupEmojiContainer);
        container.addActor(groupContainer);

        Image imgEmotion = GUI.createImage(Assets.emojicontainer.findRegion("button"), 50, 50);
        imgEmotion.setPosition(player.position.x + 40, player.position.y + 50, Align.center);
        // Snaps to -10 degrees, then swings to +10 and back over one second each, looping until
        // the actor is removed.
        imgEmotion.addAction(sequence(rotateTo(-10), forever(sequence(rotateTo(10, 1, Interpolation.swing), rotateTo(-10, 1, Interpolation.swing)))));
        container.addActor(imgEmotion);

        // Opens or closes the picker and its box together, so both always share one visibility,
        // and reports the tap as an analytics event.
        Events.touch(imgEmotion, new RunnableAction() {
            @Override
            public void run() {
                boolean isShow = !groupEmojiContainer.isVisible();
                groupEmojiContainer.setVisible(isShow);
                imgBox.setVisible(isShow);
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("btn_show_emoji");
            }
        });

        // The picker is visible while an emoji is being chosen, so this toggle closes it and its
        // box after the choice.
        groupEmojiContainer.onEmojiSelected = new Runnable() {
            @Override
            public void run() {
                boolean isShow = !groupEmojiContainer.isVisible();
                groupEmojiContainer.setVisible(isShow);
                imgBox.setVisible(isShow);
            }
        };
    }

    void initEmojiForBot(Player player) {
        Group groupContainer = new Group();
        // Uses the avatar's stage position rather than player.position, so the bot's emoji appears
        // next to its avatar.
        Vector2 avatarPosition = Util.getActorPositionOnStage(player.groupAvatar);
        groupContainer.setPosition(avatarPosition.x - 50, avatarPosition.y - 50, Align.center);
        container.addActor(groupContainer);

        GroupEmojiContainer groupEmojiContainer = new GroupEmojiContainer(groupContainer, false);
        listEmojiContaner.add(groupEmojiContainer);
    }

}
