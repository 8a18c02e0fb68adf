/*
 * A playing card drawn as a scene2d group. A back image is always built, but the front group,
 * whose imgFront and imgContent come from the same atlas region, is built only by the
 * value-and-suit constructor. show and hide swap which of the two is attached. The animation
 * methods store the destination in position first, then queue tweens and often update state when
 * those finish. CardPile sets and clears parent, and clicks on imgContent are gated by clickable.
 */
package com.game.screens.playing.services;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.management.DataConfig;
import com.game.storage.GameData;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;

public class Card extends BGroup {
    public String ID;
    public BImage imgBack;
    public BImage imgFront;
    /**
     * Starts at CARD_STATE_INIT; animationDeal sets CARD_STATE_DEAL and then 2,
     * animationReDrawAfterDeal ends at 3, effectPlaced sets 2, and animationToCardDeck goes back
     * to CARD_STATE_INIT.
     */
    public Integer state = Config.CARD_STATE_INIT;
    public Integer value;
    public Integer suit;
    /**
     * Target scale for the deal and redraw tweens; the trick, pass and deck animations reset it to
     * 1.
     */
    public Float scale;
    public Float rotate;

    /**
     * Written before each tween starts, so it holds the end point even while the card is still
     * moving.
     */
    public Vector2 position;
    public CardPile parent;
    public BGroup groupFront;
    public Boolean clickable;

    public BImage imgContent;

    public Card(int value, int suit) {
        this.value = value;
        this.suit = suit;
        scale = 1f;
        rotate = 0f;
        position = new Vector2(Config.CENTER.x, Config.CENTER.y);
        clickable = false;

        // Align.center puts the card's center, not its lower-left corner, on Config.CENTER.
        setPosition(position.x, position.y, Align.center);
        initUI();
    }

    /**
     * Builds only the back and leaves groupFront, imgFront and imgContent null, so show, hide, the
     * color methods and flipping throw NullPointerException on such a card.
     */
    public Card() {
        scale = 1f;
        rotate = 0f;
        position = new Vector2(Config.CENTER.x, Config.CENTER.y);
        clickable = false;

        setPosition(position.x, position.y, Align.center);
        initCardBack();
    }

    public void initUI(){
        initCardBack();
        initCardFront();
    }

    public void initCardBack(){
        // Uses the back equipped in GameData at build time; changing the equipped back later does
        // not redraw existing cards.
        addActor(imgBack = new BImage(
                Assets.backcard.findRegion(GameData.getInstance().userItemsData.backCardEquipped), Config.CARD_SIZE.x, Config.CARD_SIZE.y
        ));
    }

    public void initCardFront(){
        // The region key joins value and suit with a dash, so value 12 and suit 3 give "12-3".
        String keyImage = String.format("%s-%s", value, suit);
        groupFront = new BGroup();
        groupFront.addActor(imgFront = new BImage(Assets.card.findRegion(keyImage), Config.CARD_SIZE.x, Config.CARD_SIZE.y));
        groupFront.addActor(imgContent = new BImage(Assets.card.findRegion(keyImage), Config.CARD_SIZE.x, Config.CARD_SIZE.y));
    }

    public void changeState(int state) {
        this.state = state;
    }

    public void setParent(CardPile parent) {
        this.parent = parent;
    }

    public void selfRemove() {
        if (parent != null) {
            parent.removeCard(this);
        }
    }

    public Integer getParentType() {
        // Throws NullPointerException when the card is in no pile; selfRemove checks for null,
        // this method does not.
        return parent.pileType;
    }

    public boolean isQueenOfSpade() {
        return value == DataConfig.CARD_QUEEN && suit == DataConfig.CARD_SUIT_SPADE;
    }

    public boolean isJackOfDiamond() {
        return value == DataConfig.CARD_JACK && suit == DataConfig.CARD_SUIT_DIAMOND;
    }

    public void show(){
        // Attaching only when unattached keeps repeated calls from re-adding the group; removing
        // an unattached image just returns false.
        if(!groupFront.hasParent()){
            addActor(groupFront);
        }
        imgBack.remove();
    }

