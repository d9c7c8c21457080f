/*
 * Stores tension and friction as given, with no conversion or range check; the factory method only
 * calls the constructor, and both fields stay mutable.
 */
package com.oplus.nearx.uikit.internal.widget.rebound;

/** The tension and friction of a spring. */
public class SpringConfig {
    public double tension;
    public double friction;

    public SpringConfig(double tension, double friction) {
        this.tension = tension;
        this.friction = friction;
    }

    public static SpringConfig fromTensionAndFriction(double tension, double friction) {
        return new SpringConfig(tension, friction);
    }
}
