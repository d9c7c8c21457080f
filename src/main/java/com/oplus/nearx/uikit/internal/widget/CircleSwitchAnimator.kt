/*
 * Draws and animates a toggle switch made of a rounded bar and a rounded thumb, and keeps its
 * positions and colors in the SwitchBean passed to each call. startAnimation and update set the
 * final values at once. setup instead animates the target view's circleTranslation, barColor and
 * circleColor properties through ObjectAnimator, which needs matching setters on that view.
 * bindView must run before setup, because the interpolator is only created there.
 */
package com.oplus.nearx.uikit.internal.widget

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.TypedValue
import android.view.View
import android.view.animation.PathInterpolator
import com.oplus.nearx.uikit.utils.NearKitUtils
import com.google.android.material.internal.ViewUtils

class CircleSwitchAnimator : ViewEffectDrawer {

  private lateinit var interpolator: PathInterpolator
  private val barPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val circlePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
  /**
   * Holds the thumb bounds, which each draw rewrites and getBounds returns as the same instance.
   */
  private val trackRect = RectF()
  private var animatorSet: AnimatorSet? = null

  override fun bindView(target: View) {
    interpolator = PathInterpolator(0.4f, 0.0f, 0.3f, 1.0f)
  }

  override fun startAnimation(isChecked: Boolean, view: View, style: SwitchBean) {
    val rtl = ViewUtils.isLayoutRtl(view)
    style.run {
      // In RTL the checked thumb sits at 0 and the unchecked one at maxCircleTranslation, the
      // mirror of LTR.
      circleTranslation = if (rtl) if (isChecked) 0 else maxCircleTranslation else if (isChecked) maxCircleTranslation else 0
      barColor = if (isChecked) barCheckedColor else barUncheckedColor
      circleColor = if (isChecked) outerCircleColor else outerCircleUncheckedColor
      // Padding is 2dp converted to pixels and truncated.
      padding = NearKitUtils.applyDimension(view, "view.resources", TypedValue.COMPLEX_UNIT_DIP, 2.0f).toInt()
    }
  }

  override fun draw(canvas: Canvas, isChecked: Boolean, isEnabled: Boolean, isRtl: Boolean, style: SwitchBean) {
    // The thumb's overhang past the bar. For example, outerCircleWidth 24 and barHeight 16 give 8, so 4
    // on each side.
    val trackLength = (style.outerCircleWidth - style.barHeight).toFloat()
    var trackLeft: Float
    var trackRight: Float
    // The checked thumb is anchored by its right edge and the unchecked one by its left edge, so a
    // circleScaleX above 1 stretches the thumb away from its fixed end. With trackLength 8,
    // padding 2 and translation 0, the unchecked left edge is 6, which is 4 left of the bar's left
    // edge at 10. The checked right edge at full translation ends the same 4 past the bar.
    if (isChecked) {
      val baseX = 1.5F * trackLength + (style.barWidth + style.padding) - style.maxCircleTranslation + style.circleTranslation
      trackRight = baseX
      trackLeft = baseX - style.outerCircleWidth * style.circleScaleX
    } else {
      val baseX = style.padding + (trackLength / 2) + style.circleTranslation
      trackLeft = baseX
      trackRight = baseX + style.outerCircleWidth * style.circleScaleX
    }

    // The thumb's vertical center works out to padding + outerCircleWidth - barHeight/2, the same
    // as the bar's center, so the two line up.
    val top = (style.padding + (trackLength / 2)).toFloat()
    val bottom = top + style.outerCircleWidth
    trackRect.set(trackLeft, top, trackRight, bottom)

    canvas.save()

    barPaint.color = style.barColor
    if (!isEnabled) {
      barPaint.color = if (isChecked) style.barCheckedDisabledColor else style.barUncheckedDisabledColor
    }
    // The bar's left and top share the offset padding + trackLength, which leaves room for the
    // thumb's overhang.
    val trackRadius = style.barHeight / 2.0F
    val trackTop = trackLength + style.padding
    val trackLeftPos = trackTop
    val trackRightPos = style.barWidth.toFloat() + style.padding + trackLength
    val trackBottomPos = style.barHeight.toFloat() + style.padding + trackLength
    canvas.drawRoundRect(
        trackLeftPos,
        trackLeftPos,
        trackRightPos,
        trackBottomPos,
        trackRadius,
        trackRadius,
        barPaint
    )
    canvas.restore()

    canvas.save()
    // Scaling about the thumb's own center grows or shrinks it in place, and restore keeps the
    // scale from reaching later drawing.
    canvas.scale(style.circleScale, style.circleScale, trackRect.centerX(), trackRect.centerY())

    circlePaint.color = style.circleColor
    if (!isEnabled) {
      circlePaint.color = if (isChecked) style.outerCircleCheckedDisabledColor else style.outerCircleUncheckedDisabledColor
    }
    // A radius of half the thumb height gives fully rounded ends, even when circleScaleX
    // widens it into a pill.
    val radius = style.outerCircleWidth / 2.toFloat()
    canvas.drawRoundRect(trackRect, radius, radius, circlePaint)
    canvas.restore()
  }

