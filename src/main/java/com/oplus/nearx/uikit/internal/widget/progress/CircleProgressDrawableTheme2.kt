/*
 * Draws a circular progress indicator in one of two modes chosen at construction. In determinate
 * mode, the drawable level sets a clockwise arc from the top, drawn over a full background ring.
 * In indeterminate mode, a repeating ValueAnimator reshapes and spins an arc. All geometry and
 * paint live in one RingState: the animator writes sweep and rotation fractions into it, draw
 * reads them, and the setters update it and invalidate. In indeterminate mode, start() either
 * first shrinks an existing arc in a half-length pass or begins from zero, and stop() cancels the
 * animator and zeroes the ring.
 */
package com.oplus.nearx.uikit.internal.widget.progress

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import com.oplus.nearx.uikit.utils.NearKitUtils
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import kotlin.math.floor
import kotlin.math.min

internal class CircleProgressDrawableTheme2(context: Context, private val mIsIndeterminate: Boolean) : Drawable(), Animatable, ProgressAppearance {


    companion object {
        private val LINEAR_INTERPOLATOR: Interpolator = LinearInterpolator()
        private val MATERIAL_INTERPOLATOR: Interpolator = FastOutSlowInInterpolator()
        private const val GROUP_FULL_ROTATION = 216f
        /**
         * Milliseconds per full cycle; the shrinking pass in start() runs at half this, 666 ms.
         */
        private const val ANIMATION_DURATION = 1332
        private const val MIN_PROGRESS_ARC = .01f
        private const val MAX_PROGRESS_ARC = .8f
        /**
         * Equals 0.21 of a turn, which is added to the ring's base rotation over each full cycle.
         */
        private const val RING_ROTATION = 1f - (MAX_PROGRESS_ARC - MIN_PROGRESS_ARC)
        private const val SHRINK_OFFSET = 0.5f
    }

    private val mRing = RingState()
    /**
     * Number of completed cycles since the animator last started; it scales the 216° group
     * rotation so the spin keeps growing across repeats.
     */
    private var mRotationCount = 0f
    private var mAnimator: Animator? = null
    /**
     * True while the shrinking pass runs; onAnimationRepeat clears it and restarts the animator at
     * full length.
     */
    private var mFinishing = false
    private var mRotation = 0f
    /**
     * Determinate arc length in degrees, set only from the level.
     */
    private var sweepAngle = 0f

    /**
     * Only indeterminate drawables get an animator; in determinate mode mAnimator stays null, so
     * start, stop and isRunning touch nothing but the ring fields.
     */
    init {
        if (mIsIndeterminate) {
            setupAnimators()
        }
    }

    /**
     * Shrinks the arc by moving its start toward its fixed end until they are MIN_PROGRESS_ARC
     * apart. For example, prevSweepStart 0.2 and prevSweepEnd 0.9 give sweepStart 0.55 at t = 0.5
     * and 0.89 at t = 1. The group rotation is not changed here.
     */
    private fun applyFinishTranslation(interpolatedTime: Float, ring: RingState) {
        val shrinkProgress = floor(ring.prevBaseRotation / MAX_PROGRESS_ARC) + 1f
        val minProgress = ring.prevSweepStart
        val maxProgress = ring.prevSweepEnd
        val length = maxProgress - MIN_PROGRESS_ARC - minProgress
        ring.sweepStart = minProgress + length * interpolatedTime
        ring.sweepEnd = maxProgress
        ring.baseRotation = NearKitUtils.lerp(shrinkProgress, ring.prevBaseRotation, interpolatedTime, ring.prevBaseRotation)
    }

    /**
     * Maps one cycle fraction to the arc. In the first half the tail stays at prevSweepStart while
     * the head grows to 0.8 of a turn; in the second half the head holds while the tail catches
     * up, leaving 0.01. Starting from zero, t = 1 gives sweepStart 0.78, sweepEnd 0.79 and
     * baseRotation 0.21, which draw turns into an arc from 356.4° to 360°.
     */
    private fun applyTransformation(interpolatedTime: Float, ring: RingState, lastFrame: Boolean) {
        if (mFinishing) {
            applyFinishTranslation(interpolatedTime, ring)
        } else {
            // An update reporting exactly 1 is ignored. The end-of-cycle state is applied once
            // from onAnimationRepeat with lastFrame set, just before it is copied into the prev
            // fields.
            if (interpolatedTime != 1f || lastFrame) {
                val baseRotation = ring.prevBaseRotation
                val startRatio: Float
                val endRatio: Float
                if (interpolatedTime < 0.5f) {
                    startRatio = ring.prevSweepStart
                    endRatio = MATERIAL_INTERPOLATOR.getInterpolation(interpolatedTime / 0.5f) * (MAX_PROGRESS_ARC - MIN_PROGRESS_ARC) + MIN_PROGRESS_ARC + startRatio
                } else {
                    endRatio = ring.prevSweepStart + (MAX_PROGRESS_ARC - MIN_PROGRESS_ARC)
                    startRatio = endRatio - ((1.0f - MATERIAL_INTERPOLATOR.getInterpolation((interpolatedTime - 0.5f) / 0.5f)) * (MAX_PROGRESS_ARC - MIN_PROGRESS_ARC) + MIN_PROGRESS_ARC)
                }
                val rotationOffset = RING_ROTATION * interpolatedTime
                // Spins the whole ring 216° per cycle, continuing from the completed cycle count;
                // draw rotates the canvas by this value.
                val groupRotation = 216f * (interpolatedTime + mRotationCount)
                ring.sweepStart = startRatio
                ring.sweepEnd = endRatio
                ring.baseRotation = baseRotation + rotationOffset
                rotation = groupRotation
            }
        }
    }

