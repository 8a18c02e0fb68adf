/*
 * Shop tab that lists backgrounds and builds on GroupTab's shared logic. It sets larger item sizes
 * and builds a button row with a rewarded-ad button that grants puzzle currency and a puzzle
 * wallet. Each item cell is drawn with an Equipped, Equip or Buy control. It also disables the ad
 * button once the daily limit is reached or no ad is ready, and shows a claim popup with a
 * background's preview.
 */
package com.game.screens.shop.classes;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.BWallet;
import com.game.management.AdsManager;
import com.game.management.BackgroundManager;
import com.game.storage.GameData;

import core.classes.BActions;
import core.classes.Util;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.platform.PlatformProxy;

import java.util.List;

public class BackgroundTab extends GroupTab {
    public BWallet groupPuzzle;

    public BackgroundTab(GroupShop shop, GroupTabs.SHOP_TAB shopTab, List<String> listItemOfUser, String itemUserEquipped, List<String> listItem, List<Double> listItemPrice, List<String> listItemPriceType, TextureAtlas itemAtlas, Vector2 TAB_CONTENT_SIZE) {
        super(shop, shopTab, listItemOfUser, itemUserEquipped, listItem, listItemPrice, listItemPriceType, itemAtlas, TAB_CONTENT_SIZE);
    }

    @Override
    public void updateDataForChildren() {
        // Cell and frame sizes used by createGroupItem. Each cell is 20 wider and 40 taller than
        // its frame, which leaves a margin under the frame.
        ITEM_SIZE = new Vector2(220, 320);
        ITEM_BOX_SIZE = new Vector2(200, 280);
    }

    @Override
    public void initGroupButtons() {
        groupButtons = new BGroup();
        groupButtons.setPosition(TAB_CONTENT_SIZE.x / 2, Config.BTN_LARGE_SIZE.y / 2, Align.center);
        addActor(groupButtons);

        buttonWatchAds = new ButtonWatchAds("PUZZLE", GameData.getInstance().remoteConfigData.SHOP_PUZZLE_GIVEAWAY);
        // The ad button at -125 and the wallet at +125 sit side by side around the centre of
        // groupButtons.
        buttonWatchAds.setPosition(-125, 0, Align.center);
        groupButtons.addActor(buttonWatchAds);
        Events.touch(buttonWatchAds, new RunnableAction() {
            @Override
            public void run() {
                // Runs only after the rewarded ad reports success. It grants the giveaway, counts
                // one more free claim for today, then asks the shop to refresh ad buttons and show
                // the reward popup.
                AdsManager.showRewardedAds("REWARD_FREE_REWARD", new Runnable() {
                    @Override
                    public void run() {
                        PlatformProxy.getInstance().analyticsController.trackCustomEvent("ads_shop_puzzle");
                        GameData.getInstance().userData.changePuzzle(GameData.getInstance().remoteConfigData.SHOP_PUZZLE_GIVEAWAY);

                        GameData.getInstance().shopData.claimedFreePuzzle();
                        shop.fireUpdateButtonViewAdsEvent();
                        shop.fireShowGroupClaimRewardEvent("PUZZLE", GameData.getInstance().remoteConfigData.SHOP_PUZZLE_GIVEAWAY);
                    }
                });
            }
        });
        updateButtonViewAds();

        groupPuzzle = new BWallet(Assets.common.findRegion("coinPad"), Assets.common.findRegion("puzzle"), Util.convertMoneyToShortString(GameData.getInstance().userData.puzzle.doubleValue()));
        groupPuzzle.setPosition(125, 0, Align.center);
        groupButtons.addActor(groupPuzzle);
    }

    @Override
    public BGroup createGroupItem(Integer index) {
        BGroup groupContainer = new BGroup();
        groupItems.add(groupContainer);

        BGroup groupItem = new BGroup();
        // Centres the frame across the cell and pins it to the top. With a cell height of 320 and
        // a frame height of 280, the frame's center sits at y = 320 - 140 = 180.
        groupItem.setPosition(ITEM_SIZE.x / 2, ITEM_SIZE.y - ITEM_BOX_SIZE.y / 2, Align.center);
        groupContainer.addActor(groupItem);

        {
            BImage imgFrame = new BImage(Assets.shop.findRegion("itemBoxLarge"), ITEM_BOX_SIZE.x, ITEM_BOX_SIZE.y);
            groupItem.addActor(imgFrame);
        }

        {
            // The 115x200 preview is raised 20 units inside the frame, leaving space below it for
            // the item's button.
            BImage imgItem = new BImage(BackgroundManager.backgrounds.get(LIST_OF_ITEM.get(index)), 115, 200);
            imgItem.setPosition(0, 20, Align.center);
            groupItem.addActor(imgItem);
        }

        {
            // Equipped is checked before owned, so the equipped background never shows an Equip
            // button. Items that are neither equipped nor owned get a Buy button.
            if(itemUserEquipped.equals(LIST_OF_ITEM.get(index))) {
                initBtnEquipped(index);
            } else if (listItemOfUser.contains(LIST_OF_ITEM.get(index))) {
                initBtnEquip(index);
            } else {
                initBtnBuy(index);
            }
        }

        groupContainer.setSize(ITEM_SIZE.x, ITEM_SIZE.y);

        return groupContainer;
    }

    @Override
    public void updateButtonViewAds() {
        // Only disables, never re-enables. With 3 free videos per day and 3 claimed, or with no
        // rewarded ad available, the button greys out.
        if(GameData.getInstance().shopData.freePuzzleVideoClaimed >= GameData.getInstance().shopData.freePuzzleVideoPerDay
                || !AdsManager.checkAdsRewardAvailable()) {

            buttonWatchAds.disable();
        }
    }

    @Override
    public void showGroupClaimNewItem(Integer index) {
        GroupClaimNewItem groupClaimNewItem = new GroupClaimNewItem(
                BackgroundManager.backgrounds.get(LIST_OF_ITEM.get(index))
        );
        shop.addActor(groupClaimNewItem);
    }

    /**
     * Refreshes the wallet text from the user's current puzzle count, then plays a pulse animation
     * and the wallet sound as feedback.
     */
    public void updateUserPuzzle() {
        groupPuzzle.setText(Util.convertMoneyToShortString(GameData.getInstance().userData.puzzle));

        groupPuzzle.addAction(BActions.updateScaleUp());

        Events.playSound(Assets.walletChangeSound);
    }
}
