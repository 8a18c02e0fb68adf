/*
 * Shows a reward-claim animation: a transparent full-screen layer, a centred container holding a
 * particle effect, a rotating sunshine image and a popping money label, then either flies a stack
 * of currency icons one by one to a target point or slides the whole container there. Both
 * constructors build the shared elements through initBaseElement, then schedule one action
 * sequence on the container that runs the caller's moveAction, shrinks the container and removes
 * the whole group from its parent. The icon-flying path needs rewardIcons filled before its
 * sequence is built, because the final delay is sized by the icon count.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;

import core.classes.ActorBackgroundOpacity;
import core.classes.ActorParticleEffect;
import core.classes.Util;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

import java.util.ArrayList;

public class GroupClaimCurrency extends BGroup {
    public BGroup container;
    public ArrayList<BImage> rewardIcons;
    public ActorBackgroundOpacity backgroundOpacity;
    public ActorParticleEffect effect;
    public BLabel labelMoney;
    public BImage sunshine;

    /**
     * createRewardIcons must run before initClaimRewardEffectWithItemMove, because that method
     * reads rewardIcons.size() while building its sequence; swapping the two calls would throw a
     * NullPointerException.
     */
    public GroupClaimCurrency(double rewardValue, Vector2 iconToMovePos, String currencyType, RunnableAction moveAction) {
        initBaseElement(rewardValue);
        createRewardIcons(currencyType);
        initClaimRewardEffectWithItemMove(iconToMovePos, moveAction);
        Events.playSound(Assets.openRewardSound);
    }

    /**
     * No icons are created here, so rewardIcons stays null; that is why this constructor uses the
     * variant that moves the container itself.
     */
    public GroupClaimCurrency(double rewardValue, Vector2 iconToMovePos, RunnableAction moveAction) {
        initBaseElement(rewardValue);
        initClaimRewardEffectWithoutItemMove(iconToMovePos, moveAction);
        Events.playSound(Assets.openRewardSound);
    }

    /**
     * Call order sets draw order: the background goes under the container, and inside the
     * container the effect is added before the sunshine and the label, so the label draws on top.
     */
    void initBaseElement(double rewardValue) {
        initBackgroundOpacity();
        initContainer();
        initEffect();
        initBackgroundEffect();
        initLabelMoney(rewardValue);
    }

    void initBackgroundOpacity() {
        // Alpha zero keeps the full-screen layer fully transparent in this variant.
        backgroundOpacity = new ActorBackgroundOpacity(Config.WIDTH, Config.HEIGHT, new Color(0, 0, 0, 0f));
        backgroundOpacity.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        addActor(backgroundOpacity);
    }

    void initContainer() {
        container = new BGroup();
        container.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        addActor(container);
    }

    void initBackgroundEffect() {
        float size = 300;
        sunshine = new BImage(Assets.common.findRegion("sunshine"), size, size);
        sunshine.setColor(255, 255, 255, 1);
        container.addActor(sunshine);

        // The sunshine stays hidden for 0.36 s, then turns 5 degrees every 0.1 s without end,
        // which is 50 degrees per second.
        sunshine.setVisible(false);
        sunshine.addAction(Actions.sequence(Actions.delay(0.36f),
                Actions.visible(true),
                Actions.forever(Actions.rotateBy(5, 0.1f))));
    }

    void initEffect() {
        effect = new ActorParticleEffect(Assets.claimRewardEffect, false);
        effect.setPosition(0, 0);
        container.addActor(effect);
    }

    void initLabelMoney(Double rewardValue) {
        labelMoney = new BLabel(Assets.font, String.format("%s", Util.convertMoneyToString(rewardValue)), Config.COLOR_YELLOW, 1);
        labelMoney.setVisible(false);
        // Both branches run together over 0.3 s. Scale snaps to 0 and grows to 1. Alpha is set to
        // 0 before the label becomes visible, so it never flashes at full opacity.
        labelMoney.addAction(Actions.parallel(
                Actions.sequence(Actions.scaleTo(0 ,0), Actions.scaleTo(1, 1, 0.3f)),
                Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.alpha(1, 0.3f))
        ));
        container.addActor(labelMoney);
    }

    void initClaimRewardEffectWithItemMove(Vector2 iconToMovePos, RunnableAction moveAction) {
        // Timeline: wait CLAIM_REWARD_WAITINGTIME_TO_MOVE, launch the staggered icon flights, wait
        // one flight time, run moveAction, then wait n times the stagger for n icons. The last
        // icon leaves n stagger steps after launch and flies one flight time, so it lands just as
        // the 0.1 s shrink starts.
        container.addAction(Actions.sequence(
                Actions.delay(Config.CLAIM_REWARD_WAITINGTIME_TO_MOVE),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        moveRewardIconToWallet(iconToMovePos);
                    }
                }),
                Actions.delay(Config.CLAIM_REWARD_MOVETIME_EFFECT),
                moveAction,
                Actions.delay(rewardIcons.size() * Config.CLAIM_REWARD_MOVETIME_EFFECT_DELTATIME),
                Actions.scaleTo(0, 0, 0.1f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Removing the outer group also detaches any icons still attached, since
                        // they were added to this group and not to the container.
                        GroupClaimCurrency.this.remove();
                    }
                })
        ));
    }

    void initClaimRewardEffectWithoutItemMove(Vector2 iconToMovePos, RunnableAction moveAction) {
        // The container slides to iconToMovePos, given in this group's coordinates, over 0.5 s
        // before moveAction runs.
        container.addAction(Actions.sequence(
                Actions.delay(Config.CLAIM_REWARD_WAITINGTIME_TO_MOVE),
                Actions.moveToAligned(iconToMovePos.x, iconToMovePos.y, Align.center, 0.5f),
                moveAction,
                Actions.scaleTo(0, 0, 0.1f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        GroupClaimCurrency.this.remove();
                    }
                })
        ));
    }

    /**
     * "TICKET" maps to the shop atlas region "piece". Any other type is looked up by its lowercase
     * name in the common atlas, so the type string must match a region name, and a null type
     * throws in toLowerCase.
     */
    BImage createRewardIcon(String currencyType) {
        BImage item;
        if ("TICKET".equals(currencyType)){
            item = new BImage(Assets.shop.findRegion("piece"));
        } else {
            item = new BImage(Assets.common.findRegion(currencyType.toLowerCase()));
        }
        item.setScale(Config.REWARD_ICON_SCALE);
        return item;
    }

    void createRewardIcons(String currencyType) {
        rewardIcons = new ArrayList<>();
        // Icons fan out below the centre. Odd i move right 4 and down 10 per step, even i move
        // left 7 and down 3. For example i=0 sits at (0,-50), i=1 at (+4,-60), i=2 at (-14,-56)
        // and i=3 at (+12,-80) from the centre.
        for (int i = 0; i < Config.NUM_OF_CLAIM_REWARD_ICONS; i++) {
            BImage item = createRewardIcon(currencyType);
            if(i% 2 != 0) {
                item.setPosition(Config.CENTER.x + i * 4, Config.CENTER.y - 50 - (i * 10), Align.center);
            } else {
                item.setPosition(Config.CENTER.x - i * 7, Config.CENTER.y - 50 - (i * 3), Align.center);
            }
            rewardIcons.add(item);
            // Icons go into this group after the container, so they draw above it and are not
            // shrunk by the container's scale action.
            addActor(item);
        }
    }

    void moveRewardIconToWallet(Vector2 iconToMovePos) {
        float delay = 0;
        // The delay grows before it is used, so icon i launches at (i+1) times the stagger; with a
        // 0.1 s stagger the first three leave at 0.1, 0.2 and 0.3 s. These actions sit on this
        // group, so the container's own sequence keeps running alongside them.
        for (int i = 0; i < rewardIcons.size(); i++) {
            delay += Config.CLAIM_REWARD_MOVETIME_EFFECT_DELTATIME;
            BImage rewardIcon = rewardIcons.get(i);
            addAction(Actions.sequence(
               Actions.delay(delay),
               Actions.run(new Runnable() {
                   @Override
                   public void run() {
                       moveRewardIconToWallet(rewardIcon, iconToMovePos);
                   }
               })
            ));
        }
    }

    void moveRewardIconToWallet(BImage rewardIcon, Vector2 iconToMovePos) {
        // Each icon eases to the target with swingIn over CLAIM_REWARD_MOVETIME_EFFECT, then plays
        // one click sound and detaches itself, so the clicks follow the staggered arrivals.
        rewardIcon.addAction(Actions.sequence(
                Actions.moveToAligned(iconToMovePos.x, iconToMovePos.y, Align.center, Config.CLAIM_REWARD_MOVETIME_EFFECT, Interpolation.swingIn),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        Events.playSound(Assets.clickSound);
                    }
                }),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        rewardIcon.remove();
                    }
                })
        ));
    }
}
