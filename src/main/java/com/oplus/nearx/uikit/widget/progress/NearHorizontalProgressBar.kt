/*
 * Tints the platform horizontal bar. ColorStateList.valueOf makes one colour for every state;
 * progressBackgroundTintList applies it to the track and progressTintList to the fill.
 */
package com.oplus.nearx.uikit.widget.progress

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar

/** A horizontal progress bar whose track and fill colours can be set. */
open class NearHorizontalProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    fun setBarColor(color: Int) {
        progressBackgroundTintList = ColorStateList.valueOf(color)
    }

    fun setProgressColor(color: Int) {
        progressTintList = ColorStateList.valueOf(color)
    }
}
