package core.classes;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Plays its own copy of a particle effect at the actor's position. A looping effect starts again
 * whenever it completes; a one-shot one plays once. setDelayStop lets a running effect finish
 * after that many seconds.
 */
public class ActorParticleEffect extends Actor {
    public ParticleEffect effect;
    boolean loop;
    float delayStop = -1f;
    float time;

    public ActorParticleEffect(ParticleEffect particleEffect, boolean loop) {
        this.effect = new ParticleEffect(particleEffect);
        this.loop = loop;
        setTouchable(Touchable.disabled);
        effect.start();
    }

    public void setDelayStop(float seconds) {
        delayStop = seconds;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        time += delta;
        if (delayStop >= 0 && time >= delayStop) {
            // No new particles from now on; the ones alive fade out on their own.
            delayStop = -1f;
            loop = false;
            effect.allowCompletion();
        }
        effect.setPosition(getX(), getY());
        effect.update(delta);
        if (loop && effect.isComplete()) {
            effect.reset();
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        effect.draw(batch);
    }
}
