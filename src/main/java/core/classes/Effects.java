package core.classes;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Entrance effects run on a whole group.
 */
public class Effects {
    /**
     * Grows the group from nothing to its full size.
     */
    public static void zoomIn(Group group, float duration) {
        group.setScale(0f);
        group.addAction(Actions.scaleTo(1f, 1f, duration, Interpolation.swingOut));
    }

    /**
     * Hides the group, then fades it in after delay seconds.
     */
    public static void fadeIn(Group group, int delay, float duration) {
        group.addAction(BActions.fadeIn(duration, delay));
    }
}
