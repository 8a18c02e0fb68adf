/*
 * Builds and runs a settings dialog of stacked 450 by 80 buttons, with the layout chosen at
 * construction by whether it opens from the home screen. The constructor calls initContent, which
 * creates every button and attaches those that the stored GameData settings and the screen flag
 * select. It then calls initListeners, which binds touches to them. Sound and effect touches go to
 * the toggle methods, which update audio, save the setting, send an analytics event and swap the
 * visible button. The other touches hide the dialog and ask the current screen, by method name
 * through BGame, to show another group.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.BGame;
import com.game.Events;
import com.game.screens.playing.data.BoardConfig;
import com.game.storage.GameData;

import core.classes.Util;
import core.sdk.component.BButton;
import core.sdk.platform.PlatformProxy;

/**
 * Settings dialog. Each two-state option is a pair of buttons at the same spot. Only the button
 * matching the stored setting is attached to container (the speed pair only once a toggle runs),
 * and the toggle methods swap them.
 */
public class GroupSettings extends BDialog {
    /**
     * Set once by the constructor. It decides which of the two buttons at y -110 is attached and
     * which of them gets a listener.
     */
    boolean isHomeScreen;

    BButton btnSoundOn, btnSoundOff, btnEffectOn, btnEffectOff;
    BButton btnGameSpeedFast, btnGameSpeedSlow;
    BButton btnHowToPlay;
    BButton btnLanguageSelector;


    protected BButton btnCloseSetting;
    protected BButton btnBackToHome;


    public GroupSettings(boolean isHomeScreen) {
        super(true, true);
        this.isHomeScreen = isHomeScreen;
        // initContent must run first, because initListeners binds to the button fields it assigns.
        this.initContent();
        this.initListeners();
    }

    public void initContent() {
        dialog.setVisible(false);

        //ON + OFF sound
        btnSoundOn = new BButton(Assets.setting.findRegion("barPink"), 450f, 80f, String.format("%s: %s", Util.getTextLocale("settingSoundBackground"), Util.getTextLocale("settingOn")), Assets.font, 0.4f);
        // Rows sit 110 apart on y (330, 220, 110, 0, -110, -220) around the container's centre, so
        // 80-high buttons keep a 30-unit gap. Both buttons of a pair share one spot, and the
        // stored flag picks which is attached.
        btnSoundOn.setPosition(0, 220, Align.center);
        if (GameData.getInstance().settingsData.isBackgroundSoundOn) {
            container.addActor(btnSoundOn);
        }
        btnSoundOff = new BButton(Assets.setting.findRegion("barPink"), 450f, 80f, String.format("%s: %s", Util.getTextLocale("settingSoundBackground"), Util.getTextLocale("settingOff")), Assets.font, 0.4f);
        btnSoundOff.setPosition(0, 220, Align.center);
        if (!GameData.getInstance().settingsData.isBackgroundSoundOn) {
            container.addActor(btnSoundOff);
        }
        //End ON + OFF Sound

        //ON + OFF Effect
        btnEffectOn = new BButton(Assets.setting.findRegion("barPink"), 450f, 80f, String.format("%s: %s", Util.getTextLocale("settingSoundEffect"), Util.getTextLocale("settingOn")), Assets.font, 0.4f);
        btnEffectOn.setPosition(0, 110, Align.center);
        if (GameData.getInstance().settingsData.isEffectSoundOn) {
            container.addActor(btnEffectOn);
        }
        btnEffectOff = new BButton(Assets.setting.findRegion("barPink"), 450f, 80f, String.format("%s: %s", Util.getTextLocale("settingSoundEffect"), Util.getTextLocale("settingOff")), Assets.font, 0.4f);
        btnEffectOff.setPosition(0, 110, Align.center);
        if (!GameData.getInstance().settingsData.isEffectSoundOn) {
            container.addActor(btnEffectOff);
        }

        // Game speed pair, for the speed toggles. Neither is attached here: the dialog offers no
        // speed choice, and a toggle attaches the button of the new speed.
        btnGameSpeedFast = new BButton(Assets.setting.findRegion("barPink"), 450f, 80f, Util.getTextLocale("settingSpeedFast"), Assets.font, 0.4f);
        btnGameSpeedFast.setPosition(0, 330, Align.center);
        btnGameSpeedSlow = new BButton(Assets.setting.findRegion("barPink"), 450f, 80f, Util.getTextLocale("settingSpeedSlow"), Assets.font, 0.4f);
        btnGameSpeedSlow.setPosition(0, 330, Align.center);



        // Btn How to play
        btnHowToPlay = new BButton(Assets.setting.findRegion("barPink"), 450f, 80f, Util.getTextLocale("settingHowToPlay"), Assets.font, 0.4f);
        btnHowToPlay.setPosition(0, 0, Align.center);
        container.addActor(btnHowToPlay);

        btnLanguageSelector = new BButton(Assets.setting.findRegion("barPink"), 450f, 80f, Util.getTextLocale("settingLanguage"), Assets.font, 0.4f);
        btnLanguageSelector.setPosition(0, -110, Align.center);
        // The language selector and back-to-home share y -110, and isHomeScreen attaches exactly
        // one of them.
        if (isHomeScreen) {
            container.addActor(btnLanguageSelector);
        }

        // Btn back to home
        btnBackToHome = new BButton(Assets.setting.findRegion("barPink"), 450f, 80f, Util.getTextLocale("settingBackToHome"), Assets.font, 0.4f);
        btnBackToHome.setPosition(0, -110, Align.center);
        if (!isHomeScreen) {
            container.addActor(btnBackToHome);
        }

        //CLOSE
        btnCloseSetting = new BButton(Assets.setting.findRegion("barGreen"), 450f, 80f, Util.getTextLocale("settingClose"), Assets.font, 0.4f);
        btnCloseSetting.setPosition(0, -220, Align.center);
        container.addActor(btnCloseSetting);
    }

