/*
 * Builds an emoji picker row and a display slot. Tapping an emoji in the row runs onEmojiSelected,
 * shows that emoji in the slot and sends an analytics event named after it. A shown emoji pops in,
 * stays three seconds, then shrinks away and removes itself. The display group can come from the
 * caller; if it is null, a group is created 200 units above this one. When isShowListEmoji is
 * false no picker is built, and only showEmoji is used.
 */
package com.game.widgets.emoji;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Events;

import core.sdk.platform.PlatformProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GroupEmojiContainer extends Group {
    Group groupActorEmojiShow;
    Group groupActorEmojiContainer; // container emoji to select
    static float SIZE = 100;
    boolean isShowListEmoji = true;
    public Runnable onEmojiSelected;

    public GroupEmojiContainer() {
        this(null, true);
    }

    public GroupEmojiContainer(Group groupActorEmojiShow, boolean isShowListEmoji) {
        this.groupActorEmojiShow = groupActorEmojiShow;
        this.isShowListEmoji = isShowListEmoji;
        // A no-op default lets the touch handler call onEmojiSelected without a null check;
        // callers replace this public field.
        this.onEmojiSelected = new Runnable() {
            @Override
            public void run() {

            }
        };

        this.init();
    }

    void init() {
        // initGroups must run first, because initListEmoji adds its emoji to
        // groupActorEmojiContainer.
        this.initGroups();
        if (this.isShowListEmoji) {
            this.initListEmoji();
        }

    }

    void initListEmoji() {
        List<String> emojiNames = new ArrayList<String>(Arrays.asList(ActorEmoji.EmojiAngry, ActorEmoji.EmojiBossMask, ActorEmoji.EmojiBrain, ActorEmoji.EmojiCry, ActorEmoji.EmojiLikeit, ActorEmoji.EmojiShit));
        List<ActorEmoji> actorEmojis = new ArrayList<ActorEmoji>();
        for (int i = 0; i < emojiNames.size(); ++i) {
            // The name is final so the touch handler created in this pass keeps its own emoji
            // name.
            final String emojiName = emojiNames.get(i);
            ActorEmoji emoji = ActorEmoji.create(emojiName);
            // Slots are 72 units apart but each emoji is 90 wide, so neighbours overlap by 18; x
            // runs 50, 122, 194 and on up to 410 for the sixth.
            emoji.setPosition(SIZE * 0.72f * i + 50, 0);
            emoji.setSize(SIZE * 0.9f, SIZE * 0.9f);
            actorEmojis.add(emoji);

            Events.touch(emoji, new RunnableAction() {
                @Override
                public void run() {
                    onEmojiSelected.run();
                    showEmoji(emojiName);
                    PlatformProxy.getInstance().analyticsController.trackCustomEvent("emoji_type_" + emojiName);
                }
            });
            this.groupActorEmojiContainer.addActor(emoji);
        }
    }

    public void showEmoji(String emojiName) {

        // Only the first child is cleared and removed, so the slot normally shows a single emoji
        // at a time.
        if (this.groupActorEmojiShow.hasChildren()) {
            this.groupActorEmojiShow.getChild(0).clearActions();
            this.groupActorEmojiShow.getChild(0).remove();
        }

        final ActorEmoji showEmoji = ActorEmoji.create(emojiName);
        showEmoji.setSize(SIZE, SIZE);
        showEmoji.setOrigin(Align.center);
        // Starting the scale at 0 makes the emoji grow from its centre over 0.2 seconds with an
        // overshoot.
        showEmoji.addAction(Actions.sequence(
                Actions.scaleTo(0, 0),
                Actions.scaleTo(1f, 1f, 0.2f, Interpolation.swingOut)
        ));
        // The three-second delay is queued on the display group, not on the emoji, so clearing the
        // old emoji's actions does not cancel it.
        this.groupActorEmojiShow.addAction(
                Actions.delay(3f,
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                showEmoji.addAction(Actions.sequence(
                                        Actions.scaleTo(1, 1),
                                        Actions.scaleTo(0, 0, 0.2f, Interpolation.swingIn),
                                        Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                showEmoji.remove();
                                            }
                                        })
                                ));
                            }
                        })
                ));
        this.groupActorEmojiShow.addActor(showEmoji);
    }

    void initGroups() {
        // A supplied display group is left where the caller placed it and is not added to this
        // group.
        if (this.groupActorEmojiShow == null) {
            this.groupActorEmojiShow = new Group();
            this.groupActorEmojiShow.setPosition(0, 200, Align.center);
            this.addActor(this.groupActorEmojiShow);
        }

        this.groupActorEmojiContainer = new Group();
        this.groupActorEmojiContainer.setPosition(0, 0, Align.center);
        this.addActor(this.groupActorEmojiContainer);
    }
}
