/*
 * Builds one-off visual effects and adds them to a given group. One helper loops a flicker image
 * forever. The others wrap a preloaded particle asset in an ActorParticleEffect placed at the
 * given point. Only the two firework helpers schedule their own removal from the parent; the
 * remaining effects stay in the container until something else removes them.
 */
package com.game.classes;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;

import core.classes.ActorParticleEffect;
import core.classes.GUI;
import core.classes.Util;

public class ParticleEffects {
    /**
     * The image is 40 by 40. Each loop resets it to full scale, then within 0.2 s moves it toward
     * a random point while shrinking it to nothing.
     */
    public static void showFlicker(Group container, int randomWidth, int randomHeight) {
        Image flicker = GUI.createImage(Assets.common.findRegion("flicker2"), 40f, 40f);
        // The random target is computed once while the sequence is built, so every repeat heads
        // for that same point.
        SequenceAction a = Actions.sequence(Actions.scaleTo(1, 1),
                Actions.parallel(Actions.moveToAligned(Util.getRandomNumberInRange(-randomWidth/2, randomWidth/2), Util.getRandomNumberInRange(-randomHeight/2, randomHeight/2), Align.center, .2f),
                        Actions.scaleTo(.0f, .0f, .2f)));
        flicker.addAction(Actions.forever(a));
        container.addActor(flicker);
    }

    /**
     * No removal is scheduled here, so the effect actor stays a child of the container after it is
     * added.
     */
    public static void showFlickerBoomEffect(final Group container, float x, float y) {
        final ActorParticleEffect particleEffect = new ActorParticleEffect(Assets.flickerBoomEffect, true);
        particleEffect.setPosition(x, y);
        container.addActor(particleEffect);
    }

    public static void showFireworkEffect(final Group container, float x, float y) {
        final ActorParticleEffect particleEffect = new ActorParticleEffect(Assets.fireworkEffect, true);
        particleEffect.setPosition(x, y);
        // The 6.9 s passed here matches the delay before removal below. Change both together so
        // the actor is not taken out of the group before or long after that stop time.
        particleEffect.setDelayStop(6.9f);
        // The runnable refers to the final local variable, so it removes this exact actor from
        // whatever parent it has when the delay ends.
        particleEffect.addAction(Actions.sequence(Actions.delay(6.9f), Actions.run(new Runnable() {
            @Override
            public void run() {
                particleEffect.remove();
            }
        })));
        container.addActor(particleEffect);
    }

    public static void showWinnerFireworkEffect(final Group container, float x, float y) {
        final ActorParticleEffect particleEffect = new ActorParticleEffect(Assets.winnerFireworksEffect, true);
        particleEffect.setPosition(x, y);
        // This uses the same pattern as the firework helper, but with 2.7 s for both the stop
        // delay and the removal delay.
        particleEffect.setDelayStop(2.7f);
        particleEffect.addAction(Actions.sequence(Actions.delay(2.7f), Actions.run(new Runnable() {
            @Override
            public void run() {
                particleEffect.remove();
            }
        })));
        container.addActor(particleEffect);
    }

    /**
     * Like the other unscheduled effects, this one is left in the container until removed
     * elsewhere.
     */
    public static void showNewbiePackEffect(final Group container, float x, float y) {
        final ActorParticleEffect particleEffect = new ActorParticleEffect(Assets.newbiePackEffect, true);
        particleEffect.setPosition(x, y);
        container.addActor(particleEffect);
    }

    public static void showBtnDiamondShopEffect(final Group container, float x, float y) {
        final ActorParticleEffect particleEffect = new ActorParticleEffect(Assets.btnDiamondShopEffect, true);
        particleEffect.setPosition(x, y);
        container.addActor(particleEffect);
    }
}
