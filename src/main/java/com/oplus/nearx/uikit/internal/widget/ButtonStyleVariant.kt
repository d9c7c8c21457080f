/*
 * Implements ButtonStyle by switching on an integer variant, and only variant 1 does custom work:
 * a ripple-wrapped rounded background, uppercase text and an optional rounded outline. For the
 * other variants, the color setters store the color and invalidate, applyStyle and drawBackground
 * do nothing, and the ripple path only turns on animated color mode. In variant 1, applyFillStyle
 * chooses the mode: an outline stroke that drawBackground later traces, or a rebuilt filled ripple
 * background.
 */
package com.oplus.nearx.uikit.internal.widget

import android.animation.AnimatorInflater
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import com.oplus.nearx.uikit.utils.NearKitUtils
import com.oplus.nearx.uikit.internal.widget.ripple.NearRippleDrawable
import com.oplus.nearx.uikit.utils.SystemCompatUtils
import com.oplus.nearx.uikit.widget.NearButton
import app.resources2.ColorRes
import res.DrawableIds
import java.util.Locale

// 具体的风格实现类
internal class ButtonStyleVariant(private val variant: Int) : ButtonStyle() {
    override fun applyStyle(button: NearButton, context: Context) {
        when (variant) {
            0 -> {
            }
            1 -> {
                // MATERIAL 圆角矩形风格
                applyRippleStyle(button, context)
            }
            2 -> {
            }
            else -> {
            }
        }
    }

    override fun applyDisabledColor(
        button: NearButton,
        context: Context,
        disabledColor: Int
    ) {
        when (variant) {
            0 -> {
                button.setDisabledColor(disabledColor)
                button.invalidate()
            }
            1 -> {
                // MATERIAL 圆角矩形按钮
                button.setDisabledColor(disabledColor)
                // The disabled tint is baked into the drawable while it is built, so the
                // background is rebuilt here rather than just invalidated.
                applyRippleStyle(button, context)
            }
            2 -> {
                button.setDisabledColor(disabledColor)
                button.invalidate()
            }
            else -> {
                button.setDisabledColor(disabledColor)
                button.invalidate()
            }
        }

    }

    override fun applyDrawableColor(
        button: NearButton,
        context: Context,
        colorValue: Int
    ) {
        when (variant) {
            0 -> {
                button.setDrawableColor(colorValue)
                button.invalidate()
            }
            1 -> {
                // MATERIAL 圆角矩形按钮
                button.setDrawableColor(colorValue)
                // A nonzero fill color becomes a new ShapeDrawable in applyRippleStyle, so the
                // background must be rebuilt before the new color shows.
                applyRippleStyle(button, context)
            }
            2 -> {
                button.setDrawableColor(colorValue)
                button.invalidate()
            }
            else -> {
                button.setDrawableColor(colorValue)
                button.invalidate()
            }
        }
    }

    override fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        hasStabilized: Boolean,
        mRadius: Float
    ) {
        when (variant) {
            0 -> {
            }
            1 -> {
                // MATERIAL 圆角矩形按钮，手动绘制圆角矩形背景
                if (hasStabilized) {
                    // Draws only in outline mode, where applyFillStyle has already made this paint
                    // a stroke in the outline color, so the path traces the border at radius
                    // mRadius.
                    val rect = Rect(left, top, right, bottom)
                    val rectF = RectF(rect)
                    val path = Path()
                    NearKitUtils.roundRectPath(path, rectF, mRadius)
                    canvas.drawPath(path, paint)
                }
            }
            2 -> {
            }
            else -> {
            }
        }
    }

    /**
     * Replaces the background with a ripple over either a copy of the current background or a
     * solid rounded shape; for variants other than 1 it only switches on animated color mode.
     */
    private fun applyRippleStyle(
        button: NearButton,
        context: Context
    ) {
        when (variant) {
            0 -> {
                button.startAnimColorMode(true)
            }
            1 -> {
                // MATERIAL 圆角矩形按钮
                val disabledColor: Int = button.getDisabledColor()
                val drawableColor: Int = button.getDrawableColor()
                var d: Drawable? = null
                // A fill color of zero means none was set, so the existing background is reused;
                // if that is already a NearRippleDrawable, the stored backgroundDrawable is used
                // instead, so one ripple is not wrapped in another. The copy is mutated so later
                // tinting leaves drawables that share its state untouched.
                if (drawableColor == 0) {
                    d = button.background.let { if (it is NearRippleDrawable) button.backgroundDrawable else it }
                        ?.let { it.constantState?.newDrawable()?.mutate() ?: it }
                } else {
                    // Eight radii hold the x and y radius of each of the four corners, and all of
                    // them equal the button's radius.
                    val radii = FloatArray(8)
                    for (i in radii.indices) {
                        radii[i] = button.getRadius()
                    }
                    val rectF = RectF()
                    val shape = RoundRectShape(radii, rectF, null)
                    val shapeDrawable = ShapeDrawable(shape)
                    d = shapeDrawable
                    shapeDrawable.paint.color = drawableColor
                    shapeDrawable.paint.style = Paint.Style.FILL
                }

                val result: Drawable
                // d is null only when no fill color is set and the button has no background, and
                // then a ripple from resources is used.
                if (d != null) {
                    val ripple = NearRippleDrawable(ColorStateList.valueOf(-0x1), d, null)
                    ripple.setAlpha(.2f)
                    result = ripple
                } else {
                    result = button.resources.getDrawable(DrawableIds.nx_bg_ripple)
                }
                // A disabled button gets its disabled color tinted over the whole result.
                if (!button.isEnabled) {
                    NearKitUtils.tintDrawable(result, disabledColor)
                }

                button.background = result

                // state list anim is not a part of ripple drawable.
                button.stateListAnimator = AnimatorInflater.loadStateListAnimator(
                    context,
                    DrawableIds.nx_button_state_list_anim_material
                )
                if (button.text != null) {
                    button.text = button.text.toString().uppercase(Locale.getDefault())
                }
                // Variant 1 turns animated color mode off, while every other variant turns it on.
                button.startAnimColorMode(false)
            }
            2 -> {
                button.startAnimColorMode(true)
            }
            else -> {
                button.startAnimColorMode(true)
            }
        }
    }

    /**
     * Chooses outline or filled ripple rendering; in variant 1, the paint set here is the one
     * drawBackground strokes.
     */
    public fun applyFillStyle(
        button: NearButton,
        context: Context,
        paint: Paint,
        hasStabilized: Boolean
    ) {
        when (variant) {
            0 -> {
                applyRippleStyle(button, context)
            }
            1 -> {
                // MATERIAL 圆角矩形按钮
                if (hasStabilized) {
                    // Outline mode puts back the stored background without a ripple and leaves the
                    // border to drawBackground.
                    paint.style = Paint.Style.STROKE
                    paint.color =
                        context.resources.getColor(ColorRes.nx_outline_button_line_color)
                    button.background = button.backgroundDrawable
                    button.startAnimColorMode(false)
                } else {
                    // Filled mode picks a translucent white disabled color in night mode and a
                    // translucent black one otherwise, and then builds the ripple background.
                    if (SystemCompatUtils.isNightMode(context)) {
                        button.setDisabledColor(0x33FFFFFF)
                    } else {
                        button.setDisabledColor(0x26000000)
                    }
                    applyRippleStyle(button, context)
                }
            }
            2 -> {
                applyRippleStyle(button, context)
            }
            else -> {
                applyRippleStyle(button, context)
            }
        }
    }
}
