/*
 * Builds the end-of-game overlay. It draws a full-screen background of the equipped background,
 * then a centred container with the user header, a dialog, a leaderboard strip, a result banner,
 * particle effects, the coin change, a rewarded-ad offer and four navigation buttons. Whether the
 * main player won, and by how many coins, is read once from HandlerSingleton when the object is
 * created. That single flag picks the banner, sound, effects and reward branch. Requests to the
 * playing screen go through BGame.callCurrentScreenMethod using method names as strings. The
 * dialog must exist before initContent, because every content position is derived from its height.
 */
package com.game.screens.playing.classes;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.BGame;
import com.game.Config;
import com.game.Events;
import com.game.classes.ParticleEffects;
import com.game.classes.commongroups.BLabelCurrency;
import com.game.classes.commongroups.GroupUser;
import com.game.management.AdsManager;
import com.game.management.BackgroundManager;
import com.game.management.PlayingTableManager;
import com.game.management.RewardManager;
import com.game.screens.leaderboard.classes.groups.GroupLeaderboardAround;
import com.game.screens.playing.data.BoardConfig;
import com.game.screens.playing.services.HandlerSingleton;
import com.game.storage.GameData;

import core.classes.ActorParticleEffect;
import core.classes.BActions;
import core.classes.Util;
import core.sdk.component.BAvatar;
import core.sdk.component.BButton;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;
import core.sdk.platform.PlatformProxy;

import java.util.List;

public class GroupCompleteGame extends BGroup {
    BImage background;
    BGroup container;

    /**
     * Field initializers run before the constructor body, so HandlerSingleton must already hold
     * the finished players when this group is created. Later changes there are not picked up.
     */
    boolean isMainPlayerWin = HandlerSingleton.getInstance().players[BoardConfig.mainPlayerIndex].isGameWinner;
    Double coinChange = HandlerSingleton.getInstance().players[BoardConfig.mainPlayerIndex].coinChange;

    BImage dialog;
    BGroup groupSticker;
    BLabelCurrency labelCoinChange;
    BGroup groupReward;
    BGroup groupButtons;
    GroupUser groupUser;
    GroupLeaderboardAround groupLeaderboardAround;

    public GroupCompleteGame() {
        init();
    }

    public void init() {
        // The background is looked up by the background key equipped in GameData and stretched to
        // the full screen size.
        background = new BImage(BackgroundManager.backgrounds.get(GameData.getInstance().userItemsData.backgroundEquipped), Config.WIDTH, Config.HEIGHT);
        background.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        addActor(background);

        container = new BGroup();
        container.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        addActor(container);

        // The header is added before the dialog, so the dialog draws over it where they overlap.
        initGroupUser();

        dialog = new BImage(Assets.common.findRegion("dialog"));
        container.addActor(dialog);

        groupLeaderboardAround = new GroupLeaderboardAround();
        groupLeaderboardAround.setPosition(0, - Config.HEIGHT * 0.42f, Align.center);
        container.addActor(groupLeaderboardAround);

        // Must come after the dialog is created, since the title, sticker, coin label, reward and
        // buttons all place themselves using dialog.getHeight().
        initContent();
    }

    public void initGroupUser() {
        groupUser = new GroupUser();
        // The container sits at the screen centre, so a local y of CENTER.y reaches the top edge.
        // Subtracting the padding and half the avatar size keeps the header just inside the top.
        groupUser.setPosition(0, Config.CENTER.y - Config.PADDING.y - BAvatar.DEFAULT_AVATAR_SIZE.floatValue() / 2, Align.center);
        container.addActor(groupUser);
    }

    public void initContent() {
        initTitle();
        initSticker();
        initGroupCoinChange();
        initGroupReward();
        initGroupButtons();

        // After a one-second delay, and only on a win while GameData's gameWon value is exactly 1,
        // the screen is asked to show the rating suggestion.
        addAction(Actions.sequence(
            Actions.delay(1),
            Actions.run(new Runnable() {
                @Override
                public void run() {
                    if(isMainPlayerWin){
                            if(GameData.getInstance().userPlayingData.gameWon == 1){
                            // show RateGroup
                            BGame.getInstance().callCurrentScreenMethod("showGroupSuggestRating");
                        }
                    }
                }
            })
        ));
    }

    public void initTitle() {
        BImage title = new BImage(Assets.play.findRegion(isMainPlayerWin ? "victoryBanner" : "defeatBanner"));
        // The banner sits 30 units below the dialog's top edge. The label sits 10 units higher,
        // over the banner.
        title.setPosition(0, dialog.getHeight() / 2 - 30, Align.center);
        container.addActor(title);

        BLabel labelTitle = new BLabel(Assets.font, Util.getTextLocale(isMainPlayerWin ? "playVictory" :  "playDefeat"), Config.COLOR_WHITE, 0.5f);
        labelTitle.setPosition(0, dialog.getHeight() / 2 - 20, Align.center);
        container.addActor(labelTitle);
    }

