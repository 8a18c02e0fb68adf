/*
 * Offers ways to get more of one item type inside a dialog: an optional free row paid for by a
 * rewarded ad, followed by one row per pack bought with diamonds. Pack sizes and prices come from
 * ItemManager when the dialog is built and are paired by index. A purchase or ad reward grants the
 * items, sends an analytics event, calls the current screen's showGroupClaimItemAfterBought, and
 * closes the dialog with the board left paused; the plain hide() closes it and unpauses.
 */
package com.game.screens.playing.classes.item;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.BGame;
import com.game.Events;
import com.game.classes.commongroups.BButtonBuyItem;
import com.game.classes.commongroups.BDialog;
import com.game.management.AdsManager;
import com.game.management.ItemManager;
import com.game.screens.playing.data.BoardConfig;
import com.game.storage.GameData;

import core.sdk.component.BButton;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;
import core.sdk.platform.PlatformProxy;

import java.util.ArrayList;
import java.util.List;

import static com.game.Assets.font;
import static com.game.Config.BTN_SIZE;
import static core.classes.Util.convertMoneyToShortString;
import static core.classes.Util.getTextLocale;

public class GroupBuyItems extends BDialog {
	BGroup groupItems;
	String itemType;
	BLabel labelMessage;

	List<BGroup> listOfGroupItem;

	List<Double> listOfItemPack;

	/**
	 * Must be at least as long as listOfItemPack, since initGroupItems reads a price at every pack
	 * index.
	 */
	List<Double> listOfItemPackPrice;

	public GroupBuyItems(String itemType) {
		super(Assets.common.findRegion("dialogShort"), false, false);

		this.itemType = itemType;
		listOfItemPack = ItemManager.getListOfItemPack(itemType);
		listOfItemPackPrice = ItemManager.getListOfItemPackPrice(itemType);

		initContent();
	}

	void initContent() {
		labelTitle.setText(getTextLocale("shopBuyItemTitle"));

		String messageLabel = getTextLocale("shopBuyItemsCheaper");

		// The ad line is added only when a reward is available right now, matching the ad row that
		// initGroupItems adds under the same check.
		if (AdsManager.checkAdsRewardAvailable()) {
			messageLabel = String.format(
					"%s\n%s",
					messageLabel, getTextLocale("shopWatchAdsGetFreeItem")
			                            );
		}

		labelMessage = new BLabel(font, messageLabel, Color.WHITE, .5f);
		labelMessage.setPosition(0, dialog.getHeight() * .25f, Align.center);
		container.addActor(labelMessage);

		initGroupItems();
	}

	void initGroupItems() {
		listOfGroupItem = new ArrayList<>();

		if (AdsManager.checkAdsRewardAvailable()) {
			BGroup bGroup = createGroupWatchAdsToGetItem(1);
			listOfGroupItem.add(bGroup);
		}

		for (int i = 0; i < listOfItemPack.size(); i++) {
			BGroup bGroup = createGroupBuyingItem(listOfItemPack.get(i), listOfItemPackPrice.get(i));
			listOfGroupItem.add(bGroup);
		}

		groupItems = new BGroup();
		groupItems.setPosition(0, -dialog.getHeight() * .15f, Align.center);
		container.addActor(groupItems);

		for (int i = 0; i < listOfGroupItem.size(); i++) {
			// Rows are stacked 100 units apart, centred on groupItems, with the first on top. With
			// 3 rows the factors are 1.5-0-0.5 = 1, then 0, then -1, giving y values of 100, 0 and
			// -100.
			listOfGroupItem.get(i).setPosition(0, (listOfGroupItem.size() / 2f - i - .5f) * 100, Align.center);
			groupItems.addActor(listOfGroupItem.get(i));
		}
	}

