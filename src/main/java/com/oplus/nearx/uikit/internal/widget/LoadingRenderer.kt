/*
 * Lets each theme animate and draw the switch's loading indicator. show and hide change a
 * LoadingBean, and draw paints that bean into the circle's rect.
 */
package com.oplus.nearx.uikit.internal.widget

import android.graphics.Canvas
import android.graphics.RectF
import android.view.View

/** Animates and draws the loading indicator of a NearLoadingSwitch for the theme. */
interface LoadingRenderer {
    /** Builds the animations on the switch; runs before show or hide. */
    fun prepare(view: View)

    fun show(bean: LoadingBean)

    fun hide(bean: LoadingBean)

    /** The default style of the switch, which gives its loading drawable. */
    fun getStyleTheme(): Int

    fun draw(canvas: Canvas, bean: LoadingBean, circleRectF: RectF)
}
