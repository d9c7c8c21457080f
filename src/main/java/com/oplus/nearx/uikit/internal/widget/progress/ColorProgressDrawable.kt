/*
 * Draws a circular progress ring: a full track circle under a round-capped arc. In determinate
 * mode the arc's sweep follows the drawable level. In indeterminate mode a repeating animator
 * advances a rotation step and invalidates on every update, so draw renders a spinning arc whose
 * length pulses. The appearance setters write RingStyle and its paints, then invalidate.
 */
package com.oplus.nearx.uikit.internal.widget.progress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import kotlin.math.abs

class ColorProgressDrawable(context: Context, private val mIsIndeterminate: Boolean) : Drawable(), Animatable,
    ProgressAppearance {

    companion object {
        // 开始与左右对称的角度
        private const val ORIGINAL_ANGLE = -90
        // 滑动角度总和的一半
        private const val SWIPT_ANGEL_HALF = 30
        // 滑动角度总和
        private const val SWIPT_ANGEL = SWIPT_ANGEL_HALF * 2
        // 动画点的个数
        private const val PROGRESS_POINT_COUNT = 6
        // 动画时长
        private const val ONE_CYCLE_DURATION = 480
    }

    /**
     * 为不确定进度模式初始化动画
     */
    private fun setupAnimator() {
       mProgressAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
       mProgressAnimator?.run {
           // The update listener ignores the animated fraction, so this duration sets only the
           // repeat cycle; rotation speed follows how often updates fire.
           duration = ONE_CYCLE_DURATION.toLong()
           interpolator = LinearInterpolator()
           repeatCount = ValueAnimator.INFINITE
           repeatMode = ValueAnimator.RESTART
           addUpdateListener {
               // Each update callback advances the arc by 6 degrees.
               mCurrentStepProgress += PROGRESS_POINT_COUNT
               // Keeps the step within 0 to under 360, so the sweep formula in draw stays between
               // 60 and 120 degrees.
               mCurrentStepProgress %= 360
               invalidateSelf()
           }
       }
    }

    private var mCurrentStepProgress = 0f
    private var mProgressAnimator: ValueAnimator? = null
    private val mRing = RingStyle()
    private var mSweepAngle = 0f

    /**
     * Runs after the property initializers above, so the null initializer of mProgressAnimator
     * cannot overwrite the animator built here. Determinate drawables keep a null animator, which
     * makes start, stop and isRunning no-ops.
     */
    init {
        if (mIsIndeterminate) {
            setupAnimator()
        }
    }

    /**
     * The paints copy the color and width fields only when they are built, so later changes must
     * be written to the paints as well, as the setters do.
     */
    class RingStyle {
        // 旋转圆弧或确定性圆弧的颜色
        var progressColor = Color.RED
        // 进度轨道颜色
        var trackColor = Color.LTGRAY
        // 颜色部分的宽度
        var strokeWidth = 10f

        // 据此绘制旋转圆弧或确定性圆弧
        var progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = progressColor
            strokeWidth = this@RingStyle.strokeWidth
            strokeCap = Paint.Cap.ROUND
        }

        // 据此绘制进度轨道
        var trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = trackColor
            style = Paint.Style.STROKE
            strokeWidth = this@RingStyle.strokeWidth
        }
    }

    override fun draw(canvas: Canvas) {
        val width: Int = bounds.width() / 2
        val height: Int = bounds.height() / 2
        if (mIsIndeterminate) {
            // Both center coordinates come from half the width, e.g. bounds 100 px wide with
            // stroke 10 give center (50, 50) and radius 40.
            val realRadius = width.toFloat() - mRing.strokeWidth
            val rect = RectF(
                    width.toFloat() - realRadius, width
                    .toFloat() - realRadius, width.toFloat() + realRadius,
                    width.toFloat() + realRadius)
            canvas.drawCircle(width.toFloat(), width.toFloat(), realRadius, mRing.trackPaint)
            canvas.save()
            // Turning by -90 degrees moves angle 0 from three o'clock to twelve o'clock, so arcs
            // start at the top.
            canvas.rotate(ORIGINAL_ANGLE.toFloat(), width.toFloat(), width.toFloat())
            // The arc starts 30 degrees behind the step. Its sweep is 60 at step 0, grows linearly
            // to 120 at step 180, then shrinks back toward 60.
            canvas.drawArc(rect, mCurrentStepProgress - SWIPT_ANGEL_HALF.toFloat(),
                    (2 - abs((180 - mCurrentStepProgress) / 180.0f)) * SWIPT_ANGEL.toFloat(), false, mRing.progressPaint)
            canvas.restore()
        } else {
            val realRadius = width.toFloat() - mRing.strokeWidth
            val rect = RectF(
                    width.toFloat() - realRadius, width
                    .toFloat() - realRadius, width.toFloat() + realRadius,
                    width.toFloat() + realRadius)
            canvas.drawCircle(width.toFloat(), width.toFloat(), realRadius, mRing.trackPaint)
            canvas.save()
            canvas.rotate(ORIGINAL_ANGLE.toFloat(), width.toFloat(), width.toFloat())
            canvas.drawArc(rect, 0.0f, mSweepAngle, false, mRing.progressPaint)
            canvas.restore()
        }
    }

    override fun isRunning(): Boolean {
        val animator = mProgressAnimator
        return animator?.isRunning ?: false
    }

    override fun onLevelChange(level: Int): Boolean {
        if (mIsIndeterminate) {
            return super.onLevelChange(level)
        }
        // Maps the Drawable level range 0 to 10000 onto 0 to 360 degrees; level 2500 gives 90.
        mSweepAngle = (level*360.0f) / 10000.0f
        invalidateSelf()
        return true
    }

    override fun setAlpha(alpha: Int) {
        // Only the arc paint takes the alpha; the track paint is left unchanged.
        mRing.progressPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setBgCircleColor(color: Int) {
        mRing.trackColor = color
        mRing.trackPaint.color = color
        invalidateSelf()
    }

    override fun setCircleColor(color: Int) {
        mRing.progressColor = color
        mRing.progressPaint.color = color
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mRing.progressPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun setStrokeWidth(strokeWidth: Float) {
        mRing.strokeWidth = strokeWidth
        mRing.progressPaint.strokeWidth = strokeWidth
        // The stored width changes together with both paints because draw derives the radius from
        // it.
        mRing.trackPaint.strokeWidth = mRing.strokeWidth
        invalidateSelf()
    }

    override fun start() {
        mProgressAnimator?.apply {
            // Cancelling and starting again restarts the animator. mCurrentStepProgress is not
            // reset, so the arc resumes from its last angle.
            cancel()
            start()
        }
    }

    override fun stop() {
        mProgressAnimator?.cancel()
    }

    fun getDrawable(): Drawable {
        return this
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
