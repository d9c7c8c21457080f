/*
 * Spring calls onSpringEndStateChange from setEndValue, after waking its system.
 */
package com.oplus.nearx.uikit.internal.widget.rebound;

/** Told of a spring's moves. */
public interface SpringListener {
    void onSpringUpdate(Spring spring);

    void onSpringAtRest(Spring spring);

    void onSpringActivate(Spring spring);

    void onSpringEndStateChange(Spring spring);
}
