package core.classes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Loops through every atlas region with the given name, in index order, one frame per
 * frameDuration seconds. The actor takes the size of the first frame.
 */
public class ActorSpriteAnimation extends Actor {
    Animation<TextureRegion> animation;
    float stateTime;

    public ActorSpriteAnimation(TextureAtlas atlas, String regionName, float frameDuration) {
        animation = new Animation<TextureRegion>(frameDuration, atlas.findRegions(regionName), Animation.PlayMode.LOOP);
        TextureRegion first = animation.getKeyFrame(0);
        setSize(first.getRegionWidth(), first.getRegionHeight());
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        stateTime += delta;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(animation.getKeyFrame(stateTime), getX(), getY(), getOriginX(), getOriginY(),
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        batch.setColor(Color.WHITE);
    }
}
