/*
 * Builds a portrait from an avatar image with a larger frame image over it, both centered on the
 * group's origin. The frame is added after the avatar, so it draws on top. Either picture can be
 * swapped later, and the whole group can pop in with a scale animation.
 */
package core.sdk.component;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

public class BAvatar extends BGroup{
    /**
     * These sizing values are public and mutable, and the constructor reads them when it runs, so
     * changing them affects avatars built afterward, not existing ones.
     */
    public static Float DEFAULT_AVATAR_SIZE = 80f;
    public static Float FRAME_RATIO = 1.32f;
    public static Float DEFAULT_FRAME_OFFSET = -3f;

    BImage avatar;
    BImage frame;

    public BAvatar(TextureAtlas.AtlasRegion avatarRegion, TextureAtlas.AtlasRegion frameRegion) {
        this(avatarRegion, frameRegion, DEFAULT_AVATAR_SIZE);
    }

    public BAvatar(TextureAtlas.AtlasRegion avatarRegion, TextureAtlas.AtlasRegion frameRegion, Float avatarSize) {
        avatar = new BImage(avatarRegion, avatarSize, avatarSize);
        addActor(avatar);
        // For example, a size of 80 gives a 105.6 square frame whose center sits 3 × 1.32 = 3.96
        // below the avatar's center.
        frame = new BImage(frameRegion, avatarSize * FRAME_RATIO, avatarSize * FRAME_RATIO);
        frame.setPosition(0f, DEFAULT_FRAME_OFFSET * FRAME_RATIO, Align.center);
        addActor(frame);
    }

    public void changeFrame(TextureAtlas.AtlasRegion frameRegion) {
        frame.setDrawable(frameRegion);
    }

    public void changeAvatar(TextureAtlas.AtlasRegion avatarRegion) {
        avatar.setDrawable(avatarRegion);
    }

    public void show() {
        this.addAction(Actions.sequence(
            Actions.scaleTo(0f, 0f),
            Actions.visible(true),
            Actions.scaleTo(1.1f, 1.1f, .3f, Interpolation.swingOut)
        ));
    }

    public void show(Action action) {
        this.addAction(action);
    }
}
