/*
 * Provides a reusable modal dialog: a full-screen touchable dimming layer plus a container holding
 * the dialog image, an optional title strip and an optional close button. The constructor builds
 * everything hidden, with the container parked 300 units above the screen centre. show() makes the
 * group visible and slides the container down to the centre while fading both layers in, and
 * hide() reverses the slide and fades out before turning the whole group invisible. Content added
 * to container moves with the dialog.
 */
package com.game.iap.dependencies;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;

import core.classes.ActorBackgroundOpacity;
import core.classes.Util;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

public class BDialog extends BGroup {
    /**
     * Touchable, so taps outside the dialog land on this layer rather than on actors beneath it.
     */
    public ActorBackgroundOpacity backgroundOpacity;

    public BGroup container;
    public BImage dialog;
    public BImage imgBackgroundTitle;
    public BLabel labelTitle;

    public BButtonClose btnClose;


    public BDialog() {
        this(false, false);
    }

    public BDialog(TextureAtlas.AtlasRegion background) {
        this(background, false, false);
    }

    public BDialog(Boolean noTitle, Boolean noCloseButton) {
        this(Assets.common.findRegion("dialog"), noTitle, noCloseButton);
    }

    /**
     * The background image must be created before the title, because initTitle places its strip
     * and label from the dialog height. initEvent runs only together with initButtonClose because
     * it registers on btnClose, which stays null when noCloseButton is true. The Boolean flags are
     * unboxed, so passing null throws.
     */
    public BDialog(TextureAtlas.AtlasRegion background, Boolean noTitle, Boolean noCloseButton) {
        initBackgroundOpacity(Config.WIDTH, Config.HEIGHT, Config.CENTER.x, Config.CENTER.y, Config.DIALOG_BACKGROUND_OPACITY);
        initContainer(Config.CENTER);
        initDialog(background);
        if (!noCloseButton) {
            initButtonClose();
            initEvent();
        }
        if (!noTitle) {
            initTitle();
        }
        setVisible(false);
    }

    void initEvent() {
        Events.touch(btnClose, new RunnableAction() {
            @Override
            public void run() {
                hide();
            }
        });
    }

    void initBackgroundOpacity(Float closeWidth, Float closeHeight, Float x, Float y, Color startColor) {
        backgroundOpacity = new ActorBackgroundOpacity(closeWidth, closeHeight, startColor);
        backgroundOpacity.setTouchable(Touchable.enabled);
        backgroundOpacity.setPosition(x, y, Align.center);
        addActor(backgroundOpacity);
    }

    void initContainer(Vector2 position) {
        container = new BGroup();
        container.setPosition(position.x, position.y + 300, Align.center);
        addActor(container);
    }

    void initDialog(TextureAtlas.AtlasRegion background) {
        dialog = new BImage(background);
        container.addActor(dialog);
    }

    void initTitle() {
        imgBackgroundTitle = new BImage(Assets.common.findRegion("dialogTitle"));
        imgBackgroundTitle.setPosition(0, dialog.getHeight() / 2 -30, Align.center);
        container.addActor(imgBackgroundTitle);

        labelTitle = new BLabel(Assets.font, Util.getTextLocale("txtGameTitle"), Config.COLOR_WHITE, 0.5f);
        labelTitle.setPosition(0, dialog.getHeight() / 2 - 20, Align.center);
        container.addActor(labelTitle);
    }

    void initButtonClose() {
        btnClose = new BButtonClose();
        // Offsets are relative to the container. Once show() centres the container, x = WIDTH/2 -
        // width/2 puts the button's right edge at the screen's right edge, and y puts its top
        // PADDING.y below the top edge.
        btnClose.setPosition(Config.WIDTH / 2 - btnClose.getWidth() / 2,
                Config.HEIGHT/2 - Config.PADDING.y - btnClose.getHeight()/2,
                Align.center
        );
        container.addActor(btnClose);
    }

    public void show() {
        setVisible(true);
        backgroundOpacity.addAction(Actions.alpha(1, 0.3f, Interpolation.sine));
        container.addAction(Actions.parallel(
                Actions.alpha(1, 0.3f, Interpolation.sine),
                Actions.moveToAligned(Config.CENTER.x, Config.CENTER.y, Align.center, 0.3f, Interpolation.fastSlow)
        ));
    }

    public void hide() {
        hide(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * The callback runs after the 0.3 second slide back up and before the group is made invisible.
     * The dimming layer fades out in parallel over the same 0.3 seconds.
     */
    public void hide(Runnable runnablesOnFinished) {
        backgroundOpacity.addAction(Actions.alpha(0, 0.3f, Interpolation.sine));
        container.addAction(Actions.parallel(
                Actions.alpha(0, 0.3f, Interpolation.sine),
                Actions.sequence(
                            Actions.moveToAligned(Config.CENTER.x, Config.CENTER.y + 300, Align.center, 0.3f, Interpolation.fastSlow),
                            Actions.run(runnablesOnFinished),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    setVisible(false);
                                }
                            })
                ))
        );
    }
}
