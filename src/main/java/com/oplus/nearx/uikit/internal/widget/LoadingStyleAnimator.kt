/*
 * Animates and draws a loading indicator for a view, in a style picked by styleType. prepare fills
 * two AnimatorSets with ObjectAnimators that drive the view's circleScale, loadingScale,
 * loadingAlpha and loadingRotation setters. show and hide then each start one set after cancelling
 * the other. draw renders the LoadingBean's drawable inside the given rectangle, scaled, rotated
 * and faded. Styles 0, 2 and any other value behave alike; style 1 leaves out the circleScale
 * animators and uses a different theme.
 */
package com.oplus.nearx.uikit.internal.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator

import com.oplus.nearx.uikit.R

/**
 * styleType is a val, so the style chosen at construction decides every branch below; any value
 * other than 0, 1 and 2 takes the else branches.
 */
class LoadingStyleAnimator(val styleType: Int): LoadingRenderer {
    /**
     * Filled by buildShowAnimators. It holds an infinitely repeating rotation, so once started it
     * keeps running until hide cancels it.
     */
    val showAnimatorSet = AnimatorSet()
    /**
     * Filled by buildHideAnimators. All its animators are finite, so it ends on its own: after 250
     * ms for styles with the circle and after 100 ms for style 1.
     */
    val hideAnimatorSet = AnimatorSet()
    /**
     * Must run before show or hide, because those only start and cancel the two sets, and an
     * unprepared set holds no animators. Every branch is the same; the per-style difference lives
     * inside the build methods.
     */
    override fun prepare(view: View) {
        when(styleType){
            0->{
                buildShowAnimators(view)
                buildHideAnimators(view)
            }
            1->{
                buildShowAnimators(view)
                buildHideAnimators(view)
            }
            2->{
                buildShowAnimators(view)
                buildHideAnimators(view)
            }
            else ->{
                buildShowAnimators(view)
                buildHideAnimators(view)
            }
        }
    }

    /**
     * The two sets drive the same loadingAlpha and circleScale properties. The running hide set is
     * cancelled before the show set starts, so two animators never write one property at once.
     * Cancel leaves values where they stopped, but each show animator has an explicit start value,
     * so it jumps to it.
     */
    override fun show(bean: LoadingBean) {
        // All four branches are identical, so styleType makes no difference to how show runs.
        when(styleType){
            0->{
                if (hideAnimatorSet.isRunning) {
                    hideAnimatorSet.cancel()
                }
                showAnimatorSet.start()
            }
            1->{
                if (hideAnimatorSet.isRunning) {
                    hideAnimatorSet.cancel()
                }
                showAnimatorSet.start()
            }
            2->{
                if (hideAnimatorSet.isRunning) {
                    hideAnimatorSet.cancel()
                }
                showAnimatorSet.start()
            }
            else ->{
                if (hideAnimatorSet.isRunning) {
                    hideAnimatorSet.cancel()
                }
                showAnimatorSet.start()
            }
        }
    }

    /**
     * This mirrors show: the show set is cancelled first, then the hide set starts from its
     * explicit start values.
     */
    override fun hide(bean: LoadingBean) {
        // As in show, every branch does the same thing whatever the styleType.
        when(styleType){
            0->{
                if (showAnimatorSet.isRunning) {
                    showAnimatorSet.cancel()
                }
                hideAnimatorSet.start()
            }
            1->{
                if (showAnimatorSet.isRunning) {
                    showAnimatorSet.cancel()
                }
                hideAnimatorSet.start()
            }
            2->{
                if (showAnimatorSet.isRunning) {
                    showAnimatorSet.cancel()
                }
                hideAnimatorSet.start()
            }
            else ->{
                if (showAnimatorSet.isRunning) {
                    showAnimatorSet.cancel()
                }
                hideAnimatorSet.start()
            }
        }
    }

