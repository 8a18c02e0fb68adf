/*
 * Shows a modal reward panel with a dark backdrop, a title, a row of reward items over a rotating
 * sunshine, a particle effect and a claim button. Each constructor leads to the four-argument list
 * constructor, which stores the lists, the callback and the waiting flag, builds the actors and at
 * once starts the show animation. In waiting mode only the claim button dismisses the panel;
 * otherwise it hides itself after 1.5 s. hide shrinks the rewards, runs callbackOnHide and then
 * removes the group.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.graphics.Color;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GroupClaimReward extends BGroup{
    ActorBackgroundOpacity backgroundOpacity;
    BGroup container;
    BLabel labelMessage;
    BImage sunshine;
    BGroup groupRewards;
    BButton btnClaim;
    ActorParticleEffect effect;
    Runnable callbackOnHide;
    Boolean isWaitingClaim;
    /**
     * The two lists are paired by index: type i goes with value i. The values list must be at
     * least as long as the types list, or initGroupRewards throws.
     */
    List<String> LIST_OF_REWARD_TYPE;
    List<Double> LIST_OF_REWARD_VALUE;
    
    /**
     * A single reward is wrapped in one-element lists so it goes through the same list-based
     * layout.
     */
    public GroupClaimReward(String rewardType, Double rewardValue, Runnable callbackOnHide, Boolean isWatingClaim) {
        this(new ArrayList<>(Arrays.asList(rewardType)),
                new ArrayList<>(Arrays.asList(rewardValue)), callbackOnHide, isWatingClaim);
    }

    public GroupClaimReward(String rewardType, Double rewardValue, Runnable callbackOnHide) {
        this(new ArrayList<>(Arrays.asList(rewardType)),
                new ArrayList<>(Arrays.asList(rewardValue)), callbackOnHide);
    }

    /**
     * This constructor uses a callback that does nothing and sets waiting mode to true, so only
     * the claim button closes the panel.
     */
    public GroupClaimReward(String rewardType, Double rewardValue) {
        this(rewardType, rewardValue, new Runnable() {
            @Override
            public void run() {

            }
        }, true);
    }

    public GroupClaimReward(List<String> listRewardType, List<Double> listRewardValue, Runnable callbackOnHide) {
        this(listRewardType, listRewardValue, callbackOnHide, true);
    }

    /**
     * isWaitingClaim must be set before initContent, which reads it to decide whether to attach
     * the button; a null flag would throw when it is unboxed there.
     */
    public GroupClaimReward(List<String> listRewardType, List<Double> listRewardValue, Runnable callbackOnHide, Boolean isWatingClaim) {
        this.LIST_OF_REWARD_TYPE = listRewardType;
        this.LIST_OF_REWARD_VALUE = listRewardValue;
        this.callbackOnHide = callbackOnHide;
        this.isWaitingClaim = isWatingClaim;
        initContent();
        show(isWatingClaim);
    }

    public GroupClaimReward(List<String> listRewardType, List<Double> listRewardValue) {
        this(listRewardType, listRewardValue, new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    void initContent() {
        backgroundOpacity = new ActorBackgroundOpacity(Config.WIDTH, Config.HEIGHT, new Color(0, 0, 0, 0.8f));
        backgroundOpacity.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        addActor(backgroundOpacity);

        container = new BGroup();
        container.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        addActor(container);

        labelMessage = new BLabel(Assets.font, Util.getTextLocale("txtClaimRewardTitle"), 0.5f);
        labelMessage.setPosition(0, 300, Align.center);
        labelMessage.setVisible(false);
        container.addActor(labelMessage);

        groupRewards = new BGroup();
        groupRewards.setVisible(false);
        container.addActor(groupRewards);

        float size = 275;
        sunshine = new BImage(Assets.common.findRegion("sunshine"), size, size);
        sunshine.setColor(255, 255, 255, 1);
        // The sunshine is added to groupRewards before the items, so it draws behind them and
        // scales with them in show and hide.
        groupRewards.addActor(sunshine);

        initGroupRewards();

        effect = new ActorParticleEffect(Assets.claimRewardEffect, false);
        effect.setPosition(0, 0);
        container.addActor(effect);

        btnClaim = new BButton(
                Assets.common.findRegion("btnGreen"),
                Config.BTN_LARGE_SIZE.x,
                Config.BTN_LARGE_SIZE.y,
                Util.getTextLocale("txtClaim"),
                Assets.font,
                Config.BTN_LARGE_FONT_SCALE
        );
        btnClaim.setPosition(0, -300, Align.center);
        // In auto-hide mode the button is never attached. show still queues an action on it, and
        // hide's remove on it simply returns false.
        if (isWaitingClaim)
            container.addActor(btnClaim);
        btnClaim.setVisible(false);
        Events.touch(btnClaim , new RunnableAction() {
            @Override
            public void run() {
                hide();
            }
        });
    }

    void initGroupRewards() {
        for (int i = 0; i < LIST_OF_REWARD_TYPE.size();i++){
            BRewardItem rewardItem = new BRewardItem(LIST_OF_REWARD_TYPE.get(i), LIST_OF_REWARD_VALUE.get(i));
            // Items are centred on x=0, 125 apart. With 3 items the x values are -125, 0 and 125;
            // with 2 items they are -62.5 and 62.5.
            rewardItem.setPosition((i - LIST_OF_REWARD_TYPE.size() / 2f + 0.5f) * 125 , 0 , Align.center);
            groupRewards.addActor(rewardItem);
        }
    }

    void show(boolean isWatingClaim) {
        Events.playSound(Assets.openRewardSound);
        backgroundOpacity.addAction(Actions.alpha(1, 0.1f));
        sunshine.addAction(Actions.forever(Actions.rotateBy(5, 0.1f)));
        groupRewards.addAction(BActions.zoomAndShakeIn());
        labelMessage.addAction(BActions.zoomAndShakeIn(0.2f));
        btnClaim.addAction(BActions.zoomAndShakeIn(0.2f));

        // Auto-hide fires 1.5 s after show and needs no tap.
        if (!isWatingClaim) {
            addAction(
                Actions.sequence(
                    Actions.delay(1.5f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                        }
                    })
                )
            );
        }
    }

    void show() {
        show(true);
    }

    /**
     * The button and label are detached first, so the button can't be tapped again. The backdrop
     * fades over 0.3 s while the rewards grow to 1.5x in 0.2 s and shrink to zero in 0.1 s.
     * callbackOnHide runs just before the group removes itself.
     */
    void hide() {
        btnClaim.remove();
        labelMessage.remove();

        backgroundOpacity.addAction(Actions.alpha(0, 0.3f));
        groupRewards.addAction(Actions.sequence(
                Actions.scaleTo(1.5f, 1.5f, 0.2f),
                Actions.scaleTo(0, 0, 0.1f),
                Actions.run(callbackOnHide),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        GroupClaimReward.this.remove();
                    }
                })
        ));
    }
}
