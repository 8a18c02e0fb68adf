/*
 * Wraps a Table in a ScrollPane held in fields; the constructor builds only that pair and adds
 * neither to the group.
 */
package com.game.screens.userinfo.classes;

import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import core.sdk.component.BGroup;

public class GroupInventory extends BGroup {

    ScrollPane scrollPane;
    Table tableScroll, tableContainer;

    public GroupInventory() {
        tableScroll = new Table();
        scrollPane = new ScrollPane(tableScroll);
    }

}