    /**
     * Only style 1 maps to NearLoadingSwitchStyleTheme2; 0, 2 and any other value, such as 3 or
     * -1, get NearLoadingSwitchStyleTheme1.
     */
    override fun getStyleTheme(): Int {
        return when (styleType) {
            0 -> {
                R.style.NearLoadingSwitchStyleTheme1
            }
            1 -> {
                R.style.NearLoadingSwitchStyleTheme2
            }
            2 -> {
                R.style.NearLoadingSwitchStyleTheme1
            }
            else -> {
                R.style.NearLoadingSwitchStyleTheme1
            }
        }
    }

    /**
     * Every branch passes the same arguments to drawLoadingItem, which does its own branching on
     * styleType.
     */
    override fun draw(canvas: Canvas, bean: LoadingBean, circleRectF: RectF) {
        when(styleType){
            0->{
                drawLoadingItem(canvas,bean, circleRectF)
            }
            1->{
                drawLoadingItem(canvas,bean, circleRectF)
            }
            2->{
                drawLoadingItem(canvas,bean, circleRectF)
            }
            else ->{
                drawLoadingItem(canvas,bean, circleRectF)
            }
        }
    }

    /**
     * Draws bean.drawable so that it fills circleRectF, transformed about the rectangle's center.
     * With a null drawable nothing is drawn, but save and restore still pair up.
     */
    fun drawLoadingItem(canvas: Canvas, bean: LoadingBean, circleRectF: RectF) {
        when(styleType){
            0->{
                // save and restore bracket the scale and the rotation, so neither carries over to
                // whatever the canvas draws next.
                canvas.save()
                // Scaling and rotating about the same center point commute, so their order does
                // not change the result. bean.rotation is in degrees, which is what Canvas.rotate
                // takes.
                canvas.scale(bean.scale,bean.scale,circleRectF.centerX(),circleRectF.centerY())
                canvas.rotate(bean.rotation,circleRectF.centerX(),circleRectF.centerY())
                // Each bound is truncated toward zero, so a rect from 10.7 to 58.9 becomes 10 to
                // 58.
                bean.drawable?.setBounds(circleRectF.left.toInt(),circleRectF.top.toInt(),circleRectF.right.toInt(),circleRectF.bottom.toInt())
                // Maps alpha from 0..1 onto 0..255 by truncation: 1.0 gives 255 and 0.5 gives 127.
                bean.drawable?.alpha=(bean.alpha*255).toInt()
                bean.drawable?.draw(canvas)
                canvas.restore()
            }
            // Draws exactly as style 0 does; all four branches here are identical.
            1->{
                canvas.save()
                canvas.scale(bean.scale,bean.scale,circleRectF.centerX(),circleRectF.centerY())
                canvas.rotate(bean.rotation,circleRectF.centerX(),circleRectF.centerY())
                bean.drawable?.setBounds(circleRectF.left.toInt(),circleRectF.top.toInt(),circleRectF.right.toInt(),circleRectF.bottom.toInt())
                bean.drawable?.alpha=(bean.alpha*255).toInt()
                bean.drawable?.draw(canvas)
                canvas.restore()
            }
            2->{
                canvas.save()
                canvas.scale(bean.scale,bean.scale,circleRectF.centerX(),circleRectF.centerY())
                canvas.rotate(bean.rotation,circleRectF.centerX(),circleRectF.centerY())
                bean.drawable?.setBounds(circleRectF.left.toInt(),circleRectF.top.toInt(),circleRectF.right.toInt(),circleRectF.bottom.toInt())
                bean.drawable?.alpha=(bean.alpha*255).toInt()
                bean.drawable?.draw(canvas)
                canvas.restore()
            }
            else ->{
                canvas.save()
                canvas.scale(bean.scale,bean.scale,circleRectF.centerX(),circleRectF.centerY())
                canvas.rotate(bean.rotation,circleRectF.centerX(),circleRectF.centerY())
                bean.drawable?.setBounds(circleRectF.left.toInt(),circleRectF.top.toInt(),circleRectF.right.toInt(),circleRectF.bottom.toInt())
                bean.drawable?.alpha=(bean.alpha*255).toInt()
                bean.drawable?.draw(canvas)
                canvas.restore()
            }
        }
    }


