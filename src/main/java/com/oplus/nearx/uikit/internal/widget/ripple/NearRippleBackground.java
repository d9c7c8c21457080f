/*
 * Fades a ripple background in or out. animateVisibility starts a ValueAnimator between 0 and 1,
 * and its update listener stores each animated fraction in mAnimatedValue and then calls
 * invalidateRipple.
 */
package com.oplus.nearx.uikit.internal.widget.ripple;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.animation.PathInterpolator;

public final class NearRippleBackground extends RippleBackground {
    /**
     * Cubic Bezier control points (0.4, 0) and (0.6, 1) give an ease-in-out curve.
     */
    public static final PathInterpolator INTERPOLATOR = new PathInterpolator(0.4f, 0.0f, 0.6f, 1.0f);
    public ValueAnimator mAnimator;
    public float mAnimatedValue = 0.0f;
    public final ValueAnimator.AnimatorUpdateListener mAnimationUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            NearRippleBackground.this.mAnimatedValue = ((Float) animation.getAnimatedValue()).floatValue();
            NearRippleBackground.this.invalidateRipple();
        }
    };

    public NearRippleBackground(NearRippleDrawable owner, Rect bound) {
        super(owner, bound);
    }

    public final void animateVisibility(boolean visible) {
        // Cancels any running fade so that two animators never write mAnimatedValue; each new fade
        // starts from the end of its range, not from the current value.
        if (this.mAnimator != null) {
            this.mAnimator.cancel();
            this.mAnimator = null;
        }
        if (visible) {
            this.mAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            // A fade-in takes 150 ms and a fade-out takes 75 ms.
            this.mAnimator.setDuration(150L);
        } else {
            this.mAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
            this.mAnimator.setDuration(75L);
        }
        this.mAnimator.addUpdateListener(this.mAnimationUpdateListener);
        this.mAnimator.setInterpolator(INTERPOLATOR);
        this.mAnimator.start();
    }
}
