/*
 * Full-screen popup that announces a newly obtained item. It has a dark overlay, a rotating
 * sunshine behind the item image, a title, a particle effect and a Claim button. Both
 * constructors, one for an atlas region and one for a texture, shrink wide images, build the
 * content and start the show animations right away. Claim calls hide, which removes the button and
 * title, fades the overlay, bounces the item out and then removes the whole popup.
 */
package com.game.screens.shop.classes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;

import core.classes.ActorBackgroundOpacity;
import core.classes.ActorParticleEffect;
import core.classes.BActions;
import core.classes.Util;
import core.sdk.component.BButton;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

public class GroupClaimNewItem extends BGroup {
    BImage imgItem;

    BGroup container;
    ActorBackgroundOpacity backgroundOpacity;
    ActorParticleEffect effect;
    BGroup groupRewards;
    BImage sunshine;
    BLabel labelMessage;
    BButton btnClaim;
    
    public GroupClaimNewItem(TextureAtlas.AtlasRegion region) {
        imgItem = new BImage(region);

        // Only shrinks: a 300-wide image becomes 200 wide, while narrower images keep their size.
        if(imgItem.getWidth() > 200) {
            Util.setActualSizeByWidth(imgItem, 200);
        }

        initContent();
        show();
    }

    public GroupClaimNewItem(Texture texture) {
        imgItem = new BImage(texture);
        
        if(imgItem.getWidth() > 200) {
            Util.setActualSizeByWidth(imgItem, 200);
        }
        
        initContent();
        show();
    }

    void initContent() {
        backgroundOpacity = new ActorBackgroundOpacity(Config.WIDTH, Config.HEIGHT, new Color(0, 0, 0, 0.8f));
        backgroundOpacity.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        addActor(backgroundOpacity);

        container = new BGroup();
        container.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        addActor(container);

        labelMessage = new BLabel(Assets.font, Util.getTextLocale("shopClaimNewItemTitle"), 0.5f);
        labelMessage.setPosition(0, 300, Align.center);
        // The title, the reward group and the button start hidden. show then runs its zoom-in
        // actions on these same three.
        labelMessage.setVisible(false);
        container.addActor(labelMessage);

        groupRewards = new BGroup();
        groupRewards.setVisible(false);
        container.addActor(groupRewards);
        {
            sunshine = new BImage(Assets.common.findRegion("sunshine"), 275, 275);
            sunshine.setColor(255, 255, 255, 1);
            groupRewards.addActor(sunshine);
            {
                // The item is centred on the sunshine at the container's origin, the same spot as
                // the particle effect.
                imgItem.setPosition(0, 0, Align.center);
                groupRewards.addActor(imgItem);
            }
        }

        effect = new ActorParticleEffect(Assets.claimRewardEffect, false);
        effect.setPosition(0, 0);
        container.addActor(effect);

        btnClaim = new BButton(Assets.common.findRegion("btnGreen"), Config.BTN_LARGE_SIZE.x, Config.BTN_LARGE_SIZE.y,
                Util.getTextLocale("txtClaim"), Assets.font, Config.BTN_LARGE_FONT_SCALE);
        btnClaim.setPosition(0, -300, Align.center);
        container.addActor(btnClaim);
        btnClaim.setVisible(false);
        Events.touch(btnClaim, new RunnableAction() {
            @Override
            public void run() {
                hide();
            }
        });
    }

    void show() {
        Events.playSound(Assets.openRewardSound);

        backgroundOpacity.addAction(Actions.alpha(1, 0.1f));

        // Turns 5 degrees every 0.1 s, which is 50 degrees a second, for as long as the popup
        // exists.
        sunshine.addAction(Actions.forever(Actions.rotateBy(5, 0.1f)));

        groupRewards.addAction(BActions.zoomAndShakeIn());

        labelMessage.addAction(BActions.zoomAndShakeIn(0.2f));

        btnClaim.addAction(BActions.zoomAndShakeIn(0.2f));
    }

    /**
     * The button and title are removed at once so Claim can't be tapped twice during the exit. The
     * item grows to 1.5x over 0.2 s and shrinks to nothing over 0.1 s, then the popup removes
     * itself. That takes 0.3 s in all, the same as the overlay fade.
     */
    void hide() {
        btnClaim.remove();
        labelMessage.remove();

        backgroundOpacity.addAction(Actions.alpha(0, 0.3f));
        groupRewards.addAction(
                Actions.sequence(
                        Actions.scaleTo(1.5f, 1.5f, 0.2f),
                        Actions.scaleTo(0, 0, 0.1f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                remove();
                            }
                        })
                )
        );
    }
}
