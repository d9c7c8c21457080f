/*
 * Paints a vertical four-stop gradient behind the layout's children, with a sharp change of colour
 * at the bottom of the topPanel child. onLayout rebuilds the shader from the current height and
 * that split, and onDraw only fills the bounds with it. The children draw on top, after onDraw.
 */
package com.oplus.nearx.uikit.internal.widget.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.resources2.IdRes
import com.oplus.nearx.uikit.NearManager

/**
 * The image dialog's outer panel (parentPanel). Outside theme 2, where the dialog turns its title
 * white, it paints a top-to-bottom colour gradient, a placeholder for the kit's art: dark blue
 * down to the title's bottom, then pale blue fading to white behind the message and buttons.
 */
class ColorGradientLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val paint = Paint()

    init {
        // In theme 2, willNotDraw skips onDraw, so no gradient shows, though onLayout still builds
        // the shader.
        setWillNotDraw(NearManager.isTheme2())
    }

    /** The gradient follows the title's place, so it is built once per layout, not per frame. */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The split is a fraction of the height: a topPanel bottom of 150 in a 600 px panel gives
        // 0.25. coerceAtLeast(1) keeps a zero height from producing NaN.
        val split = findViewById<View>(IdRes.topPanel).bottom.toFloat() / height.coerceAtLeast(1)
        // The middle two stops share one position, which gives a hard edge instead of a blend.
        // CLAMP holds the end colours beyond the first and last stops.
        paint.shader = LinearGradient(0f, 0f, 0f, height.toFloat(),
            intArrayOf(0xFF14305A.toInt(), 0xFF2D5A96.toInt(), 0xFFDCE8F7.toInt(), 0xFFFFFFFF.toInt()),
            floatArrayOf(0f, split, split, 1f), Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
