/*
 * Base group for these widgets that centers itself at the origin and spreads color changes to its
 * children.
 */
package core.sdk.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;

public class BGroup extends Group {
    public BGroup() {
        setPosition(0f, 0f, Align.center);
    }

    @Override
    public void setColor(Color color) {
        for (Actor actor : getChildren()) {
            if (actor != null) {
                actor.setColor(color);
            }
        }
    }
}
