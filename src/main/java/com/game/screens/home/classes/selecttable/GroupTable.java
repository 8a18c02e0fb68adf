/*
 * Draws one selectable table row. It shows the table image, its coin price, a coin-reduction line,
 * a treasure line with reward icons, and a selection frame that GroupSelectTable toggles. initData
 * loads every per-index value from PlayingTableManager before initContent builds the actors, since
 * the actors are built from those values. When the player's owned tables lack this table's asset
 * region, checkTableUnlock adds a lock overlay and tints the content; updateWhenBuySuccess undoes
 * both after a purchase.
 */
package com.game.screens.home.classes.selecttable;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.classes.commongroups.BLabelCurrency;
import com.game.classes.commongroups.BRewardItem;
import com.game.management.CurrencyManager;
import com.game.management.PlayingTableManager;
import com.game.storage.GameData;

import core.classes.Util;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

import java.util.List;

public class GroupTable extends BGroup
{
    /**
     * GroupSelectTable also uses SIZE.x as the scroll width.
     */
    public static Vector2 SIZE = new Vector2(680, 260);
    /**
     * Inset on each side of the inner box. With SIZE 680×260 the box is 650×230.
     */
    public static Vector2 PADDING = new Vector2(15, 15);

    public Integer index;

    BGroup container;

    BImage imgTableBox;
    BImage imgTable;
    BImage imgSelected;

    BLabelCurrency labelTableValue;

    BGroup groupWinningFeature;
    BGroup groupLosingFeature;
    BGroup groupLock;

    BGroup groupTableValue;

    // data
    List<String> LIST_OF_REWARD_TYPE;
    List<Double> LIST_OF_REWARD_VALUE;
    Double percentageReduce;
    String tableAssetRegion;
    Double value;

    public GroupTable(Integer index)
    {
        this.index = index;
        initData();
        initContent();
    }

    void initData()
    {
        LIST_OF_REWARD_TYPE = PlayingTableManager.getListOfRewardType(index);
        LIST_OF_REWARD_VALUE = PlayingTableManager.getListOfRewardValue(index);
        percentageReduce = PlayingTableManager.getTablePercentageReduce(index);
        tableAssetRegion = PlayingTableManager.getTableAssetRegion(index);
        value = PlayingTableManager.getTableValue(index);
    }

    void initContent()
    {
        container = new BGroup();
        // The content group sits at the row's center, so child positions below are offsets from
        // that center.
        container.setPosition(SIZE.x / 2, SIZE.y / 2, Align.center);
        addActor(container);

        // The frame is added before the box so it is drawn behind it and shows as a border. It
        // starts hidden.
        imgSelected = new BImage(Assets.selecttable.findRegion("selectedBox"), SIZE.x, SIZE.y);
        container.addActor(imgSelected);
        hideSelected();

        imgTableBox = new BImage(Assets.selecttable.findRegion("tableBox"), SIZE.x - PADDING.x * 2, SIZE.y - PADDING.y * 2);
        container.addActor(imgTableBox);

        imgTable = new BImage(Assets.selecttable.findRegion(tableAssetRegion), 220, 160);
        imgTable.setPosition(-200, 25, Align.center);
        container.addActor(imgTable);

        labelTableValue = new BLabelCurrency("COIN", value, 0.8f);
        labelTableValue.setPosition(-200, -80, Align.center);
        container.addActor(labelTableValue);

        groupLosingFeature = new BGroup();
        groupLosingFeature.setPosition(-20, 65, Align.center);
        container.addActor(groupLosingFeature);
        // currency icon
        BImage imgCurrencyPercentageReduce = CurrencyManager.getCurrencyImageWithWidthSize("COIN", 50);
        imgCurrencyPercentageReduce.setPosition(0, 0, Align.center);
        groupLosingFeature.addActor(imgCurrencyPercentageReduce);
        // label
        BLabel labelPecentageReduce = new BLabel(Assets.font, String.format(Util.getTextLocale("selectTablePercentageReduce"), Util.convertMoneyToShortString(percentageReduce)), 0.35f);
        labelPecentageReduce.setPosition(50, 0, Align.left);
        labelPecentageReduce.setAlignment(Align.left);
        groupLosingFeature.addActor(labelPecentageReduce);

        groupWinningFeature = new BGroup();
        groupWinningFeature.setPosition(-20, 0, Align.center);
        container.addActor(groupWinningFeature);
        // treasure icon
        BImage imgTreasure = new BImage(Assets.selecttable.findRegion("treasure"), 80, 80);
        imgTreasure.setPosition(0, 0, Align.center);
        groupWinningFeature.addActor(imgTreasure);
        // treasure label
        BLabel labelTreasure = new BLabel(Assets.font, Util.getTextLocale("selectTableTreasureAppear"), 0.35f);
        labelTreasure.setPosition(50, 0, Align.left);
        labelTreasure.setAlignment(Align.left);
        groupWinningFeature.addActor(labelTreasure);
            // init list reward
            initListRewardOnTreasure();

        checkTableUnlock();
    }

    void initListRewardOnTreasure()
    {
        final BGroup groupListReward = new BGroup();
        groupListReward.setPosition(190, -75, Align.center);
        groupWinningFeature.addActor(groupListReward);
        for (int i = 0; i < LIST_OF_REWARD_TYPE.size(); i++)
        {
            BRewardItem rewardItem = new BRewardItem(LIST_OF_REWARD_TYPE.get(i), LIST_OF_REWARD_VALUE.get(i));
            rewardItem.setScale(0.6f);
            // The icons are spaced 65 apart around the list's center. Example: with 3 rewards the
            // offsets are (0 − 1.5)·65 = −97.5, −32.5 and 32.5.
            rewardItem.setPosition((i - LIST_OF_REWARD_TYPE.size() / 2.0f) * 65, 0, Align.center);
            groupListReward.addActor(rewardItem);
        }
    }

    void checkTableUnlock()
    {
        // The lock group is added to the row itself, beside the content group, and centered on the
        // row.
        if (!GameData.getInstance().userItemsData.tables.contains(tableAssetRegion))
        {
            groupLock = new BGroup();
            groupLock.setPosition(SIZE.x / 2, SIZE.y / 2, Align.center);
            addActor(groupLock);

            BImage imgLock = new BImage(Assets.selecttable.findRegion("lock"), 1.5f);
            imgLock.setPosition(0, 25, Align.center);
            groupLock.addActor(imgLock);

            BLabel labelLock = new BLabel(Assets.font, "Tab to unlock!", 0.5f);
            labelLock.setPosition(0, -50, Align.center);
            groupLock.addActor(labelLock);

            // Tints the content with the disabled color; updateWhenBuySuccess sets it back to
            // white.
            container.setColor(Config.COLOR_DISABLE);
        }
    }

    /**
     * Expects groupLock to exist, and checkTableUnlock creates it only for tables the player did
     * not own when the row was built.
     */
    public void updateWhenBuySuccess()
    {
        groupLock.remove();
        container.setColor(Config.COLOR_WHITE);
    }

    public void hideSelected()
    {
        imgSelected.setVisible(false);
    }

    public void showSelected()
    {
        imgSelected.setVisible(true);
    }
}
