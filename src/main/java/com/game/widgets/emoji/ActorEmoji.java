/*
 * A frame-by-frame animated emoji actor whose frames come from the named region sequence in the
 * shared emoji atlas. Every frame lasts FrameDuration seconds. The create factory turns the
 * EmojiRandom constant into one of the names in EmojiNames, and emojiName records the name that
 * was actually used.
 */
package com.game.widgets.emoji;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.game.Assets;

import core.classes.ActorSpriteAnimation;
import core.classes.Util;

import java.util.ArrayList;
import java.util.Arrays;

public class ActorEmoji extends ActorSpriteAnimation {
    public static String EmojiAngry = "angry";
    public static String EmojiBossMask = "bossmask";
    public static String EmojiBrain = "brain";
    public static String EmojiCry = "cry";
    public static String EmojiLikeit = "likeit";
    public static String EmojiRandom = "random";
    public static String EmojiShit = "shit";

    public static float FrameDuration = 0.04f;
    /**
     * The pool used for random picks holds three of the seven named emoji.
     */
    public static ArrayList<String> EmojiNames = new ArrayList<String>(Arrays.asList(EmojiShit, EmojiLikeit, EmojiBossMask));

    public String emojiName;

    public ActorEmoji(TextureAtlas atlas, String atlasName, float actionTimePerFrame) {
        super(atlas, atlasName, actionTimePerFrame);
        this.emojiName = atlasName;
    }

    public static ActorEmoji create(String emojiName) {
        // The check compares references, so the random branch runs when the EmojiRandom field
        // itself is passed in.
        if (emojiName == EmojiRandom) {
            emojiName = ActorEmoji.EmojiNames.get(Util.getRandomNumberInRange(0, ActorEmoji.EmojiNames.size() - 1));
        }

        return new ActorEmoji(Assets.emoji, emojiName, ActorEmoji.FrameDuration);
    }
}
