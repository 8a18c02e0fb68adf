/*
 * Purchase button that the platform in-app purchase controller drives through IInAppPurchaseActor.
 * init sets the pack name and price text, setRunnableAfterButtonClick wires the tap, and the
 * eventPurchase methods report the outcome. Three replaceable Runnables let each dialog hook the
 * click, the success and the closing of the success dialog. Once disableUpdate is set, it blocks
 * text updates, click wiring and the desktop test hook, so it takes effect only if it is set
 * before those calls.
 */
package com.game.iap.classes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.Assets;
import com.game.Events;
import com.game.iap.services.IAPManager;

import core.sdk.component.BButton;
import core.sdk.platform.IInAppPurchaseActor;
import core.sdk.platform.PlatformProxy;

public class BButtonPurchase extends BButton implements IInAppPurchaseActor {
    /**
     * Set by init and used only to build the analytics event names, so it is null until init runs.
     */
    String packName;
    Runnable callbackOnClick;
    Runnable callbackOnPurchaseSuccess;
    Runnable callbackOnHidePurchaseSuccessDialog;
    /**
     * Checked at call time, so a listener added before the flag was set stays attached.
     */
    Boolean disableUpdate = false;

    public BButtonPurchase(TextureAtlas.AtlasRegion btnRegion, float width, float height, String price, BitmapFont font, float scale) {
        super(btnRegion, width, height, price, font, scale, 0, 0);
        // The default click hook logs an analytics event, and replacing it through
        // setCallbackOnClick drops that tracking.
        this.callbackOnClick = new Runnable() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("iapclick_" + packName);
            }
        };

        // The success and hide hooks default to no-ops, so the purchase events can run them
        // without null checks.
        this.callbackOnPurchaseSuccess = new Runnable() {
            @Override
            public void run() {

            }
        };

        this.callbackOnHidePurchaseSuccessDialog = new Runnable() {
            @Override
            public void run() {

            }
        };
    }

    public void setCallbackOnClick(Runnable callbackOnClick) {
        this.callbackOnClick = callbackOnClick;
    }

    public void setCallbackOnPurchaseSuccess(Runnable callback) {
        this.callbackOnPurchaseSuccess = callback;
    }

    public void setCallbackOnHidePurchaseSuccessDialog(Runnable callbackOnHidePurchaseSuccessDialog) {
        this.callbackOnHidePurchaseSuccessDialog = callbackOnHidePurchaseSuccessDialog;
    }

    @Override
    public void init(String packName, String price) {
        this.packName = packName;
        if (!disableUpdate)
            setText(price);
    }

    @Override
    public void setRunnableAfterButtonClick(Runnable runnable) {
        if (!disableUpdate)
            addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Only pointer 0 is handled, so a tap from a second finger during a
                    // multi-touch gesture is ignored.
                    if (event.getPointer() == 0) {
                        callbackOnClick.run();
                        Events.playSound(Assets.clickSound);
                        // Flashes the button gray for 0.016 seconds, about one frame at 60 fps,
                        // then restores white and runs the purchase runnable.
                        addAction(Actions.sequence(
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        setColor(Color.GRAY);
                                    }
                                }),
                                Actions.delay(0.016f),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        setColor(Color.WHITE);
                                        runnable.run();
                                    }
                                })
                        ));
                    }
                }
            });
    }

    /**
     * The success dialog is shown before the success hook runs, so the hook can hide the calling
     * dialog while the success dialog stays up. The hide hook fires later, when that dialog
     * closes.
     */
    @Override
    public void eventPurchaseComplete(String moneyPackId) {
        PlatformProxy.getInstance().analyticsController.trackCustomEvent("iapsuc_" + packName);
        IAPManager.showGroupPurchaseSuccess(callbackOnHidePurchaseSuccessDialog);
        callbackOnPurchaseSuccess.run();
    }

    @Override
    public void eventPurchaseUserCancel() {
        IAPManager.showGroupPurchaseUserCancel();
    }

    @Override
    public void eventPurchaseFail() {
        IAPManager.showGroupPurchaseFail();
    }

    /**
     * On the desktop launcher only, tapping the button fakes a completed purchase with an empty
     * id, so the success flow can run without a store.
     */
    public void initTestEvent() {
        if (IAPManager.isDesktopLauncher() && !disableUpdate)
            Events.touch(this, new RunnableAction() {
                @Override
                public void run() {
                    eventPurchaseComplete("");
                }
            });
    }

    /**
     * Passing true greys the button and makes it ignore touches. Passing false only clears the
     * flag and leaves color and touchability as they were.
     */
    public void setDisableUpdate(boolean disableUpdate) {
        this.disableUpdate = disableUpdate;
        if (disableUpdate) {
            setColor(new Color(0x999999ff));
            setTouchable(Touchable.disabled);
        }
    }
}
