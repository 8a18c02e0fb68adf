package core.classes;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Ready-made scene2d actions; each call returns a new action, so one may be added to many actors.
 * The scale actions act about the actor's origin, which the components put at the centre.
 */
public class BActions {
    /**
     * Shows the actor (callers hide it until it zooms in) and grows it from nothing to a little
     * past its size, then shakes it into place.
     */
    public static Action zoomAndShakeIn() {
        return zoomAndShakeIn(0f);
    }

    public static Action zoomAndShakeIn(float delay) {
        return Actions.sequence(Actions.scaleTo(0f, 0f), Actions.visible(true), Actions.delay(delay),
                Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.sineOut),
                Actions.rotateTo(5f, 0.05f), Actions.rotateTo(-5f, 0.1f), Actions.rotateTo(0f, 0.05f),
                Actions.scaleTo(1f, 1f, 0.1f));
    }

    /**
     * Hides the actor, waits delay seconds, then fades it in over duration seconds.
     */
    public static Action fadeIn(float duration, int delay) {
        return Actions.sequence(Actions.alpha(0f), Actions.delay(delay), Actions.fadeIn(duration));
    }

    public static Action rotateForever() {
        return Actions.forever(Actions.rotateBy(-360f, 6f));
    }

    /**
     * A slow pulse that never ends.
     */
    public static Action scaleUpDown() {
        return Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f, Interpolation.sine),
                Actions.scaleTo(1f, 1f, 0.5f, Interpolation.sine)));
    }

    /**
     * One shake left and right, then a hop up and back down.
     */
    public static Action shakeAndJump() {
        return Actions.sequence(Actions.rotateTo(10f, 0.05f), Actions.rotateTo(-10f, 0.1f), Actions.rotateTo(0f, 0.05f),
                Actions.moveBy(0f, 20f, 0.15f, Interpolation.sineOut), Actions.moveBy(0f, -20f, 0.15f, Interpolation.sineIn));
    }

    /**
     * One pulse: up to 1.2 over 0.1 s and back to 1 over 0.1 s.
     */
    public static Action updateScaleUp() {
        return Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.1f), Actions.scaleTo(1f, 1f, 0.1f));
    }

    public static Action flickerForever() {
        return Actions.forever(Actions.sequence(Actions.alpha(0.3f, 0.4f), Actions.alpha(1f, 0.4f)));
    }

    /**
     * The glow effect: turns slowly while it breathes in and out.
     */
    public static Action glowForever() {
        return Actions.forever(Actions.parallel(Actions.rotateBy(-36f, 1f),
                Actions.sequence(Actions.alpha(0.6f, 0.5f), Actions.alpha(1f, 0.5f))));
    }
}
