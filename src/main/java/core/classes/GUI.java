package core.classes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

/**
 * Static factories for plain scene2d actors. Each actor gets its centre as origin, so scaling and
 * rotating act about its middle, and images and labels are centred on (0,0), like the BImage and
 * BLabel components.
 */
public class GUI {
    public static Image createImage(TextureRegion region) {
        return createImage(region, region.getRegionWidth(), region.getRegionHeight());
    }

    public static Image createImage(TextureRegion region, float width, float height) {
        return sized(new Image(region), width, height);
    }

    public static Image createImage(Texture texture, float width, float height) {
        return sized(new Image(texture), width, height);
    }

    static Image sized(Image image, float width, float height) {
        image.setSize(width, height);
        image.setOrigin(Align.center);
        image.setPosition(0, 0, Align.center);
        return image;
    }

    public static Label createLabel(BitmapFont font, String text) {
        return createLabel(font, text, Color.WHITE, 1f);
    }

    public static Label createLabel(BitmapFont font, String text, Color color, float fontScale) {
        Label label = new Label(text, new Label.LabelStyle(font, color));
        label.setFontScale(fontScale);
        label.setAlignment(Align.center);
        label.setSize(label.getPrefWidth(), label.getPrefHeight());
        label.setPosition(0, 0, Align.center);
        label.setOrigin(Align.center);
        return label;
    }

    /**
     * A group centred on its position: the background region stretched to width by height with
     * the text on top.
     */
    public static Group createButton(AtlasRegion background, String text, float width, float height, BitmapFont font, float fontScale) {
        Group button = new Group();
        button.setSize(width, height);
        button.setOrigin(Align.center);
        Image image = createImage(background, width, height);
        image.setPosition(0, 0);
        button.addActor(image);
        Label label = createLabel(font, text, Color.WHITE, fontScale);
        label.setPosition(width / 2, height / 2, Align.center);
        button.addActor(label);
        button.setPosition(0, 0, Align.center);
        return button;
    }
}