    public void initSticker() {
        groupSticker = new BGroup();
        groupSticker.setPosition(0, dialog.getHeight() * 0.25f, Align.center);
        container.addActor(groupSticker);

        ActorParticleEffect effect;
        // A win plays the winner sound, a sunshine effect and a victory effect that stops after
        // 2.9 s, plus fireworks 200 units above screen centre. A defeat plays its sound and a
        // defeat effect that stops after 1.9 s.
        if(isMainPlayerWin) {
            Events.playSound(Assets.winnerSound);
            effect = new ActorParticleEffect(Assets.sunshineEffect, true);
            groupSticker.addActor(effect);
            effect = new ActorParticleEffect(Assets.victoryEffect, false);
            groupSticker.addActor(effect);
            effect.setDelayStop(2.9f);
            ParticleEffects.showFireworkEffect(this, Config.CENTER.x, Config.CENTER.y + 200);
        }
        else {
            Events.playSound(Assets.defeatSound);
            effect = new ActorParticleEffect(Assets.defeatEffect, false);
            groupSticker.addActor(effect);
            effect.setDelayStop(1.9f);
        }
    }

    public void initGroupCoinChange() {
        // Shows the main player's coinChange as a yellow coin amount, fading in through BActions.
        labelCoinChange = new BLabelCurrency("COIN", coinChange, 1f, Config.COLOR_YELLOW, false);
        labelCoinChange.setPosition(0, dialog.getHeight() * 0.05f, Align.center);
        container.addActor(labelCoinChange);
        labelCoinChange.addAction(BActions.fadeIn(0.25f, 2));
    }

    public void initGroupReward() {
        groupReward = new BGroup();
        groupReward.setPosition(0, -dialog.getHeight() * 0.13f, Align.center);
        container.addActor(groupReward);

        // Starts empty. The win or defeat branch below fills in the text.
        BLabel labelSuggestWatchAds = new BLabel(Assets.font, "", 0.35f);      
        labelSuggestWatchAds.setPosition(0, 100, Align.center);
        groupReward.addActor(labelSuggestWatchAds);

        BImage sunshine = new BImage(Assets.common.findRegion("sunshine"), 200, 200);
        sunshine.addAction(BActions.rotateForever());
        groupReward.addActor(sunshine);

        // The same button serves both outcomes. Each branch attaches its own touch handler and
        // reward.
        BButton btnWatchAds = new BButton(Assets.common.findRegion("btnGreen"), Config.BTN_SIZE.x, Config.BTN_SIZE.y,Util.getTextLocale("txtWatchAds"), Assets.font, 0.4f, Assets.common.findRegion("btnVideo"));
        btnWatchAds.setPosition(0, -125, Align.center);
        groupReward.addActor(btnWatchAds);
        if(isMainPlayerWin) {
            BImage imgTreasure = new BImage(Assets.common.findRegion("treasure1"), 175, 175);
            imgTreasure.addAction(BActions.shakeAndJump());       
            groupReward.addActor(imgTreasure);
            labelSuggestWatchAds.setText(Util.getTextLocale("playOpenTreasure"));

            Events.touch(btnWatchAds, new RunnableAction() {
                @Override
                public void run() {
                    AdsManager.forceShowRewardedAds("REWARD_COMPLETE_GAME", new Runnable() {
                        @Override
                        public void run() {
                            // Once the ad finishes, the button and hint are removed so the reward
                            // cannot be claimed again. The treasure stops animating and switches
                            // to the "treasure4" image.
                            btnWatchAds.remove();
                            labelSuggestWatchAds.remove();
                            imgTreasure.clearActions();
                            imgTreasure.setDrawable(new TextureRegionDrawable(Assets.common.findRegion("treasure4")));

                            PlatformProxy.getInstance().analyticsController.trackCustomEvent("ads_complete_victory");

                            List<String> possibleRewardType = PlayingTableManager.getListOfRewardType(BoardConfig.tableIndex);
                            List<Double> possibleRewardValue = PlayingTableManager.getListOfRewardValue(BoardConfig.tableIndex);
                            // One index is drawn with bounds 0 and size - 1 and used for both
                            // lists. The type and value lists for the table must therefore have
                            // the same length and matching order.
                            int randomIndex = Util.getRandomNumberInRange(0, possibleRewardType.size() - 1);
                            String rewardType = possibleRewardType.get(randomIndex);
                            Double rewardValue = possibleRewardValue.get(randomIndex);
                
                            claimRewardAfterWatchAds(rewardType, rewardValue);
                        }
                    });
                }
            });
        }
        else {
            BImage imgDiscount = new BImage(Assets.play.findRegion("discount"), 130, 100);
            groupReward.addActor(imgDiscount);
            // The coin refund is a percentage of the bet. For example, a bet of 1000 with a 20
            // percent reduction gives 1000 * 20 / 100 = 200 coins. It is computed once when the
            // group is built, not when the button is tapped.
            double tablePercentageReduce = PlayingTableManager.getTablePercentageReduce(BoardConfig.tableIndex);
            double coinForAds = BoardConfig.betMoney * tablePercentageReduce / 100;
            // The percentage is formatted with the money shortener and inserted into the localized
            // "playDiscount" text.
            labelSuggestWatchAds.setText(String.format(Util.getTextLocale("playDiscount"), Util.convertMoneyToShortString(tablePercentageReduce)));
            Events.touch(btnWatchAds, new RunnableAction() {
                @Override
                public void run() {
                    AdsManager.forceShowRewardedAds("REWARD_COMPLETE_GAME", new Runnable() {
                        @Override
                        public void run() {
                            btnWatchAds.remove();
                            labelSuggestWatchAds.remove();

                            PlatformProxy.getInstance().analyticsController.trackCustomEvent("ads_complete_defeat");

                            claimRewardAfterWatchAds("COIN", coinForAds);
                        }
                    });
                }
            });
        }

        groupReward.addAction(BActions.zoomAndShakeIn(1f));
    }

