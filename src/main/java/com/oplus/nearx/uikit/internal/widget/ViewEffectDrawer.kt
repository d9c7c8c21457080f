/*
 * Declares what a switch drawer provides: binding to a view, setup and updates from checked state,
 * direction and SwitchBean, and then drawing, animating, reporting bounds, resetting and clearing.
 */
package com.oplus.nearx.uikit.internal.widget

import android.graphics.Canvas
import android.graphics.RectF
import android.view.View

/**
 * Draws and animates a switch for a bound view from the switch's SwitchBean.
 */
interface ViewEffectDrawer {
    fun bindView(view: View)

    fun reset()

    fun startAnimation(checked: Boolean, view: View, bean: SwitchBean)

    fun draw(
        canvas: Canvas,
        checked: Boolean,
        enabled: Boolean,
        isRtl: Boolean,
        bean: SwitchBean
    )

    fun setup(
        view: View,
        checked: Boolean,
        isRtl: Boolean,
        bean: SwitchBean
    )

    fun update(checked: Boolean, isRtl: Boolean, bean: SwitchBean)

    fun getBounds(): RectF

    fun clear()
}
