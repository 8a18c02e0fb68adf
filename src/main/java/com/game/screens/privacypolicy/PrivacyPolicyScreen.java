/*
 * Builds a first-run screen with a full-screen background, a scrollable tutorial image, an
 * agreement checkbox with a tappable text label, and a Play button. The checkbox starts accepted
 * and flips between accepted and not on each tap, hiding the Play button while unaccepted. Tapping
 * the label logs an analytics event and asks the platform to open the policy page. Play stores the
 * agreement, prepares a new game at the first table price, logs start events and moves on to the
 * tutorial screen.
 */
package com.game.screens.privacypolicy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.management.BackgroundManager;
import com.game.management.DataConfig;
import com.game.screens.base.BScreen;
import com.game.screens.playing.data.BoardConfig;
import com.game.storage.GameData;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.component.BButton;
import core.sdk.component.BImage;
import core.sdk.platform.PlatformProxy;
import core.sdk.screens.IScreenProxy;

public class PrivacyPolicyScreen extends BScreen {
    IScreenProxy game;

    Boolean acceptPrivacyPolicy;

    BButton btnPlay;

    public PrivacyPolicyScreen(final IScreenProxy game) {
        this.game = game;

        // Starts true so that it matches the "cbchecked" image and the Play button, which is
        // visible from the start.
        acceptPrivacyPolicy = true;

        // Turns on color markup for the shared font. Every label that uses Assets.font, here and
        // on other screens, will parse markup tags from now on.
        Assets.font.getData().markupEnabled = true;

        init();
    }

    /**
     * Actors go onto backLayer in this order, so later groups draw above earlier ones.
     */
    void init() {
        initBackground();
        initTutorial();
        initTermsOfService();
    }

    void initBackground() {
        // Made 10 units larger than the screen and centered, so that no edge of the image shows at
        // the borders.
        Image background = GUI.createImage(BackgroundManager.backgrounds.get("bg1"), Config.WIDTH + 10, Config.HEIGHT + 10);
        background.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        backLayer.addActor(background);
    }

    void initTutorial() {
        BImage imgTutorial = new BImage(Assets.tutorial);

        Table container = new Table();
        container.add(imgTutorial);
        container.row();

        ScrollPane scrollPane = new ScrollPane(container);
        // Forces vertical scrolling only, so the tutorial image scrolls up and down but never
        // sideways.
        scrollPane.setForceScroll(false, true);
        scrollPane.setFillParent(false);

        {
            Table scrollPaneContainer = new Table();
            scrollPaneContainer.add(scrollPane);
            // Fills the screen above y = 250. The strip below is left for the checkbox row at y =
            // 175 and the Play button.
            scrollPaneContainer.setSize(Config.WIDTH, Config.HEIGHT - 250);
            scrollPaneContainer.setPosition(0, 250);

            backLayer.addActor(scrollPaneContainer);
        }
    }

    void initTermsOfService() {

        /*
        Checkbox Privacy Policy
         */
        final BImage imgCheckbox = new BImage(Assets.common.findRegion("cbchecked"), 50, 50);
        imgCheckbox.setPosition(50, 175, Align.center);
        backLayer.addActor(imgCheckbox);
        Events.touch(imgCheckbox, new RunnableAction() {
            @Override
            public void run() {
                // Flips the flag, swaps the checkbox image to match it, then updates the Play
                // button so that all three stay in step.
                acceptPrivacyPolicy = !acceptPrivacyPolicy;
                imgCheckbox.setDrawable(new TextureRegionDrawable(
                        Assets.common.findRegion(acceptPrivacyPolicy ? "cbchecked" : "cbuncheck")
                ));

                toggleBtnPlay();
            }
        });

        Label labelIagreeToTermsOfService = new Label(Util.getTextLocale("txtAgreePrivacyPolicy"), new Label.LabelStyle(Assets.font, Config.COLOR_WHITE));
        labelIagreeToTermsOfService.setFontScale(0.5f);
        labelIagreeToTermsOfService.setPosition(100, 175, Align.left);
        labelIagreeToTermsOfService.setWidth(Config.WIDTH - 150);
        labelIagreeToTermsOfService.setWrap(true);
        labelIagreeToTermsOfService.setAlignment(Align.left);
        backLayer.addActor(labelIagreeToTermsOfService);
        Events.touch(labelIagreeToTermsOfService, new RunnableAction() {
            @Override
            public void run() {
                openPrivacyPolicy();
            }
        });

        /*
        Button Play
         */
        btnPlay = new BButton(Assets.common.findRegion("btnGreen"), Config.BTN_LARGE_SIZE.x, Config.BTN_LARGE_SIZE.y,
                Util.getTextLocale("playPlay"), Assets.font, Config.BTN_LARGE_FONT_SCALE);
        btnPlay.setPosition(Config.CENTER.x, Config.PADDING.y + Config.BTN_LARGE_SIZE.y / 2, Align.center);
        backLayer.addActor(btnPlay);
        Events.touch(btnPlay, new RunnableAction() {
            @Override
            public void run() {
                /// Store the user's agreement to the privacy policy
                GameData.getInstance().generalData.agreePrivacyPolicy();

                // Sets up a new game at the first table price, which the tutorial starts after it
                // is skipped or completed. The analytics event names carry the current game and
                // match counters.
                BoardConfig.setDataForNewGame(0, DataConfig.LIST_OF_TABLE_PRICE.get(0));
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("start_game_" + GameData.getInstance().userPlayingData.gamePlayed);
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("start_match_" + GameData.getInstance().userPlayingData.matchPlayed);

                game.goTutorialScreen();
            }
        });
    }

    /**
     * Play is visible only while the policy is accepted, so the agreement can't be stored without
     * the box checked.
     */
    void toggleBtnPlay() {
        if(acceptPrivacyPolicy) {
            btnPlay.setVisible(true);
        } else {
            btnPlay.setVisible(false);
        }
    }

    void openPrivacyPolicy() {
        PlatformProxy.getInstance().analyticsController.trackCustomEvent("click_privacy_policy");
        // A failure to open the page is caught and printed, so the screen stays usable.
        try {
            Gdx.net.openURI("https://privacy-policy.example/document");
        } catch (Exception e) {
            System.out.println("Can not open privacy policy");
        }
    }
}
