/*
 * Shows the list of playing tables in a dialog, lets the player switch to an owned table or buy a
 * locked one with coins, and starts a game on the chosen table. The selection is kept in
 * tableSelected and valueOfTableSelected. initData seeds them from PlayingTableManager and the
 * remote config value list. clickedTable updates them, either at once or from a purchase
 * confirmation callback, and the begin button reads them. initData must run before initContent,
 * because the row loop compares each index with tableSelected.
 */
package com.game.screens.home.classes.selecttable;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.BGame;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.BDialog;
import com.game.classes.commongroups.GroupUser;
import com.game.management.DataConfig;
import com.game.management.PlayingTableManager;
import com.game.screens.shop.classes.GroupClaimNewItem;
import com.game.screens.shop.classes.GroupConfirmBuyItem;
import com.game.storage.GameData;

import core.classes.Util;
import core.sdk.component.BButton;

import java.util.ArrayList;
import java.util.List;

public class GroupSelectTable extends BDialog
{
    BButton btnBegin;

    List<GroupTable> groupTables;

    ScrollPane scrollPane;
    Table tableContainer;
    Table tableScroll;

    /**
     * The scroll viewport is exactly one row wide and 70% of the screen tall.
     */
    Vector2 SCROLL_SIZE = new Vector2(GroupTable.SIZE.x, Config.HEIGHT * 0.7f);

    // data
    Integer tableSelected;
    /**
     * The begin button multiplies this by the remote bet multiplier to get the coins needed to
     * start.
     */
    Double valueOfTableSelected;

    GroupConfirmBuyItem groupConfirmBuyItem;

    public GroupSelectTable()
    {
        super(false, false);
        initData();
        initContent();
    }

    void initData()
    {
        tableSelected = PlayingTableManager.getTableAvailableToPlay();
        valueOfTableSelected = GameData.getInstance().remoteConfigData.LIST_OF_TABLE_VALUE.get(tableSelected);
    }

    public void initContent()
    {
        dialog.setVisible(false);

        labelTitle.setText(Util.getTextLocale("selectTableTitle"));
        imgBackgroundTitle.setPosition(0, Config.HEIGHT * 0.375f, Align.center);

        backgroundOpacity.setOpacity(0.95f);

        labelTitle.setPosition(0, Config.HEIGHT * 0.375f + 10, Align.center);
        
        tableScroll = new Table();
        groupTables = new ArrayList<>();
        // One GroupTable per entry, each on its own row, so the list is vertical. The loop index
        // equals the row's position in groupTables, which is why groupTables.get(tableIndex) finds
        // the matching row later.
        for (int i = 0; i < PlayingTableManager.LIST_OF_TABLE.size(); i++)
        {
            GroupTable groupTable = new GroupTable(i);
            groupTable.setSize(GroupTable.SIZE.x, GroupTable.SIZE.y);
            groupTables.add(groupTable);
            tableScroll.add(groupTable);
            tableScroll.row();

            // The Integer is unboxed here, so the comparison is numeric.
            if (i == tableSelected)
            {
                groupTable.showSelected();
            }

            // The loop variable is copied into a final local so the anonymous action can capture
            // it.
            final int tableIndexFinal = i;
            Events.touchWithoutEffect(groupTable, new RunnableAction()
            {
                @Override
                public void run() 
                {
                    clickedTable(tableIndexFinal);
                }
            });
        }

        // create list
        scrollPane = new ScrollPane(tableScroll);
        // The vertical scrollbar is forced even when all rows fit; horizontal scrolling is not
        // forced.
        scrollPane.setForceScroll(false, true);
        scrollPane.setFillParent(true);

        tableContainer = new Table();
        tableContainer.add(scrollPane);
        tableContainer.setSize(SCROLL_SIZE.x, SCROLL_SIZE.y);
        tableContainer.setPosition(0, -50, Align.center);
        container.addActor(tableContainer);

        initBtnPlay();
    }