	BGroup createGroupBuyingItem(double itemCount, Double itemPrice) {
		BGroup bGroup = new BGroup();

		BImage imgItem = new BImage(ItemManager.getItemRegionAsset(itemType));
		imgItem.setPosition(-dialog.getWidth() / 3, 0, Align.center);
		bGroup.addActor(imgItem);

		BLabel lbBonus = new BLabel(font, String.format("x %s", convertMoneyToShortString(itemCount)), .5f);
		lbBonus.setPosition(-dialog.getWidth() / 3 + imgItem.getWidth(), 0, Align.left);
		lbBonus.setAlignment(Align.left);
		bGroup.addActor(lbBonus);

		BButtonBuyItem buttonBuyItem = new BButtonBuyItem("DIAMOND", itemPrice);
		buttonBuyItem.setPosition(dialog.getWidth() / 4, 0, Align.center);
		bGroup.addActor(buttonBuyItem);

		Events.touch(buttonBuyItem, new RunnableAction() {
			@Override
			public void run() {
				// The balance is checked at tap time, not when the row was built; a price above
				// the current diamonds only shows an alert and changes nothing.
				if (GameData.getInstance().userData.diamond < itemPrice) {
					Events.alert(
							BGame.getInstance().getCurrentScreen().overlayStage,
							getTextLocale("txtNotEnoughDiamond")
					            );
				} else {
					GameData.getInstance().userData.changeDiamond(-itemPrice);
					// The pack size is cast to int, which drops any fraction. The analytics name
					// below uses the double, so a pack of 5 is tracked with the suffix 5.0.
					ItemManager.changeItem(itemType, (int) itemCount);

					PlatformProxy.getInstance().analyticsController.trackCustomEvent("buy_" + itemType + "_" + itemCount);

					BGame.getInstance().callCurrentScreenMethod("showGroupClaimItemAfterBought", itemType, itemCount);
					// hide(false) sets BoardConfig.isPause to true after the fade, so the board
					// stays paused once this dialog closes.
					hide(false);
				}
			}
		});

		return bGroup;
	}

	BGroup createGroupWatchAdsToGetItem(double itemCount) {
		BGroup bGroup = new BGroup();

		BImage imgItem = new BImage(ItemManager.getItemRegionAsset(itemType));
		imgItem.setPosition(-dialog.getWidth() / 3, 0, Align.center);

		bGroup.addActor(imgItem);

		BLabel lbBonus = new BLabel(font, String.format("x %s", convertMoneyToShortString(itemCount)), .5f);
		lbBonus.setPosition(-dialog.getWidth() / 3 + imgItem.getWidth(), 0, Align.left);
		lbBonus.setAlignment(Align.left);
		bGroup.addActor(lbBonus);

		BButton buttonWatchAds = new BButton(Assets.common.findRegion("btnGreen"), BTN_SIZE.x, BTN_SIZE.y,
		                                     getTextLocale("txtWatchAds"), font,
		                                     0.4f,
		                                     Assets.common.findRegion("btnVideo")
		);
		buttonWatchAds.setPosition(dialog.getWidth() / 4, 0, Align.center);
		bGroup.addActor(buttonWatchAds);

		Events.touch(buttonWatchAds, new RunnableAction() {
			@Override
			public void run() {
				// Nothing is granted on tap; the grant of a single item happens only when
				// AdsManager runs this callback.
				AdsManager.showRewardedAds("REWARD_FREE_REWARD", new Runnable() {
					@Override
					public void run() {
						ItemManager.changeItem(itemType, (int) itemCount);
						PlatformProxy.getInstance().analyticsController.trackCustomEvent("ads_free_item");
						BGame.getInstance().callCurrentScreenMethod("showGroupClaimItemAfterBought", itemType, itemCount);
						hide(false);
					}
				});
			}
		});

		return bGroup;
	}

	@Override
	public void hide() {
		hide(true);
	}

	/**
	 * The flag is inverted into the pause state: true resumes the board, false keeps it paused.
	 */
	public void hide(boolean isResumeGame) {
		hide(new Runnable() {
			@Override
			public void run() {
				BoardConfig.isPause = !isResumeGame;
			}
		});
	}
}
