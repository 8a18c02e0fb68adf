/*
 * Shows a reward popup: a dark full-screen layer, a rotating sunshine behind one BRewardItem per
 * reward, a title label and a Claim button. Construction both builds the content and starts the
 * opening animation, and the animations run once the group is on a stage. With isWaitingClaim true
 * the popup stays until Claim is tapped. With false the button is never added and the popup closes
 * by itself after 1.5 seconds. Closing shrinks the rewards away, runs callbackOnHide and removes
 * the group from its parent.
 */
package com.game.iap.dependencies;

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

public class GroupClaimReward extends BGroup {
    ActorBackgroundOpacity backgroundOpacity;
    BGroup container;
    BLabel labelMessage;
    BGroup groupRewards;
    /**
     * These are parallel lists: the value at index i belongs to the type at index i, so the value
     * list must be at least as long as the type list.
     */
    List<String> LIST_OF_REWARD_TYPE;
    List<Double> LIST_OF_REWARD_VALUE;
    BImage sunshine;
    BButton btnClaim;
    ActorParticleEffect effect;

    Runnable callbackOnHide;

    /**
     * Boxed flag read by initContent and show. It is unboxed there, so it must not be null.
     */
    Boolean isWaitingClaim;

    /**
     * This single-reward form with no callback waits for the Claim button, as does every overload
     * that does not take the flag.
     */
    public GroupClaimReward(String type, Double value) {
        this(type, value, new Runnable() {
            @Override
            public void run() {

            }
        }, true);
    }

    public GroupClaimReward(String type, Double value, Runnable callbackOnHide) {
        this(new ArrayList<>(Arrays.asList(type)), new ArrayList<>(Arrays.asList(value)), callbackOnHide);
    }

    public GroupClaimReward(String type, Double value, Runnable callbackOnHide, Boolean isWaitingClaim) {
        this(new ArrayList<>(Arrays.asList(type)), new ArrayList<>(Arrays.asList(value)), callbackOnHide, isWaitingClaim);
    }

    public GroupClaimReward(List<String> listOfRewardType, List<Double> listOfRewardValue) {
        this(listOfRewardType, listOfRewardValue, new Runnable() {
            @Override
            public void run() {

            }
        });
    }
    public GroupClaimReward(List<String> listOfRewardType, List<Double> listOfRewardValue, Runnable callbackOnHide) {
        this(listOfRewardType, listOfRewardValue, callbackOnHide, true);
    }

    /**
     * Fields are assigned before initContent because it reads isWaitingClaim and both reward
     * lists.
     */
    public GroupClaimReward(List<String> listOfRewardType, List<Double> listOfRewardValue, Runnable callbackOnHide, Boolean isWaitingClaim) {
        LIST_OF_REWARD_TYPE = listOfRewardType;
        LIST_OF_REWARD_VALUE = listOfRewardValue;
        this.callbackOnHide = callbackOnHide;
        this.isWaitingClaim = isWaitingClaim;
        initContent();
        show(isWaitingClaim);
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

        sunshine = new BImage(Assets.common.findRegion("sunshine"), 275, 275);
        sunshine.setColor(255, 255, 255, 1);
        groupRewards.addActor(sunshine);

        initGroupRewards();

        effect = new ActorParticleEffect(Assets.claimRewardEffect, false);
        effect.setPosition(0, 0);
        container.addActor(effect);

        btnClaim = new BButton(Assets.common.findRegion("btnGreen"), Config.BTN_LARGE_SIZE.x, Config.BTN_LARGE_SIZE.y, Util.getTextLocale("txtClaim"), Assets.font, 0.55f);
        btnClaim.setPosition(0, -300, Align.center);
        // The button is still created, animated and hidden when it is not added, so show and hide
        // can address it without a null check.
        if (isWaitingClaim) {
            container.addActor(btnClaim);
        }
        btnClaim.setVisible(false);
        Events.touch(btnClaim, new RunnableAction() {
            @Override
            public void run() {
                hide();
            }
        });
    }

    void initGroupRewards() {
        for (int i = 0; i < LIST_OF_REWARD_TYPE.size(); i++) {
            BRewardItem rewardItem = new BRewardItem(LIST_OF_REWARD_TYPE.get(i), LIST_OF_REWARD_VALUE.get(i));
            // Centres the row on x = 0 with 125 units between items. For three rewards, (i - 1.5 +
            // 0.5) * 125 gives -125, 0 and 125. For two rewards it gives -62.5 and 62.5.
            rewardItem.setPosition((i - LIST_OF_REWARD_TYPE.size()/2.0f + 0.5f)*125, 0, Align.center);
            groupRewards.addActor(rewardItem);
        }
    }

    void show() {
        show(true);
    }

    /**
     * The parameter shadows the field. The constructor passes the field's value, while show() with
     * no argument always waits for Claim.
     */
    void show(boolean isWaitingClaim) {
        Events.playSound(Assets.openRewardSound);
        backgroundOpacity.addAction(Actions.alpha(1, 0.1f));
        // Spins the sunshine 5 degrees every 0.1 seconds, which is 50 degrees a second, with no
        // end.
        sunshine.addAction(Actions.forever(Actions.rotateBy(5, 0.1f)));
        groupRewards.addAction(BActions.zoomAndShakeIn());
        labelMessage.addAction(BActions.zoomAndShakeIn(0.2f));
        btnClaim.addAction(BActions.zoomAndShakeIn(0.2f));

        if (!isWaitingClaim) {
            addAction(Actions.sequence(
                    Actions.delay(1.5f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                        }
                    })
            ));
        }
    }

    /**
     * The button and label vanish at once. The rewards grow to 1.5 over 0.2 seconds and then
     * shrink to nothing over 0.1 seconds, so callbackOnHide runs about 0.3 seconds in, alongside
     * the background fade, and the whole group is removed last.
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
                        remove();
                    }
                })
        ));
    }
}
