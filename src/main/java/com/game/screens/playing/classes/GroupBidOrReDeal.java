/*
 * Shows a ten-second prompt above the main player's cards, letting the player bid now or re-deal
 * after a rewarded ad. An ActorTimer child ticks once per second and decrements the visible
 * countdown. When time runs out, the dialog hides with the bid callback, so a timeout counts as
 * bidding. The constructor calls show, but the timer runs only after startCountdown. Both buttons
 * clear the timer before hiding, so the countdown cannot later fire the bid callback.
 */
package com.game.screens.playing.classes;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.management.AdsManager;
import com.game.screens.playing.data.BoardConfig;
import com.game.screens.playing.services.HandlerSingleton;

import core.classes.Util;
import core.sdk.component.BButton;
import core.sdk.component.BLabel;
import core.sdk.platform.PlatformProxy;

public class GroupBidOrReDeal extends PlayingDialog {

    BLabel labelMessage;
    BLabel labelCountdown;
    BLabel labelSuggestWatchAds;

    BButton btnBid;
    BButton btnReDeal;

    ActorTimer timer;

    Runnable callbackOnBid;
    Runnable callbackOnReDeal;

    /**
     * Seconds left, shown in labelCountdown; each timer tick decrements it, from 10 down to 0.
     */
    Integer countdown;
    float dialogScale;

    public GroupBidOrReDeal(Runnable callbackOnBid, Runnable callbackOnReDeal){
        this.callbackOnBid = callbackOnBid;
        this.callbackOnReDeal = callbackOnReDeal;
        this.countdown = 10;
        this.dialogScale = 0.7f;
        initContent();
        initListeners();
        show();
    }

    void initContent(){
        // Centered horizontally, 2.5 card heights above the main player's card set.
        container.setPosition(Config.CENTER.x, HandlerSingleton.getInstance().players[BoardConfig.mainPlayerIndex].cardSetPos.y + Config.CARD_SIZE.y * 2.5f, Align.center);

        // The offsets below are multiplied by dialogScale so positions follow the scaled dialog;
        // for example, labelMessage sits 0.3 × 0.7 = 21% of the unscaled dialog height above
        // center.
        dialog.setScale(dialogScale);

        labelMessage = new BLabel(Assets.font, Util.getTextLocale("playStartBidAfter"), 0.5f);
        labelMessage.setPosition(0, dialog.getHeight() * dialogScale * 0.3f, Align.center);
        container.addActor(labelMessage);

        labelCountdown = new BLabel(Assets.font, String.valueOf(countdown));
        labelCountdown.setPosition(0, dialog.getHeight() * dialogScale * 0.05f, Align.center);
        container.addActor(labelCountdown);

        // Uses an interval of 1 to match the countdown in seconds, and is added to the container
        // so it gets act calls with the rest of the dialog.
        timer = new ActorTimer(countdown, 1);
        Runnable onUpdate = new Runnable() {
            @Override
            public void run() {
                countdown--;
                labelCountdown.setText(String.valueOf(countdown));
            }
        };
        Runnable onComplete = new Runnable() {
            @Override
            public void run() {
                // A timeout ends the prompt the same way as tapping Bid.
                hide(callbackOnBid);
            }
        };
        timer.setOnUpdateEvent(onUpdate);
        timer.setOnCompleteEvent(onComplete);
        container.addActor(timer);

        labelSuggestWatchAds = new BLabel(Assets.font, Util.getTextLocale("playWatchAdsToReDeal"), 0.35f);
        labelSuggestWatchAds.setPosition(0, -dialog.getHeight() * dialogScale * 0.15f, Align.center);
        container.addActor(labelSuggestWatchAds);

        btnBid = new BButton(Assets.common.findRegion("btnBlue"), Config.BTN_SIZE.x, Config.BTN_SIZE.y, Util.getTextLocale("playBidNow"), Assets.font, 0.4f);
        btnBid.setPosition(-100, -dialog.getHeight() * dialogScale * 0.35f, Align.center);
        container.addActor(btnBid);

        btnReDeal = new BButton(Assets.common.findRegion("btnGreen"), Config.BTN_SIZE.x, Config.BTN_SIZE.y, Util.getTextLocale("playRedeal"), Assets.font, 0.4f, Assets.common.findRegion("btnVideo"));
        btnReDeal.setPosition(100, -dialog.getHeight() * dialogScale * 0.35f, Align.center);
        container.addActor(btnReDeal);
    }

    void initListeners(){
        Events.touch(btnBid, new RunnableAction(){
            @Override
            public void run() {
                timer.clear();
                hide(callbackOnBid);
            }
        });

        Events.touch(btnReDeal, new RunnableAction(){
            @Override
            public void run() {
                //show Rewardvideo ads
                AdsManager.showRewardedAds("REWARD_PLAY_FUNCTIONAL", new Runnable() {
                    @Override
                    public void run() {
                        PlatformProxy.getInstance().analyticsController.trackCustomEvent("ads_redeal");

                        timer.clear();
                        hide(callbackOnReDeal);
                    }
                });
            }
        });
    }

    public void startCountdown(){
        // Must be called for the countdown to run, since the timer is created stopped.
        timer.start();
    }

    @Override
    public void show() {
        super.show();

        // With no rewarded ad available, Bid moves to the center and the re-deal button and its
        // hint are hidden.
        if(!AdsManager.checkAdsRewardAvailable()){

            btnBid.setPosition(0, -dialog.getHeight() * dialogScale * 0.35f, Align.center);

            labelSuggestWatchAds.setVisible(false);
            btnReDeal.setVisible(false);
        } else{
            labelSuggestWatchAds.setVisible(true);
            btnBid.setVisible(true);
        }
    }
}
