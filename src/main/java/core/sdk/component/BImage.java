/*
 * Image actor that takes its size explicitly, from the source's pixel size, or from that size
 * times a scale. Every constructor ends in initElement, which sets the size and puts both the
 * origin and the center at (0, 0).
 */
package core.sdk.component;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public class BImage extends Image {
    public BImage(Texture texture, float width, float height) {
        super(texture);
        initElement(width, height);
    }

    public BImage(Texture texture) {
        this(texture, texture.getWidth(), texture.getHeight());
    }

    public BImage(Texture texture, float scale) {
        this(texture, texture.getWidth()*scale, texture.getHeight()*scale);
    }

    public BImage(TextureAtlas.AtlasRegion atlasRegion, float width, float height) {
        super(atlasRegion);
        initElement(width, height);
    }

    public BImage(TextureAtlas.AtlasRegion atlasRegion) {
        // originalWidth and originalHeight are the region's size before any packing trim, so a
        // trimmed region still gets its full size.
        this(atlasRegion, atlasRegion.originalWidth, atlasRegion.originalHeight);
    }

    public BImage(TextureAtlas.AtlasRegion atlasRegion, float scale) {
        this(atlasRegion, atlasRegion.originalWidth*scale, atlasRegion.originalHeight*scale);
    }


    void initElement(float width, float height) {
        setWidth(width);
        setHeight(height);
        // A centered origin makes scale and rotation actions pivot around the middle of the image.
        setOrigin(Align.center);
        setPosition(0f, 0f, Align.center);
    }

    /**
     * Wraps the region in a new drawable so a shown image can swap its picture without being
     * rebuilt; its size and position stay as they were.
     */
    public void setDrawable(TextureAtlas.AtlasRegion atlasRegion) {
        setDrawable(new TextureRegionDrawable(atlasRegion));
    }
}
