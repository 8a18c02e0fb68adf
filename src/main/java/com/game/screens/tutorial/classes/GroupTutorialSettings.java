/*
 * Tutorial settings panel: GroupSettings without its back-to-home button, with the close button
 * moved 110 px up.
 */
package com.game.screens.tutorial.classes;

import com.game.classes.commongroups.GroupSettings;

public class GroupTutorialSettings extends GroupSettings {

    public GroupTutorialSettings(){
        super(false);
        btnBackToHome.remove();

        btnCloseSetting.moveBy(0, 110);
    }


}
