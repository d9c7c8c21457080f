/*
 * Measures and draws a hint badge, which is either a plain filled dot or a filled circle or pill
 * holding a number or text. applyAttributes must run first: it reads colours and sizes from styled
 * attributes, falling back to dp defaults, and builds the two paints that every other method uses.
 * measureContentWidth and measureWidth size the badge from the stored text, and draw paints it
 * into a rectangle the caller supplies. Measuring and drawing both fill an empty text with the
 * number, so whichever runs first fixes that text until setText replaces it.
 */
package com.oplus.nearx.uikit.internal.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import kotlin.properties.Delegates
import res.NearToolbarStyleable

internal class HintRedDotDrawer : HintRedDotDelegate {
    private var mBgColor: Int by Delegates.notNull()
    private var mTextColor: Int by Delegates.notNull()
    /**
     * Used as the badge width when the text is wider than "99".
     */
    private var mViewHeight: Int by Delegates.notNull()
    private var mDotDiameter: Int by Delegates.notNull()

    private var textSize: Int = 0
    /**
     * Null or empty means the number will be shown; once a measure or draw call fills it, it stays
     * until setText.
     */
    private var text: String? = ""

    private lateinit var context: Context
    private lateinit var textPaint: TextPaint
    private lateinit var bgPaint: Paint

    override fun applyAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttrs: IntArray,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        this.context = context
        // The typed array is recycled once the five values are read, so reads must happen before
        // that call.
        val typedArray = context.obtainStyledAttributes(attrs, defStyleAttrs, defStyleAttr, defStyleRes)
        mBgColor = typedArray.getColor(
            NearToolbarStyleable.NearHintRedDot_nxHintRedDotColorV2,
            Color.parseColor("#EB0028")
        )
        mTextColor = typedArray.getColor(
            NearToolbarStyleable.NearHintRedDot_nxHintRedDotTextColorV2, Color.WHITE
        )
        // Defaults are 10dp text, an 8dp dot and a 14dp badge height, each converted to pixels for
        // the current display.
        textSize = typedArray.getDimensionPixelSize(
            NearToolbarStyleable.NearHintRedDot_nxHintRedDotTextSizeV2,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10F,
                context.resources.displayMetrics
            ).toInt()
        )
        mDotDiameter = typedArray.getDimensionPixelSize(
            NearToolbarStyleable.NearHintRedDot_nxHintRedDotDiameterV2,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8F,
                context.resources.displayMetrics
            ).toInt()
        )
        mViewHeight = typedArray.getDimensionPixelSize(
            NearToolbarStyleable.NearHintRedDot_nxHintRedDotHeightV2,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                14F,
                context.resources.displayMetrics
            ).toInt()
        )
        typedArray.recycle()

        textPaint = TextPaint().apply {
            isAntiAlias = true
            color = mTextColor
            // The qualified reference is needed because inside apply a bare textSize would mean
            // the paint's own property.
            textSize = this@HintRedDotDrawer.textSize.toFloat()
        }
        bgPaint = Paint().apply {
            isAntiAlias = true
            color = mBgColor
            style = Paint.Style.FILL
        }
    }

    override fun setText(text: String?) {
        this.text = text
    }

    override fun measureContentWidth(type: Int, pointNumber: Int): Int {
        return measureContentWidth(type, pointNumber.toString())
    }

    // Type 1 is a plain dot; types 2 and 3 show a number inside the dot.
    fun measureContentWidth(type: Int, pointNumber: String): Int {
        var contentWidth = 0
        when (type) {
            1 -> {
                contentWidth = mDotDiameter
            }
            2, 3 -> {
                // The number is written into text only when text is empty, so a later call with a
                // different number does not change it.
                if (TextUtils.isEmpty(text)) {
                    text = pointNumber
                }
                // Text no wider than "99" takes its width from measureWidth; anything wider gets
                // the fixed mViewHeight instead.
                if (textPaint.measureText(text).toInt() <= textPaint.measureText("99").toInt()) {
                    contentWidth = measureWidth(type, pointNumber)
                } else {
                    contentWidth = mViewHeight
                }
            }
            else -> {
            }
        }
        return contentWidth
    }

    override fun measureWidth(type: Int, pointNumber: Int): Int {
        return measureWidth(type, pointNumber.toString())
    }

    fun measureWidth(type: Int, pointNumber: String): Int {
        var measureWidth = 0
        when (type) {
            1 -> {
                measureWidth = mDotDiameter
            }
            2, 3 -> {
                if (TextUtils.isEmpty(text)) {
                    text = pointNumber
                }
                val textWidth = textPaint.measureText(text).toInt()
                // Text no wider than one "9" is doubled so a single digit sits in a round badge:
                // if "9" measures 6px, "5" at 6px gives 12px, while "42" at 12px stays 12px, and
                // both then get the padding below.
                measureWidth = if (textWidth <= textPaint.measureText("9").toInt()) {
                    textWidth + textWidth
                } else {
                    textWidth
                }
                // 6dp of padding is added in pixels.
                measureWidth += TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 6F,
                    context.resources.displayMetrics
                ).toInt()
            }
            else -> {
            }
        }
        return measureWidth
    }

    override fun draw(canvas: Canvas, type: Int, number: Int, rectF: RectF) {
        when (type) {
            1 -> {
                canvas.drawCircle(
                    (rectF.left + rectF.right) / 2f, (rectF.top + rectF.bottom) / 2f,
                    rectF.height() / 2f, bgPaint
                )
            }
            2, 3 -> {
                // Nothing is drawn when the number is zero or negative and there is no text.
                if (number > 0 || !TextUtils.isEmpty(text)) {
                    if (TextUtils.isEmpty(text)) {
                        text = "$number"
                    }
                    val textWidth = textPaint.measureText(text).toInt()
                    // Short text gets a circle of half the rectangle's height; longer text gets a
                    // pill whose corner radius is also half the height.
                    if (textWidth <= textPaint.measureText("99").toInt()) {
                        canvas.drawCircle(
                            (rectF.left + rectF.right) / 2f,
                            (rectF.top + rectF.bottom) / 2f,
                            rectF.height() / 2f,
                            bgPaint
                        )
                    } else {
                        canvas.drawRoundRect(
                            rectF.left, rectF.top, rectF.right, rectF.bottom,
                            rectF.height() / 2f,
                            rectF.height() / 2f,
                            bgPaint
                        )
                    }

                    val fontMetricsInt = textPaint.fontMetricsInt
                    // Centres the text horizontally using the width measured above.
                    val originX = (rectF.left + (rectF.right - rectF.left - textWidth) / 2).toInt()
                    // The baseline is placed so the glyph box is centred vertically; ascent is
                    // negative, so the baseline falls below the centre.
                    val originY = ((rectF.top + rectF.bottom - fontMetricsInt.ascent - fontMetricsInt.descent).toInt()) / 2
                    text?.let {
                        canvas.drawText(it, originX.toFloat(), originY.toFloat(), textPaint)
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun drawWithTextSize(
        canvas: Canvas, type: Int, number: Int,
        rectF: RectF, textSize: Int, textColor: Int
    ) {
        // A zero size keeps the current text size; any other value also changes the size used by
        // later draw and measure calls.
        if (textSize != 0) {
            this.textSize = textSize
            textPaint.textSize = textSize.toFloat()
        }
        draw(canvas, type, number, rectF)
    }
}
