/*
 * Holds purchase art. The dialog regions and font are read from the shared Assets when the class
 * first loads, and loadIAPAssets fills the atlas and two particle templates. Each show method
 * makes a new particle actor from a template and places it in a group.
 */
package com.game.iap.services.assets;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.Assets;

import core.classes.ActorParticleEffect;
import core.classes.Util;

public class IAPAssets {
    public static TextureAtlas atlas;
    /**
     * These static initializers run on the class's first use, so Assets.common and Assets.font
     * must already be loaded by then.
     */
    public static TextureAtlas.AtlasRegion dialog = Assets.common.findRegion("dialog");
    public static TextureAtlas.AtlasRegion dialogShort = Assets.common.findRegion("dialogShort");
    public static BitmapFont font = Assets.font;

    public static ParticleEffect largeFlickerEffect;
    public static ParticleEffect smallFlickerEffect;

    public static void loadIAPAssets() {
        atlas = new TextureAtlas("images/iap.atlas");
        largeFlickerEffect = Util.getParticleFromInternal("particles/iap/large_flicker.p", "particles/iap");
        smallFlickerEffect = Util.getParticleFromInternal("particles/iap/small_flicker.p", "particles/iap");
    }

    /**
     * Needs loadIAPAssets to have run first; the template is shared, but each call adds its own
     * ActorParticleEffect.
     */
    public static void showLargeFlickerEffect(Group group, float x, float y) {
        ActorParticleEffect effect = new ActorParticleEffect(IAPAssets.largeFlickerEffect, true);
        effect.setPosition(x, y);
        group.addActor(effect);
    }

    public static void showSmallFlickerEffect(Group group, float x, float y) {
        ActorParticleEffect effect = new ActorParticleEffect(IAPAssets.smallFlickerEffect, true);
        effect.setPosition(x, y);
        group.addActor(effect);
    }
}