    /**
     * An owned table is equipped and selected at once. Otherwise the player must have enough coins
     * and must own the previous table in the list, and only then does a buy confirmation appear.
     */
    void clickedTable(final Integer tableIndex)
    {
        final Double tableValue = PlayingTableManager.getTableValue(tableIndex);
        final String tableAssetRegion = PlayingTableManager.getTableAssetRegion(tableIndex);

        // Ownership is checked by the table's asset region name, the same key that equipTable and
        // addNewTable use.
        if (GameData.getInstance().userItemsData.tables.contains(tableAssetRegion))
        {
            GameData.getInstance().userItemsData.equipTable(tableAssetRegion);
            updateTableSelected(tableIndex);
            tableSelected = tableIndex;
            valueOfTableSelected = tableValue;
            System.out.println(valueOfTableSelected);
        }
        else
        {
            // Example: a table priced 500 with 300 coins shows the not-enough-coin alert and
            // leaves the selection unchanged.
            if (GameData.getInstance().userData.coin < tableValue)
            {
                Events.alert(BGame.getInstance().getCurrentScreen().stage, Util.getTextLocale("txtNotEnoughCoin"));
            }
            else
            {
                // Tables unlock in list order, so the entry at tableIndex - 1 must already be
                // owned.
                String tableShouldBefore = PlayingTableManager.LIST_OF_TABLE.get(tableIndex - 1);
                if (!GameData.getInstance().userItemsData.tables.contains(tableShouldBefore))
                {
                    Events.alert(BGame.getInstance().getCurrentScreen().stage, Util.getTextLocale("selectTableUnlockInOrder"));
                }
                else
                {
                    // The steps in this callback run only when the player confirms. They add the
                    // table, deduct the price, show the claim popup, refresh the coin display,
                    // remove the row's lock and then select the new table.
                    addActor(groupConfirmBuyItem = new GroupConfirmBuyItem(tableValue, "COIN", new Runnable() 
                    {
                        public void run() 
                        {
                            // add table
                            GameData.getInstance().userItemsData.addNewTable(DataConfig.LIST_OF_TABLE.get(tableIndex));
                            // change coin
                            GameData.getInstance().userData.changeCoin(-tableValue);
                            // claim new table
                            initGroupClaimNewItem(tableIndex);
                            // update user
                            GroupUser.getInstance().updateUserCoin();
                            // update table locked
                            groupTables.get(tableIndex).updateWhenBuySuccess();
                            // change table selected
                            GameData.getInstance().userItemsData.equipTable(tableAssetRegion);
                            // This must run before the field is overwritten, because it reads the
                            // old tableSelected to clear the old row's highlight.
                            updateTableSelected(tableIndex);
                            tableSelected = tableIndex;
                            valueOfTableSelected = tableValue;
                        }
                    }));
                    groupConfirmBuyItem.show();
                }
            }
        }
    }

    void initBtnPlay()
    {
        btnBegin = new BButton(Assets.common.findRegion("btnGreen"), Config.BTN_LARGE_SIZE.x, Config.BTN_LARGE_SIZE.y, Util.getTextLocale("selectableBegin"), Assets.font, Config.BTN_LARGE_FONT_SCALE);
        btnBegin.setPosition(0, -Config.HEIGHT * 0.45f, Align.center);
        container.addActor(btnBegin);

        Events.touch(btnBegin, new RunnableAction() 
        {
            public void run() 
            {
                // Example: a table value of 1000 and a multiplier of 3 require 3000 coins.
                Double coinNeed = valueOfTableSelected * GameData.getInstance().remoteConfigData.MULTIPLIER_BET_MONEY_TO_START;

                if (GameData.getInstance().userData.coin < coinNeed)
                {
                    Events.alert(
                        BGame.getInstance().getCurrentScreen().stage, 
                        String.format(Util.getTextLocale("selectTableCoinToStart"), Util.convertMoneyToShortString(coinNeed))
                    );
                }
                else
                {
                    // Invokes the current screen's startNewGame by name, passing the selected
                    // index and its value.
                    BGame.getInstance().callCurrentScreenMethod("startNewGame", tableSelected, valueOfTableSelected);
                } 
            }
        });
    }

    /**
     * The parameter shadows the field, so this.tableSelected is still the previous selection when
     * its highlight is hidden. If both are the same index, hiding and then showing leaves that row
     * highlighted.
     */
    void updateTableSelected(Integer tableSelected)
    {
        groupTables.get(this.tableSelected).hideSelected();
        groupTables.get(tableSelected).showSelected();
        this.tableSelected = tableSelected;
    }

    void initGroupClaimNewItem(Integer tableIndex)
    {
        // The claim popup shows the purchased table's image, taken from the DataConfig list entry
        // for that index.
        addActor(new GroupClaimNewItem(Assets.selecttable.findRegion(DataConfig.LIST_OF_TABLE.get(tableIndex))));
    }
}
