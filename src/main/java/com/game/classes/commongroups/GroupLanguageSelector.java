/*
 * Language picker dialog with one button per entry in the paired static name and code lists,
 * stacked vertically, and a close button below them. Tapping a language saves its code in
 * GameData, checks that button and unchecks the rest, then runs callbackOnSelected. The close
 * button only hides the dialog.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Events;
import com.game.storage.GameData;

import core.classes.Util;
import core.sdk.component.BButton;
import core.sdk.component.BGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GroupLanguageSelector extends BDialog {

    /**
     * The names and codes are paired by index, and both lists must stay the same length.
     */
    public static List<String> listLanguageName = new ArrayList<>(Arrays.asList(
            "English"
    ));

    public static List<String> listLanguageCode = new ArrayList<>(Arrays.asList(
            "en"
    ));
    List<GroupBtnSelectLanguage> listOfBtn;

    public BGroup btnCloseSetting;

    Runnable callbackOnSelected;

    public GroupLanguageSelector(Runnable callbackOnSelected) {
        super(true, true);
        this.callbackOnSelected = callbackOnSelected;
        initContent();
    }

    public void initContent(){
        dialog.setVisible(false);
        // The extra 1 counts the close button, so the whole column, close button included, is
        // centred on the container.
        int numBtn = listLanguageName.size() + 1;
        listOfBtn = new ArrayList<>();
        for (int i = 0; i < listLanguageName.size() ; i++) {
            String name = listLanguageName.get(i);
            String code = listLanguageCode.get(i);
            GroupBtnSelectLanguage btnLanguage = new GroupBtnSelectLanguage(name, code);
            // Rows are 110 apart from the top down. With one language, numBtn is 2, so the
            // language sits at (1-0-0.5)*110 = 55 and the close button at (1-1-0.5)*110 = -55.
            float offset = (numBtn / 2f - i - 0.5f) * 110;
            btnLanguage.setPosition(0, offset, Align.center);
            container.addActor(btnLanguage);
            listOfBtn.add(btnLanguage);
            int finalI = i;
            Events.touch(btnLanguage, new RunnableAction() {
                @Override
                public void run() {
                    // The code is saved before the buttons update and before the callback runs, so
                    // the callback sees the new selection.
                    GameData.getInstance().languageData.setSelectedLanguageCode(code);
                    updateListOfBtn(finalI);
                    callbackOnSelected.run();
                }
            });
        }

        btnCloseSetting = new BButton(Assets.setting.findRegion("barGreen"), 450, 80, Util.getTextLocale("settingClose"), Assets.font, 0.4f);
        float offset = (numBtn / 2f - listLanguageName.size() - 0.5f) * 110;
        btnCloseSetting.setPosition(0 , offset, Align.center);
        container.addActor(btnCloseSetting);

        Events.touch(btnCloseSetting, new RunnableAction() {
            @Override
            public void run() {
                hide();
            }
        });
    }

    /**
     * An index outside the list leaves every button unchecked.
     */
    public void updateListOfBtn(int index) {
        for (int i = 0 ; i < listOfBtn.size(); i++) {
            if(i == index){
                listOfBtn.get(i).setChecked();
            }else{
                listOfBtn.get(i).setUnChecked();
            }
        }
    }
}
