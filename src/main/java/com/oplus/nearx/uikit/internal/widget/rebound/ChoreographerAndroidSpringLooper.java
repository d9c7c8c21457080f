/*
 * Drives a spring system from Choreographer frames. start posts a frame callback that advances
 * springSystem by the milliseconds since the last frame and then posts itself again. This repeats
 * until stop clears running and removes the callback.
 */
package com.oplus.nearx.uikit.internal.widget.rebound;

import android.os.SystemClock;
import android.view.Choreographer;

public final class ChoreographerAndroidSpringLooper
        extends SpringLooper {
    public boolean running;
    public final Choreographer choreographer;
    public final Choreographer.FrameCallback frameCallback;
    public long lastFrameTime;

    public ChoreographerAndroidSpringLooper(Choreographer choreographer) {
        super(3);
        this.choreographer = choreographer;
        this.frameCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                ChoreographerAndroidSpringLooper looper = ChoreographerAndroidSpringLooper.this;
                // Does nothing until springSystem is assigned, and a stopped loop does not
                // re-post.
                if (looper.running && looper.springSystem != null) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Time comes from uptimeMillis, not frameTimeNanos: with lastFrameTime at 1000
                    // and now at 1016, the system advances by 16 ms.
                    looper.springSystem.advance(uptimeMillis - looper.lastFrameTime);
                    looper.lastFrameTime = uptimeMillis;
                    looper.choreographer.postFrameCallback(looper.frameCallback);
                }
            }
        };
    }

    // Starts posting frame callbacks that advance the spring system.
    @Override
    public final void start() {
        if (this.running) {
            // A second start returns at once, so lastFrameTime is not reset mid-run.
            return;
        }
        this.running = true;
        this.lastFrameTime = SystemClock.uptimeMillis();
        // Removing the callback first keeps at most one callback pending.
        this.choreographer.removeFrameCallback(this.frameCallback);
        this.choreographer.postFrameCallback(this.frameCallback);
    }

    // Stops posting frame callbacks.
    @Override
    public final void stop() {
        this.running = false;
        this.choreographer.removeFrameCallback(this.frameCallback);
    }
}
