/*
 * Keeps a tick-mark drawable and its tint on a helper and draws the tick marks after the normal
 * seek bar. The compat setters store the drawable, tint list or tint mode on the helper, then have
 * the helper reapply the tint. The state overrides keep the tick mark's drawable state in step
 * with the view's.
 */
package com.oplus.nearx.uikit.widget.seekbar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.view.ViewCompat

import helper.AppCompatSeekBarHelper

/**
 * An [AppCompatSeekBar] that can draw tick marks, with their tint, through a helper.
 */
open class NearAppCompatSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.seekBarStyle) : AppCompatSeekBar(context, attrs, defStyle) {
    private val mAppCompatSeekBarHelper: AppCompatSeekBarHelper = AppCompatSeekBarHelper(this)

    public override fun drawableStateChanged() {
        super.drawableStateChanged()
        val helper = mAppCompatSeekBarHelper
        val tickMark = helper.tickMark
        // setState returns true only when the drawable's look changed, so the view is redrawn only
        // then.
        if (tickMark != null && tickMark.isStateful && tickMark.setState(helper.view.drawableState)) {
            helper.view.invalidateDrawable(tickMark)
        }
    }

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        // This skips any state-change animation on the tick mark too, and does nothing when no
        // tick mark is set.
        mAppCompatSeekBarHelper.tickMark?.jumpToCurrentState()
    }

    @Synchronized
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Tick marks are drawn over whatever the base class drew.
        mAppCompatSeekBarHelper.drawTickMarks(canvas)
    }

    fun setTickMarkCompat(drawable: Drawable) {
        val helper = mAppCompatSeekBarHelper
        // Detach the previous tick mark before replacing it
        helper.tickMark?.callback = null
        helper.tickMark = drawable
        // With the view as callback, the drawable's invalidateSelf requests reach the view.
        drawable.callback = helper.view
        drawable.setLayoutDirection(ViewCompat.getLayoutDirection(helper.view))
        if (drawable.isStateful) {
            // This makes a new stateful drawable match the view's current state before its first
            // draw.
            drawable.setState(helper.view.drawableState)
        }
        helper.applyTickMarkTint()
        helper.view.invalidate()
    }

    fun setTickMarkTintListCompat(tint: ColorStateList) {
        val helper = mAppCompatSeekBarHelper
        helper.tickMarkTintList = tint
        // The flag records that a tint list was set explicitly.
        helper.hasTickMarkTint = true
        helper.applyTickMarkTint()
    }

    fun setTickMarkTintModeCompat(tintMode: PorterDuff.Mode) {
        val helper = mAppCompatSeekBarHelper
        helper.tickMarkTintMode = tintMode
        helper.hasTickMarkTintMode = true
        helper.applyTickMarkTint()
    }
}
