/*
 * Trump suit badge that waits hidden at the screen centre and, on request, plays one animation to
 * fly to the bid winner. effectToBidWinner resets alpha and scale to 0, pops the badge in, wiggles
 * it, holds it, then moves and shrinks it to the target before running the callback.
 */
package com.game.screens.playing.classes;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.management.DataConfig;

import core.sdk.component.BGroup;
import core.sdk.component.BImage;

public class GroupTrump extends BGroup {
    BImage imgTrump;

    public GroupTrump(Integer trumpIndex) {
        setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);

        // The image region is looked up by the suit name that DataConfig returns for trumpIndex.
        imgTrump = new BImage(Assets.suit.findRegion(DataConfig.getSuitRegion(trumpIndex)));
        addActor(imgTrump);

        setVisible(false);
    }

    public void effectToBidWinner(Vector2 posTo, Runnable callback) {
        // Timing: 0.2 s pop-in, four 0.05 s rotation steps (0.2 s), a 1 s hold, then a 0.2 s move.
        // The callback runs about 1.6 s after the call.
        addAction(Actions.sequence(
                Actions.alpha(0),
                Actions.scaleTo(0, 0),
                Actions.visible(true),
                Actions.parallel(
                        Actions.alpha(1, 0.2f),
                        Actions.scaleTo(1, 1, 0.2F, Interpolation.bounceOut)
                ),


                Actions.rotateTo(2, 0.05F),
                Actions.rotateTo(-2, 0.05F),
                Actions.rotateTo(2, 0.05F),
                Actions.rotateTo(0, 0.05F),

                Actions.delay(1),
                Actions.parallel(
                        Actions.moveToAligned(posTo.x, posTo.y, Align.center, 0.2F, Interpolation.slowFast),
                        Actions.scaleTo(0.7F, 0.7F, 0.2F, Interpolation.slowFast)
                ),
                Actions.run(callback)
        ));
    }
}
