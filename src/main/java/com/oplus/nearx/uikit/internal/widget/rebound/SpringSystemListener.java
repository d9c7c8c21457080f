/*
 * Implementers receive no arguments, so they read any spring state themselves.
 */
package com.oplus.nearx.uikit.internal.widget.rebound;

/** Told before and after a spring system integrates a frame. */
public interface SpringSystemListener {
    void onBeforeIntegrate();

    void onAfterIntegrate();
}
