/*
 * A bid bubble holding a background box and a text label, starting hidden at scale zero with the
 * localized pass text. showBid swaps in the bid text and pops the bubble into view, and hide
 * detaches it from its parent.
 */
package com.game.screens.playing.classes;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.Assets;

import core.classes.Util;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.visible;

public class GroupPlayerBid extends BGroup{
    BImage imgBackground;
    BLabel labelBid;

    public GroupPlayerBid(){
        imgBackground = new BImage(Assets.play.findRegion("bidBox"));
        addActor(imgBackground);

        labelBid = new BLabel(Assets.font, Util.getTextLocale("playPassBid"), 0.7f);
        addActor(labelBid);

        setScale(0);
        setVisible(false);
    }

    public void showBid(final String bid, Runnable onDone){
        // Scale is reset to 0 before the text changes, so the new bid is never seen at the old
        // size. The bubble then grows to 110% over 0.2 seconds, settles to 100% over 0.1 seconds,
        // and only then runs onDone.
        addAction(sequence(
                scaleTo(0, 0),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        labelBid.setText(bid);
                    }
                }),
                visible(true),
                scaleTo(1.1f, 1.1f, 0.2f, Interpolation.slowFast),
                scaleTo(1f, 1f, 0.1f, Interpolation.slowFast),
                Actions.run(onDone)));
    }

    public void hide(){
        // Removes the bubble from its parent instead of hiding it, so it must be added to a group
        // again before another showBid can be seen.
        remove();
    }
}
