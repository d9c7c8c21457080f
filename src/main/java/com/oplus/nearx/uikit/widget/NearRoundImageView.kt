/*
 * Draws the image through a rounded-rectangle clip that is rebuilt on each draw from the current
 * size. The border is then stroked after the clip is restored, so the clip does not cut it. A
 * radius of 0 gives square corners.
 */
package com.oplus.nearx.uikit.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image clipped to a rounded rectangle, with an optional hairline border. */
open class NearRoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    private val rect = RectF()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1f
        color = 0x1A000000
    }
    private var hasBorder = false
    /**
     * In pixels; used for both corner radii of the clip and of the border.
     */
    private var radius = 0

    fun setHasBorder(hasBorder: Boolean) {
        this.hasBorder = hasBorder
        invalidate()
    }

    fun setBorderRectRadius(radius: Int) {
        this.radius = radius
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(rect, radius.toFloat(), radius.toFloat(), Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
        if (hasBorder) {
            // Inset by half the 1 px stroke width, so a stroke centred on the edge lies wholly
            // inside the view.
            rect.inset(0.5f, 0.5f)
            canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), borderPaint)
        }
    }
}
