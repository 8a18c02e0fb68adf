/*
 * Counts down a duration in fixed intervals, driven by scene2d act calls. It runs onUpdateEvent on
 * each elapsed interval and onCompleteEvent once the remaining duration reaches zero. Nothing
 * happens until start or reset sets started, and clear stops it. Both callbacks default to no-op
 * runnables, so act never needs a null check.
 */
package com.game.screens.playing.classes;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class ActorTimer extends Actor {

    /**
     * Remaining time, in the same units as interval; base keeps the starting value for reset.
     */
    public float duration;
    public float base;
    /**
     * Time accumulated since the last tick.
     */
    public float stack;
    public float interval;

    //update event and onEnd event
    public Runnable onCompleteEvent;
    public Runnable onUpdateEvent;

    public boolean started;

    /**
     * The long arguments are stored as floats; for example, ActorTimer(10, 1) with delta in
     * seconds ticks once per second, ten times.
     */
    public ActorTimer(long duration, long interval) {
        this.base = duration;
        this.duration = duration;
        this.interval = interval;
        this.stack = 0;
        this.started = false;
        this.onCompleteEvent = new Runnable() {
            @Override
            public void run() {

            }
        };
        this.onUpdateEvent = new Runnable() {
            @Override
            public void run() {

            }
        };
    }

    public void setOnUpdateEvent(Runnable runnable){
        onUpdateEvent = runnable;
    }

    public void setOnCompleteEvent(Runnable runnable){
        onCompleteEvent = runnable;
    }

    public void start(){
        started = true;
    }

    public void reset(){
        // Restores the full duration and restarts at once, whereas start resumes from the current
        // values.
        this.duration = base;
        stack = 0;
        started = true;
    }

    public void clear(){
        started = false;
    }

    @Override
    public void act(float delta) {
        if(started){

            stack += delta;

            // The zero check runs before the decrement. With duration 10 and interval 1, the tenth
            // tick brings duration to 0 and runs onUpdateEvent, and onCompleteEvent fires on the
            // next act call.
            if(duration <= 0) {
                onCompleteEvent.run();
                clear();
            }
            if(stack >= interval){
                // stack is reset to zero rather than reduced by interval, so any time past the
                // interval in that frame is dropped.
                stack = 0;
                duration -= interval;
                onUpdateEvent.run();
            }

        }
    }
}
