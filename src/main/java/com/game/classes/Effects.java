/*
 * Scatters small twinkling sprites at random points inside a container, each sprite pausing for a
 * random delay and then scaling up and back down forever.
 */
package com.game.classes;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;

import core.classes.Util;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;

public class Effects {
    /**
     * Adds seven sprites at once, and nothing ever removes them. The width and height give the
     * spread, measured from the container's origin.
     */
    public static void flickerRandom(BGroup container, float width, float height) {
        for (int i = 0; i < 7; i++) {
            BImage flicker = new BImage(Assets.common.findRegion("patricle2"), 0.7f);
            // The delay is 0.1 s times a random step; a step of 5 waits 0.5 s, a step of 20 waits
            // 2.0 s. It is drawn once, so each sprite keeps its own rhythm on every repeat.
            DelayAction delay = Actions.delay(0.1f * Util.getRandomNumberInRange(5, 20));
            // The cast binds before the minus and the halving, so a width of 300.7 becomes 300 and
            // the range is -150 to 150.
            float x = Util.getRandomNumberInRange(-(int)width / 2, (int)width / 2);
            float y = Util.getRandomNumberInRange(-(int)height/ 2, (int)height/ 2);
            // The position and the delay are fixed when the sequence is built, so every loop
            // replays the same spot. Resetting the scale to zero right after the move hides the
            // sprite before it grows for 0.3 s and shrinks for 0.3 s.
            SequenceAction a = Actions.sequence(delay,
                    Actions.moveToAligned(x, y, Align.center),
                    Actions.scaleTo(0f, 0f),
                    Actions.scaleTo(1f, 1f, .3f),
                    Actions.scaleTo(0f, 0f, .3f));

            flicker.addAction(Actions.forever(a));
            flicker.setTouchable(Touchable.disabled);
            container.addActor(flicker);
        }
    }
}
