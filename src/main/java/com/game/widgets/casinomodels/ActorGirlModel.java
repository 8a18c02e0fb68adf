/*
 * Plays a looping Spine skeleton animation as a scene2d actor. The constructor reads the skeleton
 * from its JSON file using the shared atlas in AssetsGirlModel, then starts the first animation on
 * track 0. Each draw call advances the animation by the frame delta, poses the skeleton and
 * renders it through a separate camera. The batch's projection is swapped for that camera and then
 * restored. The skeleton sits at a fixed point in camera space, so the actor's own position and
 * parentAlpha do not affect it.
 */
package com.game.widgets.casinomodels;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonMeshRenderer;
import com.game.Config;

public class ActorGirlModel extends Actor {
    OrthographicCamera camera;
    SkeletonMeshRenderer renderer;

    TextureAtlas atlas;

    Skeleton skeleton;
    AnimationState state;

    public ActorGirlModel() {
        this.create();
    }

    public void create() {
        this.camera = new OrthographicCamera();
        // The stage's world: Config.WIDTH by Config.HEIGHT with its origin at the lower left.
        this.camera.setToOrtho(false, Config.WIDTH, Config.HEIGHT);
        this.renderer = new SkeletonMeshRenderer();
        // The atlas is a static shared by every instance; it is loaded when AssetsGirlModel is
        // first initialized.
        this.atlas = AssetsGirlModel.atlas;
        SkeletonJson json = new SkeletonJson(this.atlas);
        // Attachment sizes and bone positions are scaled by 1.1 as the JSON is read.
        json.setScale(1.1f);
        SkeletonData skeletonData = json.readSkeletonData(Gdx.files.internal("images/casinomodels/model2.json"));
        this.skeleton = new Skeleton(skeletonData);
        // Horizontally centred, with the skeleton's root 400 units below the vertical centre of
        // the camera's world.
        this.skeleton.setPosition(Config.WIDTH / 2.0f, Config.HEIGHT / 2.0f - 400);

        AnimationStateData animationStateData = new AnimationStateData(skeletonData);
        this.state = new AnimationState(animationStateData);
        // Plays every animation 1.2 times faster, so a 1-second loop lasts about 0.83 seconds.
        this.state.setTimeScale(1.2f);
        this.state.setAnimation(0, "animtion0", true);

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The animation advances only while the actor is drawn, because the state is updated here
        // and not in act().
        this.state.update(Gdx.graphics.getDeltaTime());
        this.camera.update();
        // The stage's projection is put back after the skeleton, for the actors drawn after it.
        Matrix4 stageProjection = batch.getProjectionMatrix().cpy();
        batch.setProjectionMatrix(this.camera.combined);
        // The pose must be applied before updateWorldTransform; otherwise bones would be rendered
        // with the previous frame's transforms.
        this.state.apply(this.skeleton);
        this.skeleton.updateWorldTransform();
        // The cast throws ClassCastException unless the stage was built with a PolygonSpriteBatch.
        this.renderer.draw((PolygonSpriteBatch) batch, this.skeleton);
        batch.setProjectionMatrix(stageProjection);
    }
}
