package core.classes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * A plain coloured rectangle, used as the dim layer behind dialogs. It is touchable, so touches on
 * it stop there instead of reaching the actors underneath. The actor's own alpha (used by fades)
 * multiplies the colour's opacity.
 */
public class ActorBackgroundOpacity extends Actor {
    Texture pixel;
    Color background;

    public ActorBackgroundOpacity(float width, float height, Color color) {
        // Built per actor, so it belongs to the GL context of the activity that shows it.
        Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmap.setColor(Color.WHITE);
        pixmap.fill();
        pixel = new Texture(pixmap);
        pixmap.dispose();
        background = new Color(color);
        setSize(width, height);
        setTouchable(Touchable.enabled);
    }

    public void setOpacity(float opacity) {
        background.a = opacity;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        float previous = batch.getPackedColor();
        batch.setColor(background.r, background.g, background.b, background.a * getColor().a * parentAlpha);
        batch.draw(pixel, getX(), getY(), getWidth(), getHeight());
        batch.setPackedColor(previous);
    }
}
