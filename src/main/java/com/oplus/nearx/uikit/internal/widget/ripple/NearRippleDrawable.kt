/*
 * Adds a fractional alpha setter: the fraction times 255 is truncated to an int, so 0.5 gives 127,
 * and the result goes to the int setAlpha.
 */
package com.oplus.nearx.uikit.internal.widget.ripple

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable

/** A ripple over a content drawable, whose alpha may be given as a fraction. */
class NearRippleDrawable(color: ColorStateList, content: Drawable?, mask: Drawable?) :
    RippleDrawable(color, content, mask) {

    fun setAlpha(alpha: Float) {
        setAlpha((alpha * 255).toInt())
    }
}
