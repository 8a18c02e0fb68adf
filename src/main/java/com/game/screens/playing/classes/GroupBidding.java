/*
 * Lets the main player raise a bid or pass by editing the shared HandlerSingleton.currentBid
 * directly. setNewBid records the previous bid as oldBid and shows it. Plus and minus move
 * currentBid by one; minus stays disabled until currentBid exceeds oldBid and is disabled again
 * when it falls back to oldBid. Bid hides with callbackOnBid and leaves currentBid as edited,
 * while Pass hides and sets currentBid to one below oldBid before callbackOnPass. The dialog
 * starts hidden, above the main player's cards.
 */
package com.game.screens.playing.classes;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.management.DataConfig;
import com.game.screens.playing.data.BoardConfig;
import com.game.screens.playing.services.HandlerSingleton;

import core.classes.Util;
import core.sdk.component.BButton;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

public class GroupBidding extends PlayingDialog {

    Runnable callbackOnPass;
    Runnable callbackOnBid;

    BButton btnBid;
    BButton btnPass;
    BLabel labelBidding;

    BImage btnHigher;
    BImage btnLower;

    /**
     * Unboxed in the plus, minus and pass handlers, so setNewBid must run before those buttons are
     * used.
     */
    Integer oldBid;

    public GroupBidding(Runnable callbackOnPass, Runnable callbackOnBid){
        this.callbackOnPass = callbackOnPass;
        this.callbackOnBid = callbackOnBid;
        initContent();
    }

    public void initContent(){
        // Non-uniform scale of 70% width and 50% height; each offset below is multiplied by the
        // matching axis.
        Vector2 dialogScale = new Vector2(0.7f, 0.5f);
        container.setPosition(Config.CENTER.x, HandlerSingleton.getInstance().players[BoardConfig.mainPlayerIndex].cardSetPos.y + Config.CARD_SIZE.y * 2.5f, Align.center);

        dialog.setScale(dialogScale.x, dialogScale.y);

        // Shows DataConfig.MIN_OF_BID until setNewBid replaces the text.
        labelBidding = new BLabel(Assets.font, String.valueOf(DataConfig.MIN_OF_BID));
        labelBidding.setPosition(0, dialog.getHeight() * dialogScale.y * 0.2f, Align.center);
        container.addActor(labelBidding);

        btnLower = new BImage(Assets.play.findRegion("minus"));
        btnLower.setPosition(- dialog.getWidth() * dialogScale.x * 0.25f, dialog.getHeight() * dialogScale.y * 0.2f, Align.center);
        container.addActor(btnLower);
        // Minus starts disabled, and setNewBid disables it again for each new bid.
        disableBtnLower();

        btnHigher = new BImage(Assets.play.findRegion("plus"));
        btnHigher.setPosition(dialog.getWidth() * dialogScale.x * 0.25f, dialog.getHeight() * dialogScale.y * 0.2f, Align.center);
        container.addActor(btnHigher);

        btnPass = new BButton(Assets.common.findRegion("btnBlue"), Config.BTN_SIZE.x, Config.BTN_SIZE.y, Util.getTextLocale("playPassBid"), Assets.font, 0.4f);
        btnPass.setPosition(- 100, -dialog.getHeight() * dialogScale.y * 0.25f, Align.center);
        container.addActor(btnPass);

        btnBid = new BButton(Assets.common.findRegion("btnGreen"), Config.BTN_SIZE.x, Config.BTN_SIZE.y, Util.getTextLocale("playBidScore"),  Assets.font, 0.4f);
        btnBid.setPosition(100, -dialog.getHeight() * dialogScale.y * 0.25f, Align.center);
        container.addActor(btnBid);

        initListeners();

        setVisible(false);
    }

    public void initListeners(){
        Events.touch(btnHigher, new RunnableAction(){
            @Override
            public void run() {
                // Example: with oldBid 5 and currentBid 5, plus makes 6 and enables minus; minus
                // then returns to 5 and disables it again.
                HandlerSingleton.getInstance().currentBid++;

                labelBidding.setText(String.valueOf(HandlerSingleton.getInstance().currentBid));

                if(HandlerSingleton.getInstance().currentBid > oldBid){
                    enableBtnLower();
                }
            }
        });

        Events.touch(btnLower, new RunnableAction(){
            @Override
            public void run() {
                HandlerSingleton.getInstance().currentBid--;

                labelBidding.setText(String.valueOf(HandlerSingleton.getInstance().currentBid));

                if(HandlerSingleton.getInstance().currentBid <= oldBid){
                    disableBtnLower();
                }
            }
        });

        Events.touch(btnBid, new RunnableAction(){
            @Override
            public void run() {
                hide(callbackOnBid);
            }
        });

        Events.touch(btnPass, new RunnableAction(){
            @Override
            public void run() {
                hide(new Runnable() {
                    @Override
                    public void run() {
                        // Passing sets currentBid to oldBid - 1, for example 4 when oldBid is 5,
                        // whatever raises were made on this dialog.
                        HandlerSingleton.getInstance().currentBid = oldBid - 1;
                        callbackOnPass.run();
                    }
                });
            }
        });
    }

    /**
     * Does not write currentBid; it changes only oldBid, the label and the minus state.
     */
    public void setNewBid(int oldBid){
        this.oldBid = oldBid;
        labelBidding.setText(String.valueOf(oldBid));
        disableBtnLower();
    }

    void disableBtnLower(){
        btnLower.setColor(Config.COLOR_DISABLE);
        btnLower.setTouchable(Touchable.disabled);
    }

    void enableBtnLower(){
        btnLower.setColor(Config.COLOR_WHITE);
        btnLower.setTouchable(Touchable.enabled);
    }

    }