    void claimRewardAfterWatchAds(String claimedRewardType, Double claimedRewardValue){
        // The reward is credited first. Only then is the screen told an ad was watched and asked
        // to show the claim dialog with the same type and value.
        RewardManager.claimReward(claimedRewardType, claimedRewardValue);
        BGame.getInstance().callCurrentScreenMethod("watchCompleteGameAds");
        BGame.getInstance().callCurrentScreenMethod("showGroupClaimRewardAfterCompleteGame", claimedRewardType, claimedRewardValue);
    }

    public void initGroupButtons() {
        groupButtons = new BGroup();
        // Four buttons sit 120 units apart (x = -180, -60, 60, 180) near the bottom of the dialog.
        groupButtons.setPosition(0, -dialog.getHeight() * 0.4f, Align.center);
        container.addActor(groupButtons);

        BImage btnHome = new BImage(Assets.play.findRegion("btnHome"));
        btnHome.setPosition(- 180, 0, Align.center);
        Events.touch(btnHome, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("complete_back_home");
                BGame.getInstance().callCurrentScreenMethod("backToHome");
            }
        });
        groupButtons.addActor(btnHome);

        BImage btnStore = new BImage(Assets.play.findRegion("btnShop"));
        btnStore.setPosition(- 60, 0, Align.center);
        Events.touch(btnStore, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("complete_open_shop");
                BGame.getInstance().callCurrentScreenMethod("showGroupShop");
            }
        });
        groupButtons.addActor(btnStore);

        BImage btnSelectMode = new BImage(Assets.play.findRegion("btnSelectMode"));
        btnSelectMode.setPosition(60, 0, Align.center);
        Events.touch(btnSelectMode, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("complete_open_selecttable");
                BGame.getInstance().callCurrentScreenMethod("showGroupSelectTable");
            }
        });
        groupButtons.addActor(btnSelectMode);

        BImage btnNewGame = new BImage(Assets.play.findRegion("btnNextGame"));
        btnNewGame.setPosition(180, 0, Align.center);
        Events.touch(btnNewGame, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("complete_new_game");
                // The next game uses the table index from PlayingTableManager to look up its value
                // in the remote config list, so that index must be within LIST_OF_TABLE_VALUE.
                Integer tableAvailableToPlay = PlayingTableManager.getTableAvailableToPlay();
                Double tableValue = GameData.getInstance().remoteConfigData.LIST_OF_TABLE_VALUE.get(tableAvailableToPlay);
                BGame.getInstance().callCurrentScreenMethod("startNewGame", tableAvailableToPlay, tableValue);
            }
        });
        groupButtons.addActor(btnNewGame);

        groupButtons.addAction(BActions.fadeIn(0.25f, 2));
    }

    public void updateUserCurrency(String currencyType) {
        // Refreshes only the matching header amount. Any type other than "COIN" or "DIAMOND"
        // changes nothing.
        if("COIN".equals(currencyType)) {
           groupUser.updateUserCoin();
        }
        else if("DIAMOND".equals(currencyType)) {
           groupUser.updateUserDiamond();
        }
    }

}
