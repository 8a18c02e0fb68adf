/*
 * Builds a button as a group: a centered background image, then either a text label or an image
 * label, and optionally a small icon near the top-right corner. Constructors call the init helpers
 * in that order because the icon's position is derived from the background's size. Disabling and
 * enabling switch touch input and tint every child through BGroup's color override. Label content
 * can be replaced later, but only for the label kind the button was built with.
 */
package core.sdk.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

public class BButton extends BGroup {
    BImage bg;
    public BLabel labelWithText;
    BImage labelWithImage;
    BImage videoIcon;

    public BButton(TextureAtlas.AtlasRegion backgroundRegion, float width, float height, String labelText, BitmapFont font, float fontSize) {
        this(backgroundRegion, width, height, labelText, font, fontSize, 0, 0);
    }

    /**
     * labelX and labelY set where the label's center sits relative to the button's center.
     */
    public BButton(TextureAtlas.AtlasRegion backgroundRegion, float width, float height, String labelText, BitmapFont font, float fontSize, float labelX, float labelY) {
        initBackground(backgroundRegion, width, height);
        initLabelWithText(font, labelText, fontSize, labelX, labelY);
    }

    /**
     * The icon is added after the background exists because initVideoIcon reads bg's size.
     */
    public BButton(TextureAtlas.AtlasRegion backgroundRegion, float width, float height, String labelText, BitmapFont font, float fontSize, TextureAtlas.AtlasRegion videoIconRegion) {
        this(backgroundRegion, width, height, labelText, font, fontSize, 0, 0);
        initVideoIcon(videoIconRegion);
    }

    public BButton(TextureAtlas.AtlasRegion backgroundRegion, float width, float height, TextureAtlas.AtlasRegion labelRegion, float labelImageHeight) {
        initBackground(backgroundRegion, width, height);
        initLabelWithImage(labelRegion, labelImageHeight);
    }

    public BButton(TextureAtlas.AtlasRegion backgroundRegion, float width, float height, TextureAtlas.AtlasRegion labelRegion, float labelImageHeight, TextureAtlas.AtlasRegion videoIconRegion) {
        this(backgroundRegion, width, height, labelRegion, labelImageHeight);
        initVideoIcon(videoIconRegion);
    }

    void initBackground(TextureAtlas.AtlasRegion backgroundRegion, float width, float height) {
        bg = new BImage(backgroundRegion, width, height);
        bg.setPosition(0f, 0f, Align.center);
        addActor(bg);
    }

    void initLabelWithText(BitmapFont font, String labelText, float fontSize, float labelX, float labelY) {
        labelWithText = new BLabel(font, labelText, fontSize);
        labelWithText.setPosition(labelX, labelY, Align.center);
        addActor(labelWithText);
    }

    /**
     * The width follows the region's aspect ratio so the label image is not stretched.
     */
    void initLabelWithImage(TextureAtlas.AtlasRegion labelRegion, float labelImageHeight) {
        float widthFormHeight = getActualWidthFormHeight(labelImageHeight, labelRegion.getRegionWidth(), labelRegion.getRegionHeight());
        labelWithImage = new BImage(labelRegion, widthFormHeight, labelImageHeight);
        labelWithImage.setPosition(0f, 0f, Align.center);
        addActor(labelWithImage);
    }

    void initVideoIcon(TextureAtlas.AtlasRegion videoIconRegion) {
        videoIcon = new BImage(videoIconRegion);
        // Offsets of 45% of the background size from the center put the icon's center just inside
        // the top-right corner; for a 200x80 background that is (90, 36).
        videoIcon.setPosition(bg.getWidth() * .45f, bg.getHeight() * .45f, Align.center);
        addActor(videoIcon);
    }

    /**
     * The tint reaches the children rather than the group because BGroup.setColor forwards it, and
     * all children share the one copied Color.
     */
    public void disableButton() {
        setTouchable(Touchable.disabled);
        setColor(new Color(Color.DARK_GRAY));
    }

    public void enableButton() {
        setTouchable(Touchable.enabled);
        setColor(new Color(Color.WHITE));
    }


    /**
     * Does nothing on an image-label button, since labelWithText stays null there.
     */
    public void setText(String labelText) {
        if (labelWithText != null) {
            labelWithText.setText(labelText);
        }
    }

    /**
     * Ignored on a text-label button. The old image is removed before a new one is built at the
     * new height, so one label image remains, and it ends up drawn last, over the background and
     * icon.
     */
    public void setText(TextureAtlas.AtlasRegion labelRegion, float labelImageHeight) {
        if (labelWithImage != null) {
            labelWithImage.remove();
            initLabelWithImage(labelRegion, labelImageHeight);
            addActor(labelWithImage);
        }
    }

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

    /**
     * Keeps the aspect ratio: a height of 40 for a 200x100 region gives (40/100)*200 = 80. An
     * originalHeight of 0 yields an infinite or NaN width.
     */
    float getActualWidthFormHeight(float imageHeight, float originalWidth, float originalHeight) {
        return (imageHeight / originalHeight) * originalWidth;
    }

}
