/*
 * Replaces the platform progress drawable with the single ColorProgressDrawable held in ring. The
 * two colour setters forward straight to ring, so they change the drawable the bar actually draws.
 */
package com.oplus.nearx.uikit.widget.progress

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import com.oplus.nearx.uikit.internal.widget.progress.ColorProgressDrawable

/** A determinate ring: the progress drawn by the kit's ColorProgressDrawable. */
open class NearCircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    private val ring = ColorProgressDrawable(context, false)

    init {
        // Set before the drawable, so the ring serves as the determinate drawable that follows
        // progress and max.
        isIndeterminate = false
        progressDrawable = ring
    }

    fun setBgCircleColor(color: Int) = ring.setBgCircleColor(color)

    fun setCircleColor(color: Int) = ring.setCircleColor(color)
}