    /**
     * Adds the show animators to showAnimatorSet. play and with make them all start at the same
     * moment.
     */
    fun buildShowAnimators(view: View) {
        when(styleType){
            0->{
                // A single cubic Bezier curve, with control points (0.30, 0) and (0.10, 1), times
                // every finite animator in this style.
                val interpolator = PathInterpolator(0.30f, 0.00f, 0.10f, 1.00f)
                // ObjectAnimator sets each value through the view's setter for the named property,
                // here setCircleScale, so the view must provide it. This shrinks the circle from 1
                // to 0 over 433 ms, finishing before the 550 ms scale and fade.
                val circle = ObjectAnimator.ofFloat(
                    view,
                    "circleScale",
                    1.000f,
                    0.00f
                ).apply {
                    setInterpolator(interpolator)
                    setDuration(433)
                }
                // Grows the indicator from half size to full size over 550 ms, while loadingAlpha
                // fades it in over the same span.
                val loadingScale = ObjectAnimator.ofFloat(
                    view,
                    "loadingScale",
                    0.5f,
                    1f
                ).apply {
                    setInterpolator(interpolator)
                    setDuration(550)
                }
                val loadingAlpha = ObjectAnimator.ofFloat(
                    view,
                    "loadingAlpha",
                    0.0f,
                    1f
                ).apply {
                    setInterpolator(interpolator)
                    setDuration(550)
                }
                // Turns from 0 to 360 degrees every 800 ms without end, which is 0.45 degrees per
                // ms. Linear timing keeps that speed constant, and a full turn equals no turn, so
                // each repeat starts where the last one ended.
                val rotate = ObjectAnimator.ofFloat(
                    view,
                    "loadingRotation",
                    0f,
                    360f
                ).apply {
                    repeatCount = ValueAnimator.INFINITE
                    duration = 800
                    setInterpolator(LinearInterpolator())
                }
                // Because rotate never finishes, the set is still running after the 550 ms
                // animators are done.
                showAnimatorSet.play(circle).with(loadingAlpha).with(loadingScale).with(rotate)
            }
            // Style 1 has no circleScale animator, so the circle's scale never changes in this
            // style.
            1->{
                val interpolator = PathInterpolator(0.30f, 0.00f, 0.10f, 1.00f)
                val loadingScale = ObjectAnimator.ofFloat(
                    view,
                    "loadingScale",
                    0.5f,
                    1f
                ).apply {
                    setInterpolator(interpolator)
                    setDuration(550)
                }
                val loadingAlpha = ObjectAnimator.ofFloat(
                    view,
                    "loadingAlpha",
                    0.0f,
                    1f
                ).apply {
                    setInterpolator(interpolator)
                    setDuration(550)
                }
                val rotate = ObjectAnimator.ofFloat(
                    view,
                    "loadingRotation",
                    0f,
                    360f
                ).apply {
                    repeatCount = ValueAnimator.INFINITE
                    duration = 800
                    setInterpolator(LinearInterpolator())
                }
                // Same timing as style 0, minus the circle.
                showAnimatorSet.play(loadingAlpha)?.with(loadingScale)?.with(rotate)
            }
            // Identical to style 0.
            2->{
                val interpolator = PathInterpolator(0.30f, 0.00f, 0.10f, 1.00f)
                val circle = ObjectAnimator.ofFloat(
                    view,
                    "circleScale",
                    1.000f,
                    0.00f
                ).apply {
                    setInterpolator(interpolator)
                    setDuration(433)
                }
                val loadingScale = ObjectAnimator.ofFloat(
                    view,
                    "loadingScale",
                    0.5f,
                    1f
                ).apply {
                    setInterpolator(interpolator)
                    setDuration(550)
                }
                val loadingAlpha = ObjectAnimator.ofFloat(
                    view,
                    "loadingAlpha",
                    0.0f,
                    1f
                ).apply {
                    setInterpolator(interpolator)
                    setDuration(550)
                }
                val rotate = ObjectAnimator.ofFloat(
                    view,
                    "loadingRotation",
                    0f,
                    360f
                ).apply {
                    repeatCount = ValueAnimator.INFINITE
                    duration = 800
                    setInterpolator(LinearInterpolator())
                }
                showAnimatorSet.play(circle).with(loadingAlpha).with(loadingScale).with(rotate)
            }
            else ->{
                val interpolator = PathInterpolator(0.30f, 0.00f, 0.10f, 1.00f)
                val circle = ObjectAnimator.ofFloat(
                    view,
                    "circleScale",
                    1.000f,
                    0.00f
                ).apply {
                    setInterpolator(interpolator)
                    setDuration(433)
                }
                val loadingScale = ObjectAnimator.ofFloat(
                    view,
                    "loadingScale",
                    0.5f,
                    1f
                ).apply {
                    setInterpolator(interpolator)
                    setDuration(550)
                }
                val loadingAlpha = ObjectAnimator.ofFloat(
                    view,
                    "loadingAlpha",
                    0.0f,
                    1f
                ).apply {
                    setInterpolator(interpolator)
                    setDuration(550)
                }
                val rotate = ObjectAnimator.ofFloat(
                    view,
                    "loadingRotation",
                    0f,
                    360f
                ).apply {
                    repeatCount = ValueAnimator.INFINITE
                    duration = 800
                    setInterpolator(LinearInterpolator())
                }
                showAnimatorSet.play(circle).with(loadingAlpha).with(loadingScale).with(rotate)
            }
        }
    }

