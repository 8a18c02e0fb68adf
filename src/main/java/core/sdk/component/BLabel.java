/*
 * Wraps a scene2d Label in a group so the text can be centered on the group's origin and animated
 * as a unit. Every constructor funnels into initElement, with white text and a scale of 1 as the
 * defaults. Later calls adjust alignment, wrapping width, ellipsis and text on the inner label,
 * while the show overloads scale the outer group.
 */
package core.sdk.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class BLabel extends BGroup {
    Label label;

    public BLabel(BitmapFont font, String labelText, Color fontColor, float scale) {
        initElement(font, labelText, fontColor, scale);
    }

    public BLabel(BitmapFont font, String labelText, Color fontColor) {
        initElement(font, labelText, fontColor, 1f);
    }

    public BLabel(BitmapFont font, String labelText, float scale) {
        initElement(font, labelText, Color.WHITE, scale);
    }

    public BLabel(BitmapFont font, String labelText) {
        initElement(font, labelText, Color.WHITE, 1f);
    }

    void initElement (BitmapFont font, String labelText, Color fontColor, float scale) {
        label = new Label(labelText, new Label.LabelStyle(font, fontColor));
        // The scale is applied twice, once to the glyphs through the font scale and once to the
        // actor's transform around a centered origin.
        label.setFontScale(scale);
        label.setOrigin(Align.center);
        label.setScale(scale);
        label.setAlignment(Align.center);
        label.setPosition(0, 0, Align.center);
        addActor(label);
    }

    public Label getLabel() {
        return label;
    }

    /**
     * The align value picks which point of the label is placed at the origin, as well as how the
     * text is aligned inside it.
     */
    public void setAlignment(int align) {
        label.setPosition(0, 0, align);
        label.setAlignment(align);
    }

    @Override
    public void setWidth(float width) {
        label.setWrap(true);
        label.setPosition(-width/2, 0, Align.left);
        label.setWidth(width);
    }

    public void setEllipsis(String ellipsis) {
        label.setEllipsis(ellipsis);
    }

    public void setText(String text) {
        label.setText(text);
    }

    /**
     * Scale and visibility are set at once rather than through actions, so the label shows at the
     * start scale before the first frame; the sequence holds a single scale animation.
     */
    public void show(float startScaleX, float startScaleY, float endScaleX, float endScaleY, float duration) {
        setScale(startScaleX, startScaleY);
        setVisible(true);
        this.addAction(Actions.sequence(
            Actions.scaleTo(endScaleX, endScaleY, duration, Interpolation.swingOut)
        ));
    }

    public void show(float endScaleX, float endScaleY, float duration) {
        setScale(0f, 0f);
        setVisible(true);
        this.addAction(Actions.sequence(
            Actions.scaleTo(endScaleX, endScaleY, duration, Interpolation.swingOut)
        ));
    }

    /**
     * Uses the same pop-in as the other widgets: collapse to zero, show, then swing out to 1.1
     * over 0.3 seconds.
     */
    public void show() {
        this.addAction(Actions.sequence(
            Actions.scaleTo(0f, 0f),
            Actions.visible(true),
            Actions.scaleTo(1.1f, 1.1f, .3f, Interpolation.swingOut)
        ));
    }

    public void show(Action action) {
        this.addAction(action);
    }
}