    private fun setupAnimators() {

        val ring = mRing
        val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val interpolatedTime = animation.animatedValue as Float
                applyTransformation(interpolatedTime, ring, false)
                invalidateSelf()
            }
        })
        // Repeats forever from 0 to 1 at a linear rate; the easing comes from
        // MATERIAL_INTERPOLATOR inside applyTransformation.
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.repeatMode = ObjectAnimator.RESTART
        animator.interpolator = LINEAR_INTERPOLATOR
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Resets the cycle count on every start, including the restart after a shrinking
                // pass.
                mRotationCount = 0f
            }

            override fun onAnimationRepeat(animation: Animator) {
                // Closes the cycle at t = 1 and makes its result the origin of the next cycle, so
                // the arc continues without a jump.
                applyTransformation(1.0f, ring, true)
                ring.prevSweepStart = ring.sweepStart
                ring.prevSweepEnd = ring.sweepEnd
                ring.prevBaseRotation = ring.baseRotation
                // After a shrinking pass, the animator is cancelled and restarted so the
                // full-length duration takes effect; the cycle count is not advanced.
                if (mFinishing) {
                    mFinishing = false
                    animation.cancel()
                    animation.duration = ANIMATION_DURATION.toLong()
                    animation.start()
                } else {
                    mRotationCount += 1
                }
            }

            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
        })
        mAnimator = animator
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        canvas.save()
        if (mIsIndeterminate) {
            canvas.rotate(mRotation, bounds.exactCenterX(), bounds.exactCenterY())
            val ring = mRing
            with(ring) {
                val arcBounds = arcBounds
                // Adjust the radius to take into account drawing the full stroke
                // centered on the original edge
                var strokeInset = 0f + strokeWidth
                val mRadius = 0f
                // mRadius is always 0 here, so the inset always comes from the bounds: half the
                // smaller side minus half the stroke keeps the stroke inside. For 48 by 48 bounds
                // and a 4 px stroke, arcBounds spans 22 px on each side of the center.
                if (mRadius <= 0)
                    strokeInset = min(bounds.width().toFloat(), bounds.height().toFloat()) / 2f - strokeWidth / 2f
                // The indexed assignment calls RectF.set(left, top, right, bottom).
                arcBounds[bounds.centerX() - strokeInset, bounds.centerY() - strokeInset, bounds.centerX() + strokeInset] = bounds.centerY() + strokeInset
                // Ring fields are fractions of a turn; multiplying by 360 gives degrees for
                // drawArc.
                val startAngle = (sweepStart + baseRotation) * 360f
                val endAngle = (sweepEnd + baseRotation) * 360f
                val sweep = endAngle - startAngle
                arcPaint.color = color
                // Alpha is set after color because assigning a color also replaces the paint's
                // alpha.
                arcPaint.alpha = alpha
                val inset = strokeWidth / 2f
                // Fills the disc inside the stroke with fillPaint, then undoes the inset so the
                // arc uses the stroke-centered bounds.
                arcBounds.inset(inset, inset)
                canvas.drawCircle(arcBounds.centerX(), arcBounds.centerY(), arcBounds.width() / 2f, fillPaint)
                arcBounds.inset(-inset, -inset)
                canvas.drawArc(arcBounds, startAngle, sweep, false, arcPaint)

            }
        } else {
            // Rotating by -90° moves angle 0 to the top, so progress grows clockwise from twelve
            // o'clock.
            canvas.rotate(-90.0f, bounds.exactCenterX(), bounds.exactCenterY())

            val ring = mRing

            with(ring) {
                // Adjust the radius to take into account drawing the full stroke
                // centered on the original edge
                var strokeInset = 0f + strokeWidth
                val mRadius = 0f
                if (mRadius <= 0)
                    strokeInset = min(bounds.width().toFloat(), bounds.height().toFloat()) / 2f - strokeWidth / 2f
                val arcBounds = arcBounds
                arcBounds[bounds.centerX() - strokeInset, bounds.centerY() - strokeInset, bounds.centerX() + strokeInset] = bounds.centerY() + strokeInset
                // Draw the whole circle in the background color
                canvas.drawCircle(arcBounds.centerX(), arcBounds.centerY(), strokeInset, backgroundPaint)
                // Draw the progress as an arc in the primary color
                arcPaint.color = color
                arcPaint.alpha = alpha
                // sweepAngle comes from onLevelChange, so no arc shows at level 0.
                canvas.drawArc(arcBounds, 0f, sweepAngle, false, arcPaint)
            }

        }

        canvas.restore()
    }

    override fun getAlpha(): Int {
        return mRing.alpha
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Determinate mode maps the 0 to 10000 drawable level to degrees, so level 2500 draws a 90°
     * arc; indeterminate mode leaves level handling to Drawable.
     */
    override fun onLevelChange(level: Int): Boolean {
        if (mIsIndeterminate) {
            return super.onLevelChange(level)
        }
        sweepAngle = level * 360f / 10000f
        invalidateSelf()
        return true
    }

    override fun setAlpha(alpha: Int) {
        mRing.alpha = alpha
        invalidateSelf()
    }

    override fun setBgCircleColor(color: Int) {
        mRing.backgroundPaint.color = color
        invalidateSelf()
    }

    override fun setCircleColor(color: Int) {
        mRing.color = color
        invalidateSelf()
    }

    /**
     * Only the arc paint gets the filter; the background and fill paints are unaffected.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {
        mRing.arcPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * The width feeds both stroke paints and the radius computed in draw, so all three must change
     * together.
     */
    override fun setStrokeWidth(strokeWidth: Float) {
        with(mRing) {
            this.strokeWidth = strokeWidth
            arcPaint.strokeWidth = strokeWidth
            backgroundPaint.strokeWidth = strokeWidth
            invalidateSelf()
        }
    }

    override fun isRunning(): Boolean {
        return mAnimator?.isRunning ?: false
    }

    /**
     * Cancels any running cycle, then snapshots the current arc. A non-empty arc first shrinks in
     * a half-length pass; an empty one, such as after stop(), starts a full cycle from zero.
     */
    override fun start() {
        mAnimator?.cancel()
        with(mRing) {
            prevSweepStart = sweepStart
            prevSweepEnd = sweepEnd
            prevBaseRotation = baseRotation
            if (prevSweepEnd != prevSweepStart) {
                mFinishing = true
                mAnimator?.duration = (ANIMATION_DURATION / 2).toLong()
                mAnimator?.start()
            } else {
                prevSweepStart = 0f
                prevSweepEnd = 0f
                prevBaseRotation = 0f
                sweepStart = 0f
                sweepEnd = 0f
                baseRotation = 0f
                mAnimator?.duration = ANIMATION_DURATION.toLong()
                mAnimator?.start()
            }
        }
    }

    /**
     * Zeroes the arc and rotation, which also makes the next start() skip the shrinking pass.
     */
    override fun stop() {
        mAnimator?.cancel()
        rotation = 0f
        with(mRing) {
            prevSweepStart = 0f
            prevSweepEnd = 0f
            prevBaseRotation = 0f
            sweepStart = 0f
            sweepEnd = 0f
            baseRotation = 0f
            invalidateSelf()
        }
    }

    /**
     * Canvas rotation in degrees, applied by draw in indeterminate mode.
     */
    private var rotation: Float
        get() = mRotation
        set(value) {
            mRotation = value
        }

    val drawable: Drawable
        get() = this


    /**
     * Shared drawing state: the sweep and base rotation fields are fractions of a full turn, and
     * the prev fields hold the values each cycle is computed from.
     */
    class RingState {
        var sweepStart = 0.0f
        var sweepEnd = 0.0f
        var baseRotation = 0.0f
        val arcBounds = RectF()
        val arcPaint = Paint()
        val backgroundPaint = Paint()
        val fillPaint = Paint()
        var strokeWidth = 3f
        var prevSweepStart = 0f
        var prevSweepEnd = 0f
        var prevBaseRotation = 0f
        var color = -0x10000
        var alpha = 255

        init {
            // Square caps extend each end of the arc by half the stroke width.
            arcPaint.strokeCap = Paint.Cap.SQUARE
            arcPaint.isAntiAlias = true
            arcPaint.style = Paint.Style.STROKE
            backgroundPaint.style = Paint.Style.STROKE
            backgroundPaint.isAntiAlias = true
            fillPaint.color = 0
        }
    }
}
