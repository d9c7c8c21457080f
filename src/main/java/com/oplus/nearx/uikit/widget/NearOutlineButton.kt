/*
 * Draws a button as a rounded outline whose text color follows the theme, the enabled state and
 * presses. If the inflated button already has a background, init builds a ripple over a
 * rounded-rect shape tinted with the control color; otherwise it uses a ripple drawable resource.
 * It then reads nxOutlineShow and installs either that background or a transparent one. init also
 * sets up the stroke paint, and onDraw strokes the rounded border before the base button paints.
 * drawableStateChanged recomputes the text color on each state change, and only the no-outline
 * case gets a separate pressed color.
 */
package com.oplus.nearx.uikit.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.Shape
import android.util.AttributeSet
import android.util.TypedValue
import com.oplus.nearx.uikit.utils.NearKitUtils
import app.resources2.AttrRes
import app.resources2.ColorRes
import app.resources2.DrawableIds
import app.resources2.StyleableRes
import com.oplus.nearx.uikit.NearManager
import com.oplus.nearx.uikit.internal.widget.InnerButton
import com.oplus.nearx.uikit.internal.widget.ripple.NearRippleDrawable
import com.oplus.nearx.uikit.utils.SystemCompatUtils

/**
 * NearButton with outline style.
 */
open class NearOutlineButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.buttonStyle
) : InnerButton(context, attrs, defStyle) {

    /**
     * Built once in init and kept even when the outline is hidden; in that case a transparent
     * drawable is the actual background.
     */
    val backgroundDrawable: Drawable
    private var isShowOutline: Boolean = true
    /**
     * Grows the outline rect outward on every side: with 4 the rect spans -4,-4 to
     * width+4,height+4, and at 0 it matches the view bounds.
     */
    private var maxExpandOffset: Int = 0

    override fun drawableStateChanged() {
        super.drawableStateChanged()

        // Theme3 gives every enabled state a fixed black text color, whatever the outline setting;
        // this method sets no color at all when the button is disabled.
        if (NearManager.isTheme3() && isEnabled) {
            setTextColor(context.resources.getColor(ColorRes.nx_color_btn_text_color_black))
        } else if (isEnabled) {
            if (isShowOutline) {
                setTextColor(NearKitUtils.getAttrColor(context, AttrRes.nxTintControlNormal))
            } else {
                // ColorStateList takes the first matching entry, so the not-pressed spec applies
                // until the pressed state appears, and then the pressed spec applies.
                val pressedState = intArrayOf(android.R.attr.state_pressed)
                val notPressedState = intArrayOf(-android.R.attr.state_pressed)
                val baseColor = NearKitUtils.getAttrColor(context, AttrRes.nxTintControlNormal)
                // Pressed color keeps 60% of the base alpha
                val pressedColor =
                    (0x00FFFFFF and baseColor) + ((Color.alpha(baseColor) * 0.6).toInt() shl 24)
                // Example: base 0xFF2196F3 has alpha 255, and 255 * 0.6 = 153, so the pressed
                // color is 0x992196F3 with the same RGB.
                setTextColor(
                    ColorStateList(
                        arrayOf(notPressedState, pressedState),
                        intArrayOf(baseColor, pressedColor)
                    ))
            }

        }
    }

    init {
        backgroundDrawable = if (background != null) {
            // Traces the same rounded rect that onDraw strokes. Width, height and radius are read
            // at draw time, so later size changes are picked up.
            val drawable = ShapeDrawable(object : Shape() {
                override fun draw(canvas: Canvas?, paint: Paint?) {
                    val rect = Rect(0 - maxExpandOffset,
                        0 - maxExpandOffset,
                        width.plus(maxExpandOffset).toInt(),
                        height.plus(maxExpandOffset).toInt()
                    )
                    val radius = radius
                    val rectF = RectF(rect)
                    val path = Path()
                    NearKitUtils.roundRectPath(path, rectF, radius)
                    // A new Paint is used if the caller passes null.
                    canvas?.drawPath(path, paint ?: Paint())
                }
            })

            NearRippleDrawable(
                ColorStateList.valueOf(NearKitUtils.getAttrColor(context, AttrRes.nxTintControlNormal)), null, drawable
            ).apply {
                // Night mode uses a stronger ripple alpha, 0.2 against 0.15 by day.
                if (SystemCompatUtils.isNightMode(context)) {
                    this.setAlpha(0.2f)
                } else {
                    this.setAlpha(0.15f)
                }
            }
        } else {
            resources.getDrawable(DrawableIds.nx_bg_ripple)
        }

        val typedArray =
            context.obtainStyledAttributes(attrs, StyleableRes.NearButton, defStyle, 0)
        // The outline is shown when the attribute is absent.
        isShowOutline = typedArray.getBoolean(StyleableRes.NearButton_nxOutlineShow, true)
        typedArray.recycle()

        // STROKE makes onDraw paint only the rounded border, not a filled shape.
        fillPaint.style = Paint.Style.STROKE
        if (NearManager.isTheme3()) {
            fillPaint.color = context.resources.getColor(ColorRes.nx_color_btn_text_color_black)
        } else {
            // Only this branch sets a stroke width: 0.7dp converted to pixels with the display
            // density, for example 2.1px at density 3.
            fillPaint.color = context.resources.getColor(ColorRes.nx_outline_button_line_color)
            fillPaint.strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                0.7f, context.resources.displayMetrics
            )
        }
        // With the outline hidden, the ripple background is replaced by a transparent one and
        // onDraw skips the border.
        if (isShowOutline) {
            background = backgroundDrawable
        } else {
            background = ColorDrawable(Color.TRANSPARENT)
        }
        startAnimColorMode(false)
    }

    override fun onDraw(canvas: Canvas) {
        // The border is drawn before super.onDraw, so the text and other base content paint on top
        // of it.
        if (isShowOutline) {
            val rect = Rect(
                0 - maxExpandOffset, 0 - maxExpandOffset,
                width.plus(maxExpandOffset),
                height.plus(maxExpandOffset)
            )
            val radius = radius
            val rectF = RectF(rect)
            val path = Path()
            NearKitUtils.roundRectPath(path, rectF, radius)
            canvas.drawPath(path, fillPaint)
        }
        super.onDraw(canvas)
    }
}
