/*
 * Wraps PathInterpolator so Bézier easing can be built from Double control points, with an option
 * to run the curve backwards.
 */
package com.oplus.nearx.uikit.internal.widget.animation

import android.view.animation.PathInterpolator

/** A cubic Bézier easing from (0,0) to (1,1) through two control points; reversed, it runs backwards. */
class BezierInterpolator(x1: Double, y1: Double, x2: Double, y2: Double, private val reverse: Boolean) :
    PathInterpolator(x1.toFloat(), y1.toFloat(), x2.toFloat(), y2.toFloat()) {

    /**
     * Reversed, the curve is mirrored through its centre: at t = 0.25 the result is 1 minus the
     * forward value at 0.75.
     */
    override fun getInterpolation(t: Float): Float =
        if (reverse) 1f - super.getInterpolation(1f - t) else super.getInterpolation(t)
}
