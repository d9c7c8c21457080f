/*
 * Is the theme-specific part of a hint dot: it reads the styled attributes, then sizes the dot and
 * paints it, by type and number, into a rect the caller gives.
 */
package com.oplus.nearx.uikit.internal.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet

/** Measures and draws a NearHintRedDot: a plain dot, or a dot holding a number or text. */
internal interface HintRedDotDelegate {
    fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttrs: IntArray, defStyleAttr: Int, defStyleRes: Int)

    fun setText(text: String?)

    fun measureWidth(type: Int, pointNumber: Int): Int

    /** The height of the dot for the type and number. */
    fun measureContentWidth(type: Int, pointNumber: Int): Int

    fun draw(canvas: Canvas, type: Int, number: Int, rectF: RectF)

    /**
     * Like draw, but the caller supplies the text size and colour.
     */
    fun drawWithTextSize(canvas: Canvas, type: Int, number: Int, rectF: RectF, textSize: Int, textColor: Int)
}
