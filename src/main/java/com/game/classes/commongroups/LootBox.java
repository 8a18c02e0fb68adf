/*
 * An image-only chest that animates between the treasure1 to treasure4 atlas regions, starting on
 * treasure4 with touches ignored. close flips frames down to treasure1 while pulsing in scale,
 * runs the caller's callback, then allows touches and plays a shake and jump. open cancels any
 * running action, blocks touches again, flips frames back up to treasure4 while scaling up, runs
 * its callback and settles to normal size.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.Assets;

import core.classes.BActions;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;

public class LootBox extends BGroup {
    BImage imgLootBox;

    public LootBox() {
        imgLootBox = new BImage(Assets.common.findRegion("treasure4"));
        this.addActor(imgLootBox);
        // Touches stay off until a close sequence finishes.
        this.setTouchable(Touchable.disabled);
    }

    public void close(Runnable runnable) {
        // Timeline: a 0.2 s growth to 1.2, then about 0.1 s of frame swaps (two 0.05 s delays)
        // alongside a 0.1 s shrink to 1, then the callback, touch enabled, and the shake and jump.
        this.addAction(Actions.sequence(
                Actions.scaleTo(1.2f, 1.2f, 0.2f, Interpolation.slowFast),
                Actions.parallel(
                        Actions.sequence(
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        imgLootBox.setDrawable(new TextureRegionDrawable(Assets.common.findRegion("treasure3")));
                                    }
                                }),
                                Actions.delay(0.05f),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        imgLootBox.setDrawable(new TextureRegionDrawable(Assets.common.findRegion("treasure2")));
                                    }
                                }),
                                Actions.delay(0.05f),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        imgLootBox.setDrawable(new TextureRegionDrawable(Assets.common.findRegion("treasure1")));
                                    }
                                })
                        ),
                        Actions.scaleTo(1, 1, 0.1f)
                ),
                Actions.run(runnable),
                Actions.touchable(Touchable.enabled),
                BActions.shakeAndJump()

        ));
    }

    public void open(Runnable runnable) {
        // Stops a close still running or its shake, so its frame swaps or touch enabling cannot
        // land after open starts.
        this.clearActions();
        // The callback runs at the 1.2 peak after the last frame, before the 0.2 s settle back to
        // scale 1.
        this.addAction(Actions.sequence(
                Actions.touchable(Touchable.disabled),
                Actions.parallel(
                        Actions.sequence(
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        imgLootBox.setDrawable(new TextureRegionDrawable(Assets.common.findRegion("treasure2")));
                                    }
                                }),
                                Actions.delay(0.05f),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        imgLootBox.setDrawable(new TextureRegionDrawable(Assets.common.findRegion("treasure3")));
                                    }
                                }),
                                Actions.delay(0.05f),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        imgLootBox.setDrawable(new TextureRegionDrawable(Assets.common.findRegion("treasure4")));
                                    }
                                })
                        ),
                        Actions.scaleTo(1.2f, 1.2f, 0.1f)
                ),


                Actions.run(runnable),
                Actions.scaleTo(1, 1, 0.2f, Interpolation.slowFast)

        ));
    }
}
