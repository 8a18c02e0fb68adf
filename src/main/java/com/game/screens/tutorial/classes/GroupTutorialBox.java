/*
 * Shows the tutorial's text box and its pointer hints. The box holds a fixed list of 14 screen
 * positions, one per tutorial text; nextStep advances a 1-based step counter, moves the box to
 * positions[step-1] and loads the localized text tutorialStep<step>, fading the group in on first
 * use. Arrow and hand images are hidden at each step and are shown again only through the
 * showArrow1, showHand1Click, showHand2Click and showHand1Move helpers, each of which clears the
 * image's earlier actions before starting a looping animation. Callers must stop calling nextStep
 * once step equals positions.size().
 */
package com.game.screens.tutorial.classes;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;

import core.classes.GUI;
import core.classes.Util;

import java.util.ArrayList;
import java.util.List;

public class GroupTutorialBox extends Group {
    public Group groupBox;
    public Image imgBox;
    public Label labelTutorial;
    public Image imgArrow;
    public Image imgArrow2;
    public Image hand1;
    public Image hand2;

    /**
     * Stays 0 until the first nextStep; after that it runs from 1 to positions.size() and selects
     * both the position index (step - 1) and the text key.
     */
    public Integer step;

    /**
     * Screen positions for the box's center; most are Config.CENTER with a vertical offset, and
     * one is shifted right by a quarter of the screen width.
     */
    public List<Vector2> positions;

    public final Vector2 SIZE = new Vector2(350, 300);

    public GroupTutorialBox(){
        initListPosition();
        init();
    }

    public void initListPosition(){
        positions = new ArrayList<>();
        positions.add(new Vector2(Config.CENTER.x, Config.CENTER.y));
        positions.add(new Vector2(Config.CENTER.x, Config.CENTER.y - 150));
        positions.add(new Vector2(Config.CENTER.x, Config.CENTER.y + 250));
        positions.add(new Vector2(Config.CENTER.x, Config.CENTER.y + 250));
        positions.add(new Vector2(Config.CENTER.x, Config.CENTER.y));
        positions.add(new Vector2(Config.CENTER.x, Config.CENTER.y - 50));
        positions.add(new Vector2(Config.CENTER.x, Config.CENTER.y - 50));
        positions.add(new Vector2(Config.CENTER.x, Config.CENTER.y + 250));
        positions.add(new Vector2(Config.CENTER.x, Config.CENTER.y + 250));
        positions.add(new Vector2(Config.CENTER.x, Config.CENTER.y + 250));
        positions.add(new Vector2(Config.CENTER.x, Config.CENTER.y + 250));
        positions.add(new Vector2(Config.CENTER.x + Config.WIDTH/4f, Config.CENTER.y));
        positions.add(new Vector2(Config.CENTER.x, Config.CENTER.y));
        positions.add(new Vector2(Config.CENTER.x, Config.CENTER.y));
    }

    public void init(){
        step = 0;

        groupBox = new Group();
        // Starts at the first position; nextStep sets it again for step 1.
        groupBox.setPosition(positions.get(0).x, positions.get(0).y, Align.center);
        addActor(groupBox);

        imgBox = GUI.createImage(Assets.common.findRegion("tutorialBox"), SIZE.x, SIZE.y);
        groupBox.addActor(imgBox);

        labelTutorial = GUI.createLabel(Assets.font, "", Config.COLOR_WHITE, 0.35f);
        labelTutorial.setPosition(-SIZE.x * 0.45f, 0, Align.center);
        // Text wraps at 90% of the 350 px box width, which is 315 px.
        labelTutorial.setWidth(SIZE.x * 0.9f);
        labelTutorial.setWrap(true);
        groupBox.addActor(labelTutorial);

        imgArrow = GUI.createImage(Assets.common.findRegion("arrowDown"));
        imgArrow.setVisible(false);
        addActor(imgArrow);

        hand1 = GUI.createImage(Assets.common.findRegion("handTutorial"));
        // Hands ignore touches, so taps reach the actors beneath them.
        hand1.setTouchable(Touchable.disabled);
        hand1.setVisible(false);
        addActor(hand1);

        hand2 = GUI.createImage(Assets.common.findRegion("handTutorial"));
        hand2.setTouchable(Touchable.disabled);
        hand2.setVisible(false);
        addActor(hand2);

        //default state
        setVisible(false);
        // Stays invisible and fully transparent until nextStep calls show(), which fades alpha
        // from 0 to 1 over 0.2 s.
        addAction(Actions.alpha(0));
    }

