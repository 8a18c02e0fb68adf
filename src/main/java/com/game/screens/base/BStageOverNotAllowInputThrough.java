package com.game.screens.base;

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

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return super.touchDown(screenX, screenY, pointer, button);
    }
}