    public void hide(){
        if(!imgBack.hasParent()){
            addActor(imgBack);
        }
        groupFront.remove();
    }

    public void enableClick(){
        clickable = true;
    }

    public void disableClick(){
        clickable = false;
    }

    public void changeColorRecommend(){
        imgFront.setColor(Config.COLOR_PURPLE);
        imgContent.setColor(Config.COLOR_PURPLE);
    }

    public void changeColorDisable(){
        imgFront.setColor(Config.COLOR_DISABLE);
        imgContent.setColor(Config.COLOR_DISABLE);
    }

    public void changeColorNormal(){
        imgFront.setColor(Config.COLOR_WHITE);
        imgContent.setColor(Config.COLOR_WHITE);
    }

    /**
     * Moves, turns to a random angle and scales together over 0.3 s, then sets state to 2; toFront
     * draws this card above the cards dealt before it.
     */
    public void animationDeal(float x, float y){
        changeState(Config.CARD_STATE_DEAL);
        position.x = x;
        position.y = y;
        addAction(Actions.sequence(
                Actions.parallel(
                        Actions.moveToAligned(x, y, Align.center, 0.3f, Interpolation.fastSlow),
                        Actions.rotateTo(Util.getRandomNumberInRange(0, 180), 0.3f),
                        Actions.scaleTo(scale, scale, 0.3f)
                ),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        changeState(2);
                    }
                })
        ));

        toFront();
    }

    /**
     * Straightens the card before moving it; only the main player's card flips before state
     * becomes 3, and other cards reach 3 without flipping.
     */
    public void animationReDrawAfterDeal(float x, float y, boolean isMainPlayer){
        position.x = x;
        position.y = y;
        toFront();
        addAction(Actions.sequence(
                Actions.visible(true),
                Actions.rotateTo(0f,0.3f),
                Actions.moveToAligned(x, y, Align.center, 0.25f, Interpolation.fastSlow),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        if (isMainPlayer) {
                            animationShowWithFlip(new Runnable() {
                                @Override
                                public void run() {
                                    changeState(3);
                                }
                            });
                        } else {
                            changeState(3);
                        }
                    }
                })
        ));
    }

    /**
     * The face switches at once rather than animating, and Actions.visible(true) undoes the hiding
     * left by animationMoveToWinnerTrick.
     */
    public void animationReDraw(float x, float y, boolean isShow){
        position.x = x;
        position.y = y;
        if (isShow){
            show();
        } else {
            hide();
        }
        toFront();
        addAction(Actions.sequence(
                Actions.visible(true),
                Actions.parallel(
                        Actions.scaleTo(scale, scale, 0.25f),
                        Actions.moveToAligned(x, y, Align.center, 0.25f, Interpolation.fastSlow)
                ),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                    }
                })
        ));
    }

    public void reDrawWithoutAnimation(float x, float y, boolean isShow){
        // Clearing actions first stops a pending tween from moving or rescaling the card after
        // this snap; rotation is left as it was.
        clearActions();
        position.x = x;
        position.y = y;
        if (isShow){
            show();
        }else{
            hide();
        }
        toFront();
        setVisible(true);
        setScale(scale);
        setPosition(x, y, Align.center);
    }

    /**
     * Turns face down and shrinks to 0 while moving, then goes invisible; the scale field is
     * unchanged, so a later redraw restores the card's size.
     */
    public void animationMoveToWinnerTrick(Vector2 pos){
        position.x = pos.x;
        position.y = pos.y;
        hide();
        addAction(Actions.sequence(
                Actions.parallel(
                        Actions.moveToAligned(pos.x, pos.y, Align.center, 0.25f, Interpolation.fastSlow),
                        Actions.scaleTo(0f, 0f, 0.25f)
                ),
                Actions.visible(false),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                    }
                })
        ));
    }

    public void animationToTrick(Vector2 pos, Runnable callback){
        position.x = pos.x;
        position.y = pos.y;
        // Resetting scale and color clears any shrink or tint before the card shows in the trick;
        // callback runs after the 0.25 s tween.
        scale = 1f;
        changeColorNormal();
        toFront();
        show();
        addAction(Actions.sequence(
                Actions.parallel(
                        Actions.scaleTo(scale, scale, 0.25f),
                        Actions.moveToAligned(pos.x, pos.y, Align.center, 0.25f, Interpolation.fastSlow)
                ),
                Actions.run(callback)
        ));
    }

    public void effectPlaced(){
        Card card = this;

        // The border is 1.23 times the card's width and 1.15 times its height, grows to 1.25 while
        // fading out over 0.5 s, then sets state 2 and removes itself; toBack keeps it behind the
        // card images.
        final Image imgBorderEffect = GUI.createImage(Assets.card.findRegion("border2"), 1f * Config.CARD_SIZE.x * 1.23f, 1f * Config.CARD_SIZE.y * 1.15f);

        imgBorderEffect.addAction(Actions.sequence(
                Actions.parallel(
                        Actions.scaleTo(1.25f, 1.25f, 0.5f, Interpolation.fastSlow),
                        Actions.alpha(0f, 0.5f, Interpolation.fastSlow)
                ),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        card.state = 2;
                        imgBorderEffect.remove();
                    }
                })
        ));

        addActor(imgBorderEffect);
        imgBorderEffect.toBack();
    }

    public void animationShowWithFlip(Runnable callback){
        // Does nothing when the back is detached, and callback then never runs; otherwise the back
        // narrows to zero width in 0.15 s and the front widens from zero over the next 0.15 s.
        if (imgBack.hasParent()){
            imgBack.addAction(Actions.sequence(
                    Actions.scaleTo(0f, 1f, 0.15f),
                    new RunnableAction(){
                        @Override
                        public void run() {
                            removeActor(imgBack);
                            // Restoring the detached back's scale at once keeps a later hide from
                            // showing a zero-width back.
                            imgBack.addAction(Actions.scaleTo(1f, 1f));
                            groupFront.addAction(Actions.scaleTo(0f, 1f));
                            groupFront.addAction(Actions.sequence(
                                    Actions.scaleTo(1f, 1f, 0.15f),
                                    Actions.run(callback)
                                )
                            );
                            addActor(groupFront);
                        }
                    }
            ));
        }
    }

    public void animationToGroupCardPass(float x, float y, Runnable callback){
        scale = 1f;
        position.x = x;
        position.y = y;
        // Clicks are disabled for the hop: the card rises 30 units in 0.2 s and drops back in 0.1
        // s before callback runs, while scaling runs alongside.
        disableClick();

        toFront();
        show();
        addAction(Actions.parallel(
                Actions.sequence(
                        Actions.moveToAligned(x, y + 30, Align.center, 0.2f, Interpolation.fastSlow),
                        Actions.moveToAligned(x, y, Align.center, 0.1f, Interpolation.fastSlow),
                        Actions.run(callback)
                ),
                Actions.scaleTo(scale, scale, 0.2f)
        ));
    }

    /**
     * Sends the card face down to the center at scale 1, and sets state back to CARD_STATE_INIT
     * only when the tween ends.
     */
    public void animationToCardDeck(){
        scale = 1f;
        position.x = Config.CENTER.x;
        position.y = Config.CENTER.y;
        hide();
        addAction(Actions.sequence(
                Actions.parallel(
                        Actions.moveToAligned(Config.CENTER.x, Config.CENTER.y, Align.center, 0.25f),
                        Actions.scaleTo(scale, scale, 0.25f)
                ),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        state = Config.CARD_STATE_INIT;
                    }
                })
        ));
    }

    public void animationShake(){
        // clearActions stops any move where it stands, and zeroing rotation centers the ±2 degree
        // swing, which lasts 0.2 s.
        clearActions();
        setRotation(0);
        addAction(Actions.sequence(
                Actions.rotateTo(2, 0.05f),
                Actions.rotateTo(-2, 0.05f),
                Actions.rotateTo(2, 0.05f),
                Actions.rotateTo(0, 0.05f)
        ));
    }
}
