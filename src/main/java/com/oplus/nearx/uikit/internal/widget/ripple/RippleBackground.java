/*
 * Keeps the NearRippleDrawable that owns this background so that state changes can ask it to
 * redraw. invalidateRipple is final, so every subclass reaches the owner the same way.
 */
package com.oplus.nearx.uikit.internal.widget.ripple;

import android.graphics.Rect;

/**
 * The pressed background of a ripple drawable. Its owner draws it within the given bounds; a
 * change of the animated state asks the owner to draw again.
 */
public class RippleBackground {
    private final NearRippleDrawable mOwner;

    public RippleBackground(NearRippleDrawable owner, Rect bounds) {
        mOwner = owner;
    }

    /** Redraws the owner, which draws this background. */
    protected final void invalidateRipple() {
        mOwner.invalidateSelf();
    }
}
