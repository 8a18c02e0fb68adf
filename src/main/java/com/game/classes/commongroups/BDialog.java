/*
 * Builds a modal dialog from a full-screen dimming layer and a content container holding the
 * background, an optional title and an optional close button. It starts hidden. show() makes it
 * visible, fades the layers in and slides the container down 300 units to screen centre. hide()
 * reverses this, runs a callback, then hides the group. Subclasses or callers put their content
 * into container.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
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
    public ActorBackgroundOpacity backgroundOpacity;
    public BImage dialog;
    public BGroup container;
    public BImage imgBackgroundTitle;
    public BLabel labelTitle;
    public BButtonClose btnClose;
    
    /**
     * Steps run in this order: dimming layer, container, dialog image, then the close button and
     * title. The container must exist first because the later steps add to it, and the title reads
     * the dialog image's height. The Boolean flags are unboxed, so passing null throws.
     */
    public BDialog(AtlasRegion dialogBackground, Boolean hideTitle, Boolean hideButtonClose) {
        initBackgroundOpacity(Config.WIDTH, Config.HEIGHT, Config.CENTER.x, Config.CENTER.y, Config.DIALOG_BACKGROUND_OPACITY);
        initContainer(Config.CENTER);
        initDialog(dialogBackground);
        // Touch handling is wired only when the close button exists; otherwise btnClose stays
        // null.
        if(!hideButtonClose) {
            initButtonClose();
            initEvent();
        }
        if(!hideTitle) {
            initTitle();
        }
        // The dialog stays invisible until show() is called.
        setVisible(false);
    }

    public BDialog(Boolean hideTitle, Boolean hideButtonClose) {
        this(Assets.common.findRegion("dialog"), hideTitle, hideButtonClose);
    }


    public BDialog() {
        this(Assets.common.findRegion("dialog"), false, false);
    }

    public BDialog(AtlasRegion dialogBackground) {
        this(dialogBackground, false, false);
    }

    void initEvent(){
        Events.touch(btnClose, new RunnableAction() {
            @Override
            public void run() {
                hide();
            }
        });
    }
    
    /**
     * The dimming layer covers the whole configured screen and is touchable, so it catches touches
     * meant for actors behind the dialog.
     */
    void initBackgroundOpacity(Float width, Float height, Float positionX, Float positionY, Color color) {
        backgroundOpacity = new ActorBackgroundOpacity(width, height, color);
        backgroundOpacity.setTouchable(Touchable.enabled);
        backgroundOpacity.setPosition(positionX, positionY, Align.center);
        addActor(backgroundOpacity);
    }

    void initContainer(Vector2 position) {
        container = new BGroup();
        // The container starts 300 units above centre, and show() slides it down to centre from
        // there.
        container.setPosition(position.x, position.y + 300, Align.center);
        addActor(container);
    }

    void initDialog(AtlasRegion dialogBackground) {
        dialog = new BImage(dialogBackground);
        container.addActor(dialog);
    }

    void initTitle(){
        imgBackgroundTitle = new BImage(Assets.common.findRegion("dialogTitle"));
        // The title strip's centre sits 30 units below the top edge of the dialog image. The text
        // sits 20 units below it, 10 units higher than the strip.
        imgBackgroundTitle.setPosition(0, dialog.getHeight()/2 - 30, Align.center);
        container.addActor(imgBackgroundTitle);
        
        labelTitle = new BLabel(Assets.font, Util.getTextLocale("txtGameTitle"), Config.COLOR_WHITE, 0.5f);
        labelTitle.setPosition(0, dialog.getHeight()/2 - 20, Align.center);
        container.addActor(labelTitle);
    }

    void initButtonClose(){
        btnClose = new BButtonClose();
        // The offsets are measured inside the container. Once the container is centred on screen,
        // this puts the button in the top-right corner, inset by the vertical padding.
        btnClose.setPosition(Config.WIDTH/2 - btnClose.getWidth()/2, Config.HEIGHT/2 - Config.PADDING.y - btnClose.getHeight()/2, Align.center);
        container.addActor(btnClose);
    }

    /**
     * Calling show() again while an earlier show or hide is still running adds a parallel action
     * on the same actors.
     */
    public void show(){
        setVisible(true);
        float time = 0.3f;

        // Both fades and the slide use the same 0.3 s, so they finish together.
        backgroundOpacity.addAction(Actions.alpha(1, time, Interpolation.sine));
        container.addAction(Actions.parallel(
                Actions.alpha(1, time, Interpolation.sine),
                Actions.moveToAligned(Config.CENTER.x, Config.CENTER.y, Align.center, time, Interpolation.fastSlow)
        ));
    }

    /**
     * This delegates to hide(Runnable) with an empty callback. The close button uses this path.
     */
    public void hide(){
        hide(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * The callback runs only after the 0.3 s slide back up finishes, and before the group is made
     * invisible. Code in the callback therefore still sees the dialog as visible.
     */
    public void hide(Runnable r){
        float time = 0.3f;

        backgroundOpacity.addAction(Actions.alpha(0, time, Interpolation.sine));
        container.addAction(Actions.parallel(
                Actions.alpha(0, time, Interpolation.sine),
                Actions.sequence(
                    Actions.moveToAligned(Config.CENTER.x, Config.CENTER.y + 300, Align.center, time, Interpolation.fastSlow),
                    Actions.run(r),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            setVisible(false);
                        }
                    })
                )
        ));
    }

}
