/*
 * Horizontal picker of every avatar in DataConfig.LIST_OF_AVATAR, drawn over an avatar bar
 * background. Each avatar gets a 130-unit cell in a single table row inside a ScrollPane. Tapping
 * a cell equips that avatar, asks the current screen to run updateUserAvatar, and moves one shared
 * check mark into the tapped cell. Cell order in arrBoardItems matches the avatar list index,
 * which chooseAvatar relies on.
 */
package com.game.screens.userinfo.classes;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.BGame;
import com.game.Config;
import com.game.Events;
import com.game.management.DataConfig;
import com.game.storage.GameData;

import core.sdk.component.BGroup;
import core.sdk.component.BImage;

import java.util.ArrayList;

public class GroupScrollEditUserAvatarSelect extends BGroup {

    // Selection check
    public BImage checkAvatarSelected;

    // Scroll
    public ScrollPane scrollPaneBoard;
    /**
     * Indexed like LIST_OF_AVATAR, so arrBoardItems.get(i) is the cell for avatar i.
     */
    public ArrayList<Group> arrBoardItems;
    public Table tableBoards;

    public GroupScrollEditUserAvatarSelect() {
        BImage bg = new BImage(Assets.user.findRegion("avatarBar"));
        bg.setPosition(0, 0, Align.center);
        addActor(bg);

        initScrollPanelBoard();
    }

    // ------------------------------------------------------------------------
    // INITIALIZATION
    // ------------------------------------------------------------------------

    public void initScrollPanelBoard() {
        // Parent box
        tableBoards = new Table();

        // Check
        checkAvatarSelected = new BImage(Assets.user.findRegion("check"), 45, 55);
        // In cell coordinates, a 45x55 image centered at (110, 20) spans x 87.5 to 132.5 and y
        // -7.5 to 47.5, covering the cell's lower-right corner.
        checkAvatarSelected.setPosition(110, 20, Align.center);

        arrBoardItems = new ArrayList<>();
        for (int i = 0; i < DataConfig.LIST_OF_AVATAR.size(); i++) {
            BGroup boardItem = createBoardItem(i);
            arrBoardItems.add(boardItem);
            // No row() call between adds, so every cell lands in one row and the strip scrolls
            // sideways.
            tableBoards.add(boardItem);
        }

        this.scrollPaneBoard = new ScrollPane(tableBoards);
        // Scrolling is forced and overscroll allowed only along x; vertical movement stays off.
        this.scrollPaneBoard.setForceScroll(true, false);
        this.scrollPaneBoard.setFlickScroll(true);
        this.scrollPaneBoard.setOverscroll(true, false);

        Table tableContainer = new Table();
        tableContainer.add(this.scrollPaneBoard);
        // The visible window is 720x130, with its left edge at -CENTER.x from this group's origin.
        // For example, ten avatars make a 1300-unit row, leaving 580 units to scroll into view.
        tableContainer.setSize(720, 130);
        tableContainer.setPosition(-Config.CENTER.x, 0, Align.left);
        addActor(tableContainer);
    }

    public BGroup createBoardItem(int index) {

        BGroup groupItem = new BGroup();

        // Image
        BImage imgItem = new BImage(Assets.avatar.findRegion(DataConfig.LIST_OF_AVATAR.get(index)), 120, 120);
        // The 120-unit image centered at 65 in a 130-unit cell leaves a 5-unit margin on each
        // side.
        imgItem.setPosition(65, 65, Align.center);
        imgItem.setOrigin(Align.center);
        groupItem.addActor(imgItem);

        // on BoardItem clicked
        Events.touch(imgItem, new RunnableAction() {
            @Override
            public void run() {
                // index is the loop position from initScrollPanelBoard, so it names the same entry
                // in LIST_OF_AVATAR and arrBoardItems.
                chooseAvatar(index);
            }
        });

        groupItem.setSize(130, 130);

        // If the equipped avatar is not in the list, no cell carries the check until one is
        // chosen.
        if (DataConfig.LIST_OF_AVATAR.get(index).equals(GameData.getInstance().userItemsData.avatarEquipped))
            groupItem.addActor(checkAvatarSelected);

        return groupItem;
    }

    // ------------------------------------------------------------------------
    // List events
    // ------------------------------------------------------------------------

    public void chooseAvatar(int index) {
        // Save new data
        GameData.getInstance().userItemsData.equipAvatar(DataConfig.LIST_OF_AVATAR.get(index));

        // Call method of parent to re-render
        BGame.getInstance().callCurrentScreenMethod("updateUserAvatar");

        // append check to selected avatar
        checkAvatarSelected.remove();
        // The check image is a single actor with one parent, so after this call only the chosen
        // cell shows it.
        arrBoardItems.get(index).addActor(checkAvatarSelected);
    }

}
