/*
 * Builds one button in a language list: a pink bar showing the language name, with a check mark
 * shown only when its code matches the saved selected language. setChecked and setUnChecked toggle
 * the mark. initStatusFromData re-reads the saved selection so the mark can be refreshed.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.storage.GameData;

import core.sdk.component.BButton;
import core.sdk.component.BImage;

public class GroupBtnSelectLanguage extends BButton {
    BImage imgCheck;
    String code;

    public GroupBtnSelectLanguage(String textName, String code) {
        // The bar is 450 by 80 and shows the name at a font scale of 0.4.
        super(Assets.setting.findRegion("barPink"), 450, 80, textName, Assets.font, 0.4f);
        this.code = code;
        init();
    }

    /**
     * The elements must be created before the status is read, because setChecked and setUnChecked
     * use imgCheck.
     */
    public void init() {
        initElements();
        initStatusFromData();
    }

    public void initStatusFromData() {
        // The comparison is called on the stored code, so a null saved selection would throw here,
        // while a null code on this button simply shows it unchecked.
        if (GameData.getInstance().languageData.selectedLanguageCode.equals(code)) {
            setChecked();
        } else {
            setUnChecked();
        }
    }

    public void initElements() {
        imgCheck = new BImage(Assets.setting.findRegion("check"), 50, 50);
        // The check mark's centre sits 150 units right of the button origin and starts hidden.
        imgCheck.setPosition(150, 0, Align.center);
        imgCheck.setVisible(false);
        addActor(imgCheck);
    }

    public void setChecked() {
        imgCheck.setVisible(true);
    }

    public void setUnChecked() {
        imgCheck.setVisible(false);
    }
}