    public void nextStep(){
        // Clears the previous step's hints, so only the ones the new step shows again remain.
        imgArrow.setVisible(false);
        hand1.setVisible(false);
        hand2.setVisible(false);

        // Precondition: step < positions.size(); from step 13, for example, this moves to step 14,
        // uses positions.get(13) and the text key tutorialStep14, and a further call would index
        // past the list.
        step += 1;
        Vector2 pos  = positions.get(step-1);
        groupBox.setPosition(pos.x, pos.y, Align.center);
        labelTutorial.setText(Util.getTextLocale("tutorialStep" + step));

        if(!isVisible()){
            show();
        }
    }


    public void showArrow1(Vector2 position){
        // Clearing first keeps repeated calls from stacking bob loops; the arrow bobs 15 px up and
        // back every 1.4 s.
        imgArrow.clearActions();
        imgArrow.setPosition(position.x, position.y, Align.center);
        imgArrow.setVisible(true);
        imgArrow.addAction(
            Actions.forever(
                Actions.sequence(
                    Actions.moveBy(0, 15, 0.7f),
                    Actions.moveBy(0, -15, 0.7f)
                )
            )
        );
    }

    public void showHand1Click(Vector2 pos){
        this.hand1.setPosition(pos.x, pos.y, Align.topLeft);
        // With the origin at the top-left corner, where the image is anchored, the scale pulse
        // shrinks toward that point rather than toward the image center.
        this.hand1.setOrigin(Align.topLeft);
        this.hand1.clearActions();
        hand1.setVisible(true);
        // Fades in over 0.2 s, then pulses 1 s down to 0.9 scale and 1 s back, forever.
        hand1.addAction(
                Actions.sequence(
                        Actions.alpha(0),
                        Actions.visible(true),
                        Actions.alpha(1, 0.2f),
                        Actions.forever(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 1f), Actions.scaleTo(1,1,1f)))
                )
        );
    }

    /**
     * Same as showHand1Click but for the second hand, so two click hints can be shown at once.
     */
    public void showHand2Click(Vector2 pos){
        this.hand2.setPosition(pos.x, pos.y, Align.topLeft);
        this.hand2.setOrigin(Align.topLeft);
        this.hand2.clearActions();
        hand2.setVisible(true);
        hand2.addAction(
                Actions.sequence(
                    Actions.alpha(0),
                    Actions.visible(true),
                    Actions.alpha(1, 0.2f),
                    Actions.forever(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 1f), Actions.scaleTo(1,1,1f)))
                )
        );
    }

    public void showHand1Move(Vector2 startPos, Vector2 endPos){
        this.hand1.setPosition(startPos.x, startPos.y, Align.topLeft);
        this.hand1.setOrigin(Align.topLeft);
        this.hand1.clearActions();

        // Visibility comes from the Actions.visible step rather than a direct call; each loop
        // glides to endPos over 2 s with fastSlow easing, then snaps back to startPos with no
        // duration.
        hand1.addAction(
            Actions.sequence(
                Actions.alpha(0),
                Actions.visible(true),
                Actions.alpha(1, 0.2f),
                Actions.forever(
                    Actions.sequence(
                        Actions.moveToAligned(endPos.x, endPos.y, Align.topLeft, 2f, Interpolation.fastSlow),
                        Actions.moveToAligned(startPos.x, startPos.y, Align.topLeft)
                    )
                )
            )
        );
    }

    public void show(){
        setVisible(true);
        addAction(Actions.alpha(1, 0.2f));
    }

    public void hide(){
        addAction(Actions.alpha(0, 0.2f));
        setVisible(false);
    }
}
