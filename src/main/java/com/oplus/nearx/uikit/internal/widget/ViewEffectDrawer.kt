package com.oplus.nearx.uikit.internal.widget

import android.graphics.Canvas
import android.graphics.RectF
import android.view.View

/**
 * Draws effects for a bound view. Every method that takes a SwitchBean accepts null.
 */
interface ViewEffectDrawer {
    fun <T : View> bindView(view: T)

    fun reset()

    fun startAnimation(pressed: Boolean, view: View, bean: SwitchBean?)

    fun draw(
        canvas: Canvas,
        pressed: Boolean,
        focused: Boolean,
        enable: Boolean,
        bean: SwitchBean?
    )

    fun <T : View> setup(
        view: T,
        enable: Boolean,
        checked: Boolean,
        bean: SwitchBean?
    )

    fun update(enable: Boolean, bean: SwitchBean?)

    fun getBounds(): RectF

    fun clear()
}
