/*
 * Holds a spring's state and listeners. setEndValue changes the target, wakes the owning
 * SpringSystem by id and then tells the listeners; the integration itself happens in the system.
 */
package com.oplus.nearx.uikit.internal.widget.rebound;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A damped spring moving towards its end value; its SpringSystem integrates it each frame. It is at
 * rest when its speed and its distance to the end are below 0.005.
 */
public class Spring {
    private static final double REST_THRESHOLD = 0.005;
    /**
     * Shared id counter, read and incremented only under the Spring.class lock.
     */
    private static int sNextId = 0;

    public final String id;
    public final SpringSystem system;
    public SpringConfig config;
    public double endValue;
    public final PhysicsState currentState = new PhysicsState();
    public final PhysicsState previousState = new PhysicsState();
    public final PhysicsState tempState = new PhysicsState();
    public boolean wasAtRest = true;
    public double timeAccumulator;
    /**
     * Listeners are iterated over a snapshot, so a callback may add or remove listeners; the same
     * listener is held only once.
     */
    public final CopyOnWriteArraySet<SpringListener> listeners = new CopyOnWriteArraySet<>();

    public Spring(SpringSystem system) {
        this.system = system;
        synchronized (Spring.class) {
            // Ids run spring:0, spring:1 and so on, one per spring created.
            this.id = "spring:" + sNextId++;
        }
        // Every new spring starts at tension 40 and friction 7 until setSpringConfig is called.
        this.config = SpringConfig.fromTensionAndFriction(40, 7);
    }

    public boolean isAtRest() {
        // Both bounds are inclusive: velocity 0.004 with distance 0.002 counts as rest, velocity
        // 0.01 does not, and tension 0 drops the distance test.
        return Math.abs(currentState.velocity) <= REST_THRESHOLD
                && (Math.abs(endValue - currentState.position) <= REST_THRESHOLD || config.tension == 0);
    }

    public double getCurrentValue() {
        return currentState.position;
    }

    public SpringConfig getSpringConfig() {
        return config;
    }

    public Spring setSpringConfig(SpringConfig config) {
        this.config = config;
        return this;
    }

    public Spring addListener(SpringListener listener) {
        listeners.add(listener);
        return this;
    }

    /** Sets where the spring moves to and wakes its system. */
    public Spring setEndValue(double endValue) {
        // An unchanged target on a moving spring still wakes the system and notifies the
        // listeners.
        if (this.endValue == endValue && isAtRest()) {
            return this;
        }
        this.endValue = endValue;
        system.activateSpring(id);
        for (SpringListener listener : listeners) {
            listener.onSpringEndStateChange(this);
        }
        return this;
    }

    /** A position and a velocity. */
    public static class PhysicsState {
        public double position;
        public double velocity;
    }
}