  override fun setup(target: View, isChecked: Boolean, isRtl: Boolean, style: SwitchBean) {
    val circleTranslationDistance: Int
    if (isRtl) {
      circleTranslationDistance = if (isChecked) 0 else style.maxCircleTranslation
    } else {
      circleTranslationDistance = if (isChecked) style.maxCircleTranslation else 0
    }
    // The translation starts from its current value, so toggling during a running animation
    // continues from where the thumb is.
    val animator = ObjectAnimator.ofInt(target,
        "circleTranslation", *intArrayOf(style.circleTranslation, circleTranslationDistance))
    animator.duration = 225L

    // The colors start from the opposite state's color rather than the current one, and
    // ArgbEvaluator blends each channel instead of the packed int.
    val barColorAnimator = ObjectAnimator.ofInt(target,
        "barColor", *intArrayOf((if (isChecked) style.barUncheckedColor else style.barCheckedColor),
        (if (isChecked) style.barCheckedColor else style.barUncheckedColor)))
    barColorAnimator.setEvaluator(ArgbEvaluator())
    barColorAnimator.duration = 225L

    val circleColorAnimator = ObjectAnimator.ofInt(target,
        "circleColor", *intArrayOf((if (isChecked) style.outerCircleUncheckedColor else style.outerCircleColor),
        (if (isChecked) style.outerCircleColor else style.outerCircleUncheckedColor)))
    circleColorAnimator.setEvaluator(ArgbEvaluator())
    circleColorAnimator.duration = 225L

    // A running set is cancelled before it is replaced, so two sets never drive the same
    // properties.
    animatorSet?.let {
      if (it.isRunning)
        it.cancel()
    }
    animatorSet = AnimatorSet()
    // The interpolator is lateinit, so calling setup before bindView throws.
    animatorSet!!.interpolator = interpolator
    animatorSet!!.play(animator).with(barColorAnimator).with(circleColorAnimator)
    animatorSet!!.start()
  }

  override fun update(isChecked: Boolean, isRtl: Boolean, style: SwitchBean) {
    // Snaps straight to the final state with no animation, mirrored in RTL as in startAnimation.
    style.circleTranslation = if (isChecked != isRtl) style.maxCircleTranslation else 0
    style.barColor = if (isChecked) style.barCheckedColor else style.barUncheckedColor
    style.circleColor = if (isChecked) style.outerCircleColor else style.outerCircleUncheckedColor
  }

  /**
   * end jumps the animated properties to their final values instead of leaving them midway.
   */
  override fun clear() {
    animatorSet?.let {
      if (it.isStarted)
        it.end()
    }
  }

  override fun reset() {
    barPaint.style = Paint.Style.FILL
  }

  override fun getBounds(): RectF = trackRect
}
