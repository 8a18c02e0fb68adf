/*
 * Connects scene2d actors to click callbacks, plays sound effects gated by the saved effect-sound
 * setting, and shows short floating text messages on a stage. The three touch helpers each add a
 * ClickListener that reacts only to pointer 0. They differ in whether they play the click sound
 * and flash the actor. Each effect playback gets a new libGDX Timer so a delay can be applied.
 * alert builds a Label that removes itself and uses Config.CENTER as it stands at call time.
 */
package com.game;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.game.storage.GameData;

import core.classes.GUI;

public class Events {
    public static void touch (final Actor actor, final RunnableAction callback) {
        actor.addListener(new ClickListener() {
            public void clicked (InputEvent event, float x, float y) {
                // Only the first pointer counts, so a tap from a second finger is ignored.
                if (event.getPointer() == 0) {
                    Events.playSound(Assets.clickSound);
                    // Touch is disabled before anything else, so extra clicks are ignored until
                    // the sequence ends. The grey tint lasts one 0.016 s step, about one frame at
                    // 60 fps.
                    actor.addAction(Actions.sequence(Actions.touchable(Touchable.disabled),Actions.run(new Runnable() {
                                public void run () {
                                    actor.setColor(Color.GRAY);
                                }
                            }), Actions.delay(0.016f), Actions.run(new Runnable() {
                                public void run () {
                                    // Sets the colour back to plain white, not to any tint the
                                    // actor had before. The callback runs inside the action as the
                                    // actor acts, after the flash and before touch is enabled
                                    // again.
                                    actor.setColor(Color.WHITE);
                                    callback.run();
                                }
                            }), Actions.touchable(Touchable.enabled)));
                }
            }
        });
    }

    public static void touchWithoutEffect (final Actor actor, final RunnableAction callback) {
        actor.addListener(new ClickListener() {
            public void clicked (InputEvent event, float x, float y) {
                if (event.getPointer() == 0) {
                    Events.playSound(Assets.clickSound);
                    // Runs the callback at once inside click handling, with no tint and no touch
                    // lock, so rapid clicks can each fire it.
                    callback.run();
                }
            }
        });
    }

    public static void touchOnly (final Actor actor, final RunnableAction callback) {
        actor.addListener(new ClickListener() {
            public void clicked (InputEvent event, float x, float y) {
                if (event.getPointer() == 0) {
                    // Same as touchWithoutEffect but silent.
                    callback.run();
                }
            }
        });
    }

    public static void stopBackgroundSound() {
        Assets.backgroundSound.stop();
    }

    /**
     * Not checked against isEffectSoundOn, unlike the effect methods below.
     */
    public static void playBackgroundSound() {
        Assets.backgroundSound.play();
    }

    public static void playSound(final Music music, float delay) {
        // The setting is read at call time, so a sound already scheduled still plays if effects
        // are turned off during the delay.
        if (GameData.getInstance().settingsData.isEffectSoundOn) {
            // A new Timer per call; after playing, the task stops and clears its own timer. A zero
            // delay still goes through the timer rather than playing inline.
            final Timer timer = new Timer();
            timer.scheduleTask(new Timer.Task() {
                @Override
                public void run() {
                    music.play();
                    timer.stop();
                    timer.clear();
                }
            }, delay);
        }
    }

    public static void playSound(final Music music) {
        playSound(music, 0f);
    }

    public static void playSound(final Sound sound, float delay, final float volume) {
        if (GameData.getInstance().settingsData.isEffectSoundOn) {
            final Timer timer = new Timer();
            timer.scheduleTask(new Timer.Task() {
                @Override
                public void run() {
                    // The volume goes straight to Sound.play, where libGDX expects a value from 0
                    // to 1.
                    sound.play(volume);
                    timer.stop();
                    timer.clear();
                }
            }, delay);
        }
    }

    public static void playSound(final Sound sound, float delay) {
        // Delayed sounds default to a volume of 0.4.
        playSound(sound, delay, 0.4f);
    }

    public static void playSound(final Sound sound) {
        playSound(sound, 0f);
    }

    public static void alert(Stage stageTable, String string) {
        final Label label = GUI.createLabel(Assets.font, string, Color.WHITE, 0.5f);
        label.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        // Kept hidden until the first action drops alpha to 0, so the label never shows one frame
        // at full opacity.
        label.setVisible(false);
        stageTable.addActor(label);
        // The label fades in over 0.2 s while rising 20 units over 0.5 s with sine easing. It then
        // waits 1.5 s, fades out over 0.2 s and removes itself, for a total of 2.2 s. Without the
        // removal, old labels would stay on the stage.
        label.addAction(Actions.parallel(Actions.sequence(Actions.alpha(0f), Actions.visible(true), Actions.alpha(1f, 0.2f)), Actions.sequence(Actions.moveToAligned(Config.CENTER.x, Config.CENTER.y + 20, Align.center, 0.5f, Interpolation.sine), Actions.delay(1.5f), Actions.alpha(0f, 0.2f), new RunnableAction() {
            @Override
            public void run() {
                label.remove();
            }
        })));
    }
}
