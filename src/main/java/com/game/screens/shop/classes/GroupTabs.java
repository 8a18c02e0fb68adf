/*
 * Builds the shop's tab panel: a strip of three titles and a content area that shows one of three
 * tabs at a time. init creates all three tabs up front from GameData's owned and equipped items
 * and the remote price lists. changeTab then only swaps which tab is attached to groupTabContent,
 * so a tab keeps its cells and scroll position while hidden. A single imgTag actor marks the
 * active title and is moved from one title group to another. Tab index 0, 1 and 2 mean frame, back
 * card and background in both the title loop and changeTab.
 */
package com.game.screens.shop.classes;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.management.DataConfig;
import com.game.storage.GameData;

import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GroupTabs extends BGroup {
    public Vector2 TAB_TITLE_SIZE = new Vector2(210, 70);
    public Vector2 TAB_SIZE;
    public Vector2 TAB_CONTENT_SIZE;
    public List<BGroup> tabsTitle = new ArrayList<>();
    public List<String> tabsString;
    public BImage imgTag;
    public BGroup groupTabsTitle;
    public BGroup groupTabContent;
    public GroupShop shop;

    /**
     * Starts at -1 so that the first changeTab(0) differs from it and actually attaches a tab.
     */
    public Integer currentTab = -1;

    public GroupTab frameTab;
    public GroupTab backCardTab;
    public BackgroundTab backgroundTab;

    /**
     * The enum's declaration order does not match the tab indexes, so tab numbers are never taken
     * from ordinal().
     */
    public enum SHOP_TAB {
        BACK_CARD, FRAME, BACKGROUND;
    }

    public GroupTabs(GroupShop shop) {
        // The panel is 85% of the screen height, and the content area is 90% of the panel in each
        // dimension.
        TAB_SIZE = new Vector2(Config.WIDTH, Config.HEIGHT*0.85f);
        TAB_CONTENT_SIZE = new Vector2(TAB_SIZE.x*0.9f, TAB_SIZE.y*0.9f);

        String[] items = new String[] { "Frame", "Card", "Background" };
        tabsString = new ArrayList<>(Arrays.asList(items));

        this.shop = shop;
        init();
    }

    public void init() {
        BImage imgTabBackground = new BImage(Assets.shop.findRegion("tabBackground"), TAB_SIZE.x, TAB_SIZE.y);
        imgTabBackground.setPosition(Config.CENTER.x, TAB_SIZE.y, Align.top);
        // Decorative layers ignore touches, so touches reach the title groups and tab content.
        imgTabBackground.setTouchable(Touchable.disabled);
        addActor(imgTabBackground);

        BImage imgTabTitleBackground = new BImage(Assets.shop.findRegion("tagBar"), TAB_SIZE.x, TAB_TITLE_SIZE.y*1.08f);
        imgTabTitleBackground.setPosition(Config.CENTER.x, TAB_SIZE.y, Align.top);
        imgTabTitleBackground.setTouchable(Touchable.disabled);
        addActor(imgTabTitleBackground);

        initTabsTitle();

        groupTabContent = new BGroup();
        // Each offset is half of the 10% margin between the panel and its content, which is 5% of
        // the panel size.
        groupTabContent.setPosition((TAB_SIZE.x - TAB_CONTENT_SIZE.x)/2, (TAB_SIZE.y - TAB_CONTENT_SIZE.y)/2, Align.center);
        addActor(groupTabContent);

        initFrameTab();
        initBackCardTab();
        initBackgroundTab();

        // Must run after the three tabs are built, because it attaches one of them.
        changeTab(0);
    }

    public void initTabsTitle() {
        groupTabsTitle = new BGroup();
        groupTabsTitle.setPosition(Config.CENTER.x, TAB_SIZE.y - TAB_TITLE_SIZE.y/2, Align.center);
        addActor(groupTabsTitle);

        imgTag = new BImage(Assets.shop.findRegion("tagActive"));
        // The tag's bottom lines up with the bottom edge of a title cell.
        imgTag.setPosition(0, -TAB_TITLE_SIZE.y/2, Align.bottom);

        for (int i=0; i<tabsString.size(); i++) {
            BGroup groupNav = new BGroup();
            // For three titles the x offsets are -215, 0 and 215 (width 210 plus a 5-pixel gap),
            // centered on the middle title.
            groupNav.setPosition((i - 1)*(TAB_TITLE_SIZE.x + 5), 0, Align.center);
            groupTabsTitle.addActor(groupNav);

            BImage imgBackground = new BImage(Assets.shop.findRegion("bgTabTitle"), TAB_TITLE_SIZE.x, TAB_TITLE_SIZE.y);
            groupNav.addActor(imgBackground);

            BLabel labelTitle = new BLabel(Assets.font, tabsString.get(i), 0.4f);
            labelTitle.setPosition(0, 0, Align.center);
            groupNav.addActor(labelTitle);

            // currentTab is still -1 during init, so no title gets the tag here; changeTab(0)
            // attaches it.
            if (i == currentTab)
                groupNav.addActor(imgTag);

            tabsTitle.add(groupNav);

            final Integer index = i;
            Events.touch(groupNav, new RunnableAction() {
                public void run() {
                    changeTab(index);
                }
            });
        }
    }

    public void changeTab(final Integer index) {
        // Selecting the tab that is already shown does nothing.
        if (currentTab != index) {
            currentTab = index;
            changeTabTitleActive(index);

            // Detaches the previous tab without discarding it; the tab stays referenced by its
            // field and can be reattached later.
            groupTabContent.clearChildren();
            if (index == 0) {
                groupTabContent.addActor(frameTab);
            } else if (index == 1) {
                groupTabContent.addActor(backCardTab);
            } else {
                groupTabContent.addActor(backgroundTab);
            }
        }
    }

    public void changeTabTitleActive(final Integer index) {
        // Detaches the tag from whichever title holds it, so there is only ever one marked title.
        imgTag.remove();

        for (int i=0; i<tabsTitle.size(); i++) {
            if (i == index) {
                tabsTitle.get(i).addActor(imgTag);
            }
        }
    }

    public void initFrameTab() {
        frameTab = new GroupTab(shop, SHOP_TAB.FRAME,
                GameData.getInstance().userItemsData.frames,
                GameData.getInstance().userItemsData.frameEquipped,
                DataConfig.LIST_OF_FRAME,
                GameData.getInstance().remoteConfigData.LIST_OF_FRAME_PRICE,
                GameData.getInstance().remoteConfigData.LIST_OF_FRAME_CURRENCY_TYPE,
                Assets.frame,
                TAB_CONTENT_SIZE);
    }

    public void initBackCardTab() {
        backCardTab = new GroupTab(shop, SHOP_TAB.BACK_CARD,
                GameData.getInstance().userItemsData.backCards,
                GameData.getInstance().userItemsData.backCardEquipped,
                DataConfig.LIST_OF_BACK_CARD,
                GameData.getInstance().remoteConfigData.LIST_OF_BACK_CARD_PRICE,
                GameData.getInstance().remoteConfigData.LIST_OF_BACK_CARD_CURRENCY_TYPE,
                Assets.backcard,
                TAB_CONTENT_SIZE);
    }

    public void initBackgroundTab() {
        backgroundTab = new BackgroundTab(shop, SHOP_TAB.BACKGROUND,
                GameData.getInstance().userItemsData.backgrounds,
                GameData.getInstance().userItemsData.backgroundEquipped,
                DataConfig.LIST_OF_BACKGROUND,
                GameData.getInstance().remoteConfigData.LIST_OF_BACKGROUND_PRICE,
                GameData.getInstance().remoteConfigData.LIST_OF_BACKGROUND_CURRENCY_TYPE,
                null,
                TAB_CONTENT_SIZE);
    }

    /**
     * Called after an ad reward so that every tab's button reflects the shared daily claim count.
     */
    public void updateButtonViewAds() {
        frameTab.updateButtonViewAds();
        backCardTab.updateButtonViewAds();
        backgroundTab.updateButtonViewAds();
    }
}
