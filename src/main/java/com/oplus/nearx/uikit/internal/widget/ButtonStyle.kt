/*
 * Defines what every button style must do: set up a NearButton's look, react to new disabled or
 * fill colors, and draw its background with a paint, bounds and corner radius supplied by the
 * caller.
 */
package com.oplus.nearx.uikit.internal.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.oplus.nearx.uikit.widget.NearButton

internal abstract class ButtonStyle {

    // 应用按钮样式
    abstract fun applyStyle(button: NearButton, context: Context)

    // 设置按钮的禁用颜色
    abstract fun applyDisabledColor(button: NearButton, context: Context, disabledColor: Int)

    // 设置按钮的填充颜色
    abstract fun applyDrawableColor(button: NearButton, context: Context, colorValue: Int)

    // 绘制按钮的背景
    abstract fun drawBackground(
        canvas: Canvas, paint: Paint,
        left: Int, top: Int, right: Int, bottom: Int,
        hasStabilized: Boolean, mRadius: Float
    )
}
