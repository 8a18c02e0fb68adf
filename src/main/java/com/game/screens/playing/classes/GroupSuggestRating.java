/*
 * Shows a rating prompt dialog with a localized message, a row of five star images and a continue
 * button. Every touch target closes the dialog. The continue button and the two rightmost stars
 * also log a "click_rate" analytics event and try to open the store page, while the lower three
 * stars only close the dialog.
 */
package com.game.screens.playing.classes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.BDialog;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.component.BButton;
import core.sdk.component.BImage;
import core.sdk.platform.PlatformProxy;

import java.util.ArrayList;

public class GroupSuggestRating extends BDialog {
    public ArrayList<BImage> stars;
    public BButton btnContinue;

    public GroupSuggestRating() {
        super(Assets.common.findRegion("dialogShort"));

        initContent();
    }

    public void initContent(){
        Label textRate = GUI.createLabel(Assets.font, Util.getTextLocale("txtRate"), Color.WHITE, 0.5f);
        textRate.setPosition(0, dialog.getHeight()* 0.20f, Align.center);
        container.addActor(textRate);

        initGroupStars();

        btnContinue = new BButton(Assets.common.findRegion("btnGreen"), Config.BTN_LARGE_SIZE.x, Config.BTN_LARGE_SIZE.y, Util.getTextLocale("txtContinue"), Assets.font, 0.55f);
        btnContinue.setPosition(0, -dialog.getHeight() * 0.35f, Align.center);
        container.addActor(btnContinue);

        Events.touch(btnContinue, new RunnableAction() {
            @Override
            public void run() {
                rateMyFuckingGame();
                hide();
            }
        });

    }

    public void initGroupStars(){
        stars = new ArrayList<>();
        // Five stars spaced 90 apart and centred on x = 0: i = 0 lands at -180 and i = 4 at 180.
        for(int i = 0; i < 5; i++){
            BImage star = new BImage(Assets.common.findRegion("starFront"), 80, 80);
            star.setPosition((i - 2) * 90, -dialog.getHeight() * 0.05f, Align.center);
            stars.add(star);
            container.addActor(star);
            // The anonymous action can only capture an effectively final copy of the loop counter.
            int finalI = i;
            Events.touch(star, new RunnableAction() {
                @Override
                public void run() {
                    // Indexes 3 and 4, the fourth and fifth stars, lead to the store; lower
                    // ratings skip it.
                    if(finalI >= 3){
                        rateMyFuckingGame();
                    }
                    hide();
                }
            });
        }
    }

    /**
     * Resets stars 0 through lastIndex inclusive to the "starFront" region, the same region they
     * start with. lastIndex must be below the star count, which is 5.
     */
    public void changeDrawableOfStars(int lastIndex){
        for(int i = 0; i <= lastIndex; i++){
            stars.get(i).setDrawable(new TextureRegionDrawable(Assets.common.findRegion("starFront")));
        }
    }

    /**
     * Logs the analytics event before opening the store, so the click is counted even when opening
     * fails. Any exception from openURI is caught and only printed, so the caller still goes on to
     * hide the dialog.
     */
    public void rateMyFuckingGame() {
        PlatformProxy.getInstance().analyticsController.trackCustomEvent("click_rate");
        try {
            Gdx.net.openURI(Config.STORE_URL);
        }
        catch (Exception e2) {
            System.out.println("Can not open store");
        }
    }
}