    public void initListeners() {
        Events.touch(btnCloseSetting, new RunnableAction() {
            @Override
            public void run() {
                // Clears the board's pause flag before hiding, so the board is no longer marked
                // paused once the dialog closes.
                BoardConfig.isPause = false;
                GroupSettings.this.hide();
            }
        });
        // The on-button turns the sound off and the off-button turns it on: each shows the current
        // state and a touch flips it.
        Events.touch(btnSoundOn, new RunnableAction() {
            @Override
            public void run() {
                turnOffBackgroundSound();
            }
        });
        Events.touch(btnSoundOff, new RunnableAction() {
            @Override
            public void run() {
                turnOnBackgroundSound();
            }
        });

        Events.touch(btnEffectOn, new RunnableAction() {
            @Override
            public void run() {
                turnOffEffectSound();
            }
        });
        Events.touch(btnEffectOff, new RunnableAction() {
            @Override
            public void run() {
                turnOnEffectSound();
            }
        });

        Events.touch(btnHowToPlay, new RunnableAction() {
            @Override
            public void run() {
                // The screen method is handed to hide as its Runnable rather than called first, so
                // the next group is shown through hide's callback.
                hide(new Runnable() {
                    @Override
                    public void run() {
                        BGame.getInstance().callCurrentScreenMethod("showGroupHowToPlay");
                    }
                });
            }
        });

        // Only the button attached for this screen gets a listener.
        if (isHomeScreen) {
            Events.touch(btnLanguageSelector, new RunnableAction() {
                @Override
                public void run() {
                    hide(new Runnable() {
                        @Override
                        public void run() {
                            BGame.getInstance().callCurrentScreenMethod("showGroupSelectLanguages");
                        }
                    });
                }
            });
        } else {
            Events.touch(btnBackToHome, new RunnableAction() {
                @Override
                public void run() {
                    // Unlike the other navigation buttons, here the screen method runs before hide
                    // is called, not from a hide callback.
                    BGame.getInstance().callCurrentScreenMethod("showGroupBackToHome");
                    hide();
                }
            });
        }
    }

    /**
     * Stops the music at once, then saves, logs, and swaps btnSoundOn for btnSoundOff. Removing
     * before adding keeps just one button of the pair at y 220.
     */
    public void turnOffBackgroundSound() {
        Assets.backgroundSound.stop();
        GameData.getInstance().settingsData.turnOffBackgroundSound();
        PlatformProxy.getInstance().analyticsController.trackCustomEvent("sound_background_off");
        btnSoundOn.remove();
        container.addActor(btnSoundOff);
    }

    /**
     * Mirror of turnOffBackgroundSound: starts playback, saves the on state and puts btnSoundOn
     * back.
     */
    public void turnOnBackgroundSound() {
        Assets.backgroundSound.play();
        GameData.getInstance().settingsData.turnOnBackgroundSound();
        PlatformProxy.getInstance().analyticsController.trackCustomEvent("sound_background_on");
        btnSoundOff.remove();
        container.addActor(btnSoundOn);
    }

    /**
     * Effect toggles only save the flag, log and swap buttons, and no sound object is touched
     * here.
     */
    public void turnOffEffectSound() {
        GameData.getInstance().settingsData.turnOffEffectSound();
        PlatformProxy.getInstance().analyticsController.trackCustomEvent("sound_effect_off");
        btnEffectOn.remove();
        container.addActor(btnEffectOff);
    }

    public void turnOnEffectSound() {
        GameData.getInstance().settingsData.turnOnEffectSound();
        PlatformProxy.getInstance().analyticsController.trackCustomEvent("sound_effect_on");
        btnEffectOff.remove();
        container.addActor(btnEffectOn);
    }

    /**
     * Saves fast mode, logs it and leaves btnGameSpeedFast as the one speed button in the
     * container.
     */
    public void changeGameSpeedToFast() {
        GameData.getInstance().settingsData.turnOnFastMode();
        PlatformProxy.getInstance().analyticsController.trackCustomEvent("fast_mode_on");
        btnGameSpeedSlow.remove();
        container.addActor(btnGameSpeedFast);
    }

    /**
     * Opposite of changeGameSpeedToFast, leaving btnGameSpeedSlow attached.
     */
    public void changeGameSpeedToSlow() {
        GameData.getInstance().settingsData.turnOffFastMode();
        PlatformProxy.getInstance().analyticsController.trackCustomEvent("fast_mode_off");
        btnGameSpeedFast.remove();
        container.addActor(btnGameSpeedSlow);
    }

}
