/*
 * Base for the IAP dialogs that replaces the close animation. The background and the container
 * fade out together, then the callback runs and the dialog removes itself.
 */
package com.game.iap.classes.dialog;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.game.Config;
import com.game.iap.dependencies.BDialog;

public class IAPDialog extends BDialog {
    public IAPDialog(TextureAtlas.AtlasRegion dialogRegion, Boolean hideOnStageTouch, Boolean hideOnBackButton) {
        super(dialogRegion, hideOnStageTouch, hideOnBackButton);
    }

    @Override
    public void hide(final Runnable callback) {
        backgroundOpacity.addAction(Actions.alpha(0, 0.3f, Interpolation.sine));
        // The fade and the move both last 0.3 seconds, with the container moving to 300 units
        // above Config.CENTER. The callback runs only after that move and before remove(), so it
        // still sees the dialog on stage.
        container.addAction(Actions.parallel(
                Actions.alpha(0, 0.3f, Interpolation.sine),
                Actions.sequence(
                        Actions.moveToAligned(Config.CENTER.x, Config.CENTER.y + 300, Align.center, 0.3f, Interpolation.fastSlow),
                        Actions.run(callback),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                remove();
                            }
                        })
                )));
    }
}
