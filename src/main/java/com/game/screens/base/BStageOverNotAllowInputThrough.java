package com.game.screens.base;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

public class BStageOverNotAllowInputThrough extends Stage {
    public BStageOverNotAllowInputThrough(Viewport viewport) {
        super(viewport);
    }

    /**
     * Returns true whether or not an actor handled the key, so key presses never pass to later
     * processors.
     */
    @Override
    public boolean keyDown(int keyCode) {
        super.keyDown(keyCode);
        return true;
    }

    /**
     * A touch on a shown overlay actor, such as a dialog's dim backdrop, stops here even when no
     * listener handles it; only a touch where the overlay shows nothing goes on to the main stage.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        Vector2 point = screenToStageCoordinates(new Vector2(screenX, screenY));
        boolean onOverlayActor = hit(point.x, point.y, true) != null;
        return super.touchDown(screenX, screenY, pointer, button) || onOverlayActor;
    }
}