    /**
     * Adds the hide animators to hideAnimatorSet. loadingScale and loadingRotation are not
     * animated here, so they keep whatever values they had when the show set was cancelled.
     */
    fun buildHideAnimators(view: View) {
        when(styleType){
            0->{
                val interpolator = PathInterpolator(0.30f, 0.00f, 0.10f, 1.00f)
                // Fades the indicator out from 1 to 0 in 100 ms, far faster than its 550 ms
                // fade-in.
                val loadingAlpha = ObjectAnimator.ofFloat(
                    view,
                    "loadingAlpha",
                    1f,
                    0f
                ).apply {
                    setInterpolator(interpolator)
                    setDuration(100)
                }
                // Grows the circle back from 0 to 1, starting 50 ms in and ending at 250 ms, so it
                // overlaps the last 50 ms of the fade.
                val circle = ObjectAnimator.ofFloat(
                    view,
                    "circleScale",
                    0.000f,
                    1.00f
                ).apply {
                    setInterpolator(interpolator)
                    setStartDelay(50)
                    setDuration(200)
                }
                hideAnimatorSet.play(loadingAlpha).with(circle)
            }
            // Style 1 only fades out, which matches its show set never shrinking the circle.
            1->{
                val interpolator = PathInterpolator(0.30f, 0.00f, 0.10f, 1.00f)
                val loadingAlpha = ObjectAnimator.ofFloat(
                    view,
                    "loadingAlpha",
                    1f,
                    0f
                ).apply {
                    setInterpolator(interpolator)
                    setDuration(100)
                }
                hideAnimatorSet.play(loadingAlpha)
            }
            // Identical to style 0.
            2->{
                val interpolator = PathInterpolator(0.30f, 0.00f, 0.10f, 1.00f)
                val loadingAlpha = ObjectAnimator.ofFloat(
                    view,
                    "loadingAlpha",
                    1f,
                    0f
                ).apply {
                    setInterpolator(interpolator)
                    setDuration(100)
                }
                val circle = ObjectAnimator.ofFloat(
                    view,
                    "circleScale",
                    0.000f,
                    1.00f
                ).apply {
                    setInterpolator(interpolator)
                    setStartDelay(50)
                    setDuration(200)
                }
                hideAnimatorSet.play(loadingAlpha).with(circle)
            }
            else ->{
                val interpolator = PathInterpolator(0.30f, 0.00f, 0.10f, 1.00f)
                val loadingAlpha = ObjectAnimator.ofFloat(
                    view,
                    "loadingAlpha",
                    1f,
                    0f
                ).apply {
                    setInterpolator(interpolator)
                    setDuration(100)
                }
                val circle = ObjectAnimator.ofFloat(
                    view,
                    "circleScale",
                    0.000f,
                    1.00f
                ).apply {
                    setInterpolator(interpolator)
                    setStartDelay(50)
                    setDuration(200)
                }
                hideAnimatorSet.play(loadingAlpha).with(circle)
            }
        }
    }
}
