/*
 * Handler bound to the tutorial screen; on top of BaseHandler it only stores the screen reference.
 */
package com.game.screens.tutorial.classes;

import com.game.screens.playing.services.BaseHandler;
import com.game.screens.tutorial.TutorialScreen;

public class TutorialHandler extends BaseHandler {
    public TutorialScreen screen;

    public TutorialHandler(TutorialScreen screen){
        this.screen = screen;
    }
}
