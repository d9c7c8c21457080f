/*
 * Base for frame loops: subclasses implement start and stop and advance the public springSystem
 * field, which a caller assigns after construction.
 */
package com.oplus.nearx.uikit.internal.widget.rebound;

/** The loop that drives a spring system frame by frame: started when a spring moves, stopped when all rest. */
public abstract class SpringLooper {
    /** The spring system this loop advances. */
    public SpringSystem springSystem;

    public SpringLooper(int kind) {
    }

    /** Starts the loop. */
    public abstract void start();

    /** Stops the loop. */
    public abstract void stop();
}
