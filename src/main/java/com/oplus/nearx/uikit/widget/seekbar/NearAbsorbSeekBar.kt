package com.oplus.nearx.uikit.widget.seekbar

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.ExploreByTouchHelper

import app.resources2.AttrRes
import app.resources2.ColorRes
import app.resources2.StyleableRes

import com.oplus.nearx.uikit.internal.widget.animation.BezierInterpolator
import com.oplus.nearx.uikit.internal.widget.rebound.Spring
import com.oplus.nearx.uikit.internal.widget.rebound.SpringConfig
import com.oplus.nearx.uikit.internal.widget.rebound.SpringListener
import com.oplus.nearx.uikit.internal.widget.rebound.SpringSystem

import java.util.Arrays

open class NearAbsorbSeekBar
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttrRes.NearAbsorbSeekBarStyle
) :
    View(context, attrs, defStyleAttr) {

    private val TAG = javaClass.simpleName

    companion object {

        /**
         * Constants
         */
        private val DEFAULT_BACKGROUND_COLOR = Color.argb(12, 0, 0, 0)
        private val DEFAULT_PROGRESS_COLOR = Color.parseColor("#FF2AD181")
        private const val DEFAULT_THUMB_COLOR = Color.WHITE
        private const val DEFAULT_BACKGROUND_RADIUS = 2.665f
        private const val DEFAULT_THUMB_RADIUS = 4f
        private const val DEFAULT_THUMB_SCALE_RADIUS = 5f
        private const val DEFAULT_PROGRESS_RADIUS = 7f
        private const val DEFAULT_PROGRESS_SCALE_RADIUS = 12f

        /**
         * About 0.9% of the track on each side of an absorb point.
         */
        private const val DEFAULT_ABSORB_RATIO = 0.009f


        /**
         * Time unit used when computing the drag velocity
         */
        private const val VELOCITY_COMPUTE_TIME = 100

        /**
         * When the fast sliding animation changes, progress changes
         */
        private const val FAST_MOVE_SCALE_RANGE = 1.8f
        private const val FAST_MOVE_VELOCITY = 95

    }


    /**
     * Drawing related variables
     */
    private val paint = Paint()

    /**
     * Paint used to draw the background, progress and thumb
     */
    private var mPaint: Paint? = null

    /**
     * Unused scale bounds
     */
    private var mScaleRectF = RectF()

    /**
     * Get the radius of the slider thumb, in pixels.
     */
    private val mThumbRadius: Int

    /**
     * After touching the slider ball, the radius of the slider thumb, in pixels.
     */
    private var mThumbScaleRadius: Float

    /**
     * After touching the slider ball, the radius of the progress circle, in pixels.
     */
    private var mProgressScaleRadius: Float

    /**
     * The background color of the slider progress bar.
     */
    private val mBackgroundColor: ColorStateList?

    /**
     * The background radius of the slider progress bar.
     */
    private val mBackgroundRadius: Float

    /**
     * Current progress of the slider.
     */
    var progress: Int
        get() = mProgress
        set(progress) {
            require(progress >= 0) { "progress must be greater than zero" }
            mProgress = progress
            // The thumb offset is recomputed from progress on the next draw rather than here.
            mShouldCalculateThumbX = true
            invalidate()
        }

    /**
     * Valid color of slider ball
     */
    private val mThumbColor: ColorStateList?

    /**
     * Get the maximum value of the progress bar range.
     */
    /**
     * Sets the upper range of the progress bar.
     *
     * @param max Progress bar range
     */
    var max = 100
        set(max) {
            // Max is a divisor in onDraw and in the offset-to-progress conversion, so it must stay
            // positive.
            require(max > 0) { "max cannot be greater than max" }

            // The current progress must fit the new max. With progress at 80, setting max to 50
            // throws IllegalArgumentException.
            require(mProgress <= max) { "progress cannot be greater than max" }
            field = max
        }

    /**
     * The color of the progress circle around the slider thumb.
     */
    private val mProgressColor: ColorStateList?

    /**
     * seekBar color
     */
    var barColor: ColorStateList? = null
        set(barColor) {
            field = barColor
            invalidate()
        }

    /**
     * Progress circle color, overrides the styled one when set
     */
    var progressColor: ColorStateList? = null
        set(progressColor) {
            field = progressColor
            invalidate()
        }

    /**
     * Thumb color, overrides the styled one when set
     */
    var thumbColor: ColorStateList? = null
        set(thumbColor) {
            field = thumbColor
            invalidate()
        }

    /**
     * Get the radius of the progress circle in pixels.
     */
    private val mProgressRadius: Float

    /**
     * Gets the size of the amplification factor.
     */
    private val amplificationFactor: Float

    /**
     * Radius of the outer thumb circle, in pixels.
     */
    private val mThumbOutRadius: Float

    /**
     * After finding the value of the starting point of the adsorption point, round it to a value between 0 and 1,
     * For example, 0.5, 0.03f.
     */
    private var mAbsorbValues: FloatArray? = null


    /**
     * After dragging the slider ball, the corresponding Progress value
     */
    private var mProgress: Int = 0

    /**
     * Whether the thumb offset has to be recalculated from the progress on the next draw
     */
    private var mShouldCalculateThumbX: Boolean = false

    /**
     * Bounds of the background track
     */
    private val mBackgroundRect = RectF()

    /**
     * X coordinate of slider thumb ball dragged.
     */
    private var mThumbOffsetX: Float = 0.toFloat()

    /**
     * Current radius of the thumb
     */
    private var mCurThumbRadius: Float = 0.toFloat()

    /**
     * Current radius of the progress circle
     */
    private var mCurProgressRadius: Float = 0.toFloat()

    /**
     * Current radius of the outer thumb circle
     */
    private var mCurThumbOutRadius: Float = 0.toFloat()

    /**
     * Radius of the outer thumb circle while touched
     */
    private var mThumbOutScaleRadius: Float = 0.toFloat()

    /**
     * Get the size of the adsorption area.
     */
    private var mAbsorbRatio: Float = DEFAULT_ABSORB_RATIO

    /**
     * The previous x coordinate of the slider ball.
     */
    private var mLastX: Float = 0.toFloat()

    /**
     * Touch down the x coordinate of the slider thumb ball.
     */
    private var mTouchDownX: Float = 0.toFloat()

    /**
     * Tracks the velocity of the current drag
     */
    private var mVelocityTracker: VelocityTracker? = null

    /**
     * Spring system for the fast move animation
     */
    private val mSpringSystem = SpringSystem.create()

    /**
     * Drag to start the SpringAnimation when moving
     */
    private val mFastMoveSpring: Spring = mSpringSystem.createSpring()

    /**
     * Drag to start using SpringConfig when moving
     */
    private val mFastMoveSpringConfig: SpringConfig = SpringConfig.fromTensionAndFriction(500.0, 30.0)

    /**
     * Drag to start the scrolling offset value when moving
     */
    private var mFastMoveScaleOffsetX: Float = 0.toFloat()

    /**
     * Touch slide processing threshold value
     */
    private var mTouchSlop: Int = 0

    /**
     * Set up slider drag listener
     */
    private var mOnSeekBarChangeListener: OnSeekBarChangeListener? = null
    /**
     * Defines the backend callback during a change in SeekBar's progress.
     */
    interface OnSeekBarChangeListener {

        /**
         * Notification that the progress level has changed while the user drags the thumb.
         */
        fun onProgressChanged()

        /**
         * Notification that the user has started a touch gesture.
         */
        fun onStartTrackingTouch()

        /**
         * Notification that the user has finished a touch gesture.
         */
        fun onStopTrackingTouch()
    }

    /**
     * Context、AttributeSet、DefStyleAttr初始化
     */
    init {
        val array = context.obtainStyledAttributes(attrs, StyleableRes.NearAbsorbSeekBar, defStyleAttr, 0)

        mThumbColor = array.getColorStateList(StyleableRes.NearAbsorbSeekBar_nxThumbColor)
        mThumbRadius = array.getDimensionPixelSize(StyleableRes.NearAbsorbSeekBar_nxThumbRadiusSize, dpToPx(DEFAULT_THUMB_RADIUS).toInt())
        mThumbScaleRadius = array
            .getDimensionPixelSize(StyleableRes.NearAbsorbSeekBar_nxThumbScaleRadiusSize, dpToPx(DEFAULT_THUMB_SCALE_RADIUS).toInt())
            .toFloat()
        mProgressScaleRadius = array.getDimensionPixelSize(
            StyleableRes.NearAbsorbSeekBar_nxProgressScaleRadiusSize, dpToPx(
                DEFAULT_PROGRESS_SCALE_RADIUS
            ).toInt()
        ).toFloat()
        mProgressColor = array.getColorStateList(StyleableRes.NearAbsorbSeekBar_nxProgressColor)
        mProgressRadius = array.getDimensionPixelSize(StyleableRes.NearAbsorbSeekBar_nxProgressRadiusSize, dpToPx(DEFAULT_PROGRESS_RADIUS).toInt()).toFloat()
        mBackgroundColor = array.getColorStateList(StyleableRes.NearAbsorbSeekBar_nxBackground)
        // Dimensions are truncated to whole pixels. 2.665dp at density 3 is 7.995, which becomes
        // 7px. The out radii use getDimension and keep fractions.
        mBackgroundRadius = array.getDimensionPixelSize(StyleableRes.NearAbsorbSeekBar_nxBackgroundRadiusSize, dpToPx(DEFAULT_BACKGROUND_RADIUS).toInt()).toFloat()
        amplificationFactor = array.getFloat(StyleableRes.NearAbsorbSeekBar_nxAmplificationFactor, 2f)
        mThumbOutRadius = array.getDimension(StyleableRes.NearAbsorbSeekBar_nxThumbOutRadiusSize, dpToPx(DEFAULT_THUMB_RADIUS))
        mThumbOutScaleRadius = array.getDimension(StyleableRes.NearAbsorbSeekBar_nxThumbOutScaleRadiusSize, dpToPx(DEFAULT_PROGRESS_SCALE_RADIUS))

        array.recycle()

        // Properties declared below this block (mIsDragging, mIsAbsorb, mAnimator, factor,
        // mAccessibilityEventSender) get their initializers only after init has run, so anything
        // assigned to them from here would be overwritten. mExploreByTouchHelper is lateinit with
        // no initializer, so the value set in initView survives.
        initView()
        ensureThumb()
        initAnimator()
    }

    /**
     * Make sure the starting state parameters when initializing the Thumb
     */
    private fun ensureThumb() {
        mCurProgressRadius = mProgressRadius
        mCurThumbRadius = mThumbRadius.toFloat()
        mCurThumbOutRadius = mThumbOutRadius

    }

    /**
     * Ask Parent control control
     */
    private fun attemptClaimDrag() {
        if (parent is ViewGroup) {
            // Stops a scrolling parent from intercepting the rest of the drag.
            parent.requestDisallowInterceptTouchEvent(true)
        }
    }

    /**
     * Get corresponding color according to LIST set
     * @param list Selector
     * @param checkedColor seekbar color
     */
    private fun getColor(list: ColorStateList?, checkedColor: Int): Int {
        // Resolves the list for the current drawable state. A null list, or a state with no match,
        // gives checkedColor.
        return list?.getColorForState(drawableState, checkedColor) ?: checkedColor
    }

    /**
     * Initialize the gesture
     */
    private fun handleDown(event: MotionEvent) {
        mIsDragging = false
        mTouchDownX = event.x
        mLastX = event.x

        var downX = event.x

        // The track is inset by the touched progress radius so the enlarged circle stays inside
        // the padding. Width 360, no padding and radius 12 give start 12, end 348 and track 336.
        val progressStart = getStart() + mProgressScaleRadius
        val progressEnd = width.toFloat() - getEnd() - mProgressScaleRadius
        val progressTrack = progressEnd - progressStart

        if (isLayoutRtl) {
            if (downX > progressEnd) {
                mThumbOffsetX = 0f
            } else if (downX < progressStart) {
                mThumbOffsetX = progressTrack
            } else {
                // Equal to progressEnd - downX, the distance from the right end. With start 20,
                // end 320 and down 100 the offset is 220.
                mThumbOffsetX = progressTrack - downX + progressStart
            }
        } else {
            if (downX < progressStart) {
                mThumbOffsetX = 0f
            } else if (downX > progressEnd) {
                mThumbOffsetX = progressTrack
            } else {
                mThumbOffsetX = downX - progressStart
            }
        }
        // Example: start 12, end 312, track 300, offset 150, max 100 gives round(50) = 50. This
        // jump to the touch point does not call onProgressChanged.
        mProgress = Math.round(mThumbOffsetX * max / progressTrack)
        startDrag(event)

        touchAnim()
    }

    /**
     * Initialize Spring
     */
    private fun initAnimator() {
        // Tension 500 and friction 30 shape how quickly the stretch follows and settles.
        mFastMoveSpring.springConfig = mFastMoveSpringConfig
        mFastMoveSpring.addListener(object : SpringListener {
            override fun onSpringUpdate(spring: Spring) {
                // Skips invalidation when the spring value has not moved.
                if (mFastMoveScaleOffsetX.toDouble() != spring.currentValue) {
                    mFastMoveScaleOffsetX = spring.currentState.position.toFloat()
                    invalidate()
                }
            }

            override fun onSpringAtRest(spring: Spring) {}

            override fun onSpringActivate(spring: Spring) {}

            override fun onSpringEndStateChange(spring: Spring) {}
        })
    }

    /**
     * Initialize View parameters
     */
    private fun initView() {
        val configuration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledTouchSlop
        mExploreByTouchHelper = TouchExploreHelper(this)
        ViewCompat.setAccessibilityDelegate(this, mExploreByTouchHelper)
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        mExploreByTouchHelper.invalidateRoot()

        //Instantiate the Paint object
        mPaint = Paint()
        mPaint!!.isAntiAlias = true
        mPaint!!.isDither = true

    }

    /**
     * finish Animator
     */
    private fun releaseAnim() {
        // One animator is shared by the touch and release animations, so cancelling it stops
        // whichever one is running.
        if (mAnimator == null) {
            mAnimator = ValueAnimator()
        }
        val anim = mAnimator!!
        anim.cancel()
        anim.removeAllUpdateListeners()
        // The radius and progress circle start from their current values, so releasing midway
        // through the touch animation continues without a jump.
        val valueRadius = PropertyValuesHolder.ofFloat("radius", mCurThumbRadius, mThumbRadius.toFloat())
        val valueProgress = PropertyValuesHolder.ofFloat("progress", mCurProgressRadius, mProgressRadius)
        val factor = PropertyValuesHolder.ofFloat("factor", amplificationFactor, 1f)
        val valueRadiusOut = PropertyValuesHolder.ofFloat("outRadius", mThumbOutScaleRadius, mThumbOutRadius)

        anim.setValues(valueRadius, valueProgress, factor, valueRadiusOut)
        anim.duration = 120L
        anim.interpolator = BezierInterpolator(0.0, 0.0, 0.2, 1.0, false)
        anim.addUpdateListener { animation ->
            mCurProgressRadius = animation.getAnimatedValue("progress") as Float
            mCurThumbRadius = animation.getAnimatedValue("radius") as Float
            mCurThumbOutRadius = animation.getAnimatedValue("outRadius") as Float
            this@NearAbsorbSeekBar.factor = animation.getAnimatedValue("factor") as Float
            invalidate()
        }
        anim.start()
    }

    private fun scheduleAccessibilityEventSender() {
        if (mAccessibilityEventSender == null) {
            mAccessibilityEventSender = AccessibilityEventSender()
        } else {
            removeCallbacks(mAccessibilityEventSender)
        }
        // Each call restarts the 100 ms delay, so a burst of changes is announced only once, after
        // it ends.
        postDelayed(mAccessibilityEventSender, 100L)
    }

    /**
     * Start starting slider moving
     */
    private fun startDrag(event: MotionEvent) {
        // Pressed state changes drawableState, so getColor resolves the pressed colours from the
        // colour lists.
        isPressed = true
        onStartTrackingTouch()
        attemptClaimDrag()
    }

    /**
     * When dragging the seekbar sliding ball to move quickly
     */
    private fun startFastMoveAnimation(xVelocity: Float) {
        if (xVelocity >= FAST_MOVE_VELOCITY) {
            // The stretch target is twice the touched thumb radius. With a 15px radius the end
            // value is 30, drawn as 1.8 × 30 = 54px of stretch.
            mFastMoveSpring.setEndValue((2 * mThumbScaleRadius).toDouble())
        } else if (xVelocity <= -FAST_MOVE_VELOCITY) {
            mFastMoveSpring.setEndValue((-2 * mThumbScaleRadius).toDouble())
        } else {
            mFastMoveSpring.setEndValue(0.0)
        }
    }

    /**
     * touch Animator
     */
    private fun touchAnim() {
        if (mAnimator == null) {
            mAnimator = ValueAnimator()
        }
        val anim = mAnimator!!
        anim.cancel()
        anim.removeAllUpdateListeners()
        val valueRadius = PropertyValuesHolder.ofFloat("radius", mCurThumbRadius, mThumbScaleRadius)
        val valueProgress = PropertyValuesHolder.ofFloat("progress", mCurProgressRadius, mProgressScaleRadius)
        val factor = PropertyValuesHolder.ofFloat("factor", 1f, amplificationFactor)
        val valueRadiusOut = PropertyValuesHolder.ofFloat("outRadius", mThumbOutRadius, mThumbOutScaleRadius)
        anim.setValues(valueRadius, valueProgress, factor, valueRadiusOut)

        anim.duration = 150L
        anim.interpolator = BezierInterpolator(0.0, 0.0, 0.2, 1.0, false)

        anim.addUpdateListener { animation ->
            mCurProgressRadius = animation.getAnimatedValue("progress") as Float
            mCurThumbRadius = animation.getAnimatedValue("radius") as Float
            mCurThumbOutRadius = animation.getAnimatedValue("outRadius") as Float
            this@NearAbsorbSeekBar.factor = animation.getAnimatedValue("factor") as Float
            invalidate()
        }
        anim.start()
    }

    /**
     * @param event event
     */
    private fun trackTouchEvent(event: MotionEvent) {
        val downX = event.x

        var deltaX = downX - mLastX

        if (isLayoutRtl) {
            deltaX = -deltaX
        }

        //Increase mThumbOffsetX again
        val progressStart = getStart() + mProgressScaleRadius
        val progressEnd = width.toFloat() - getEnd() - mProgressScaleRadius
        val progressTrack = progressEnd - progressStart

        mThumbOffsetX += deltaX
        // Keeps the offset within 0..progressTrack so progress stays within 0..max.
        mThumbOffsetX = Math.max(0f, Math.min(progressTrack, mThumbOffsetX))

        //1. Determine if it enters adsorption, set the value tag of adsorption.
        //2. At this time, the tag of the adsorption point can only be between 0 and 1;
        //If you have absorbed values, recalculate the x coordinates of the absorption point.
        //Only the first absorb point whose range contains the thumb is considered.
        if (mAbsorbValues != null) {
            // The range spans absorbRange on each side of a point. A ratio of 0.009 on a 300px
            // track gives 2.7px each way.
            val absorbRange = mAbsorbRatio * progressTrack
            val isRtl = isLayoutRtl
            // Direction comes from the raw finger movement, not the mirrored deltaX. In RTL,
            // moving right lowers the offset, so a snap happens only while the offset is still
            // above the point, that is, while approaching it.
            val movedRight = downX - mLastX > 0
            val movedLeft = downX - mLastX < 0
            for (value in mAbsorbValues!!) {
                var absorbPoint = value * progressTrack
                if (isRtl) {
                    // The thumb offset is measured from the right end in RTL, so the point is
                    // mirrored. Absorb values therefore always count from the left edge: 0.3 on a
                    // 300px track is offset 210 in RTL, drawn 90px from the left.
                    absorbPoint = progressTrack - absorbPoint
                }
                if (mThumbOffsetX in (absorbPoint - absorbRange)..(absorbPoint + absorbRange)) {
                    if (isRtl) {
                        if (movedRight && mThumbOffsetX > absorbPoint) {
                            mThumbOffsetX = absorbPoint
                            mIsAbsorb = true
                            break
                        } else if (movedLeft && mThumbOffsetX < absorbPoint) {
                            mThumbOffsetX = absorbPoint
                            mIsAbsorb = true
                            break
                        }
                    } else {
                        if (movedRight && mThumbOffsetX < absorbPoint) {
                            mThumbOffsetX = absorbPoint
                            mIsAbsorb = true
                            break
                        } else if (movedLeft && mThumbOffsetX > absorbPoint) {
                            mThumbOffsetX = absorbPoint
                            mIsAbsorb = true
                            break
                        }
                    }
                    break
                }
            }
        }

        val preProgress = mProgress
        mProgress = Math.round(mThumbOffsetX * max / progressTrack)
        invalidate()

        //Notify the listener only when the progress value has changed.
        if (preProgress != mProgress) {
            mOnSeekBarChangeListener?.onProgressChanged()
        }

        //Achieve dragging quickly to make long distance sliding
        mVelocityTracker!!.computeCurrentVelocity(VELOCITY_COMPUTE_TIME)
        startFastMoveAnimation(mVelocityTracker!!.xVelocity)
    }

    /**
     * Get the center x-coordinate of the progressbar thumb ball
     */
    val thumbCenter: Float
        get() {
            val progressTrack = width.toFloat() - getEnd() - mProgressScaleRadius * 2 - getStart()

            val centerStart = if (isLayoutRtl) {
                getStart() + mProgressScaleRadius + progressTrack - mThumbOffsetX
            } else {
                getStart() + mProgressScaleRadius + mThumbOffsetX
            }

            return Math.max(getStart() + mProgressScaleRadius, Math.min(getStart() + mProgressScaleRadius + progressTrack, centerStart))
        }

    /**
     * @see View.onDetachedFromWindow
     */
    override fun onDetachedFromWindow() {
        // Drops a pending announcement so it does not run after detach.
        if (mAccessibilityEventSender != null) {
            removeCallbacks(mAccessibilityEventSender)
        }

        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // Whether LayoutDirection is horizontal RTL or not
        val isRtl = isLayoutRtl

        //Draw the background shape of slider;
        val backgroundRadius = mBackgroundRadius * factor
        mPaint!!.color = getColor(barColor ?: mBackgroundColor, DEFAULT_BACKGROUND_COLOR)

        // The background runs one corner radius past each end of the thumb range, so the rounded
        // caps still cover the thumb at 0 and at max. Its radius grows by factor while touched.
        val progressStart = getStart() + mProgressScaleRadius - backgroundRadius
        val progressEnd = width.toFloat() - getEnd() - mProgressScaleRadius + backgroundRadius
        val progressTrack = width.toFloat() - getEnd() - mProgressScaleRadius * 2 - getStart()
        // height shr 1 is the vertical centre line shared by every shape drawn here.
        mBackgroundRect.set(progressStart, (height shr 1) - backgroundRadius, progressEnd, (height shr 1) + backgroundRadius)
        canvas.drawRoundRect(mBackgroundRect, backgroundRadius, backgroundRadius, mPaint!!)

        //Draw the foreground color of the slider to indicate the percentage of the slider;
        if (mShouldCalculateThumbX) {
            // The offset is derived from progress here, after layout, because the track length
            // depends on width. Example: progress 25 of max 100 on a 300px track gives 75. Max is
            // kept above zero by its setter, so this never divides by zero.
            mThumbOffsetX = mProgress * 1f / max * progressTrack
            mShouldCalculateThumbX = false
        }

        val centerStart = if (isRtl) {
            getStart() + mProgressScaleRadius + progressTrack - mThumbOffsetX
        } else {
            getStart() + mProgressScaleRadius + mThumbOffsetX
        }
        // Clamped to the track, the same way as thumbCenter.
        val progressX = Math.max(getStart() + mProgressScaleRadius, Math.min(getStart() + mProgressScaleRadius + progressTrack, centerStart))

        mPaint!!.color = getColor(progressColor ?: mProgressColor, DEFAULT_PROGRESS_COLOR)
        var shadowLeft = progressX - mCurProgressRadius
        var shadowRight = progressX + mCurProgressRadius

        //Draw the slider ball;
        //Determine whether you need to pull along with the slider ball;
        var thumbLeft = progressX - mCurThumbRadius
        var thumbRight = progressX + mCurThumbRadius
        var outerLeft = progressX - mCurThumbOutRadius
        var outerRight = progressX + mCurThumbOutRadius

        val stretchX = FAST_MOVE_SCALE_RANGE * mFastMoveScaleOffsetX

        // A positive spring offset moves the left edges further left. A negative one also moves
        // the right edges outward, since subtracting a negative adds. Each shape stretches behind
        // the direction of the drag, and at 0 nothing changes.
        if (mFastMoveScaleOffsetX > 0) {
            shadowLeft -= stretchX
            thumbLeft -= stretchX
            outerLeft -= stretchX
        } else {
            shadowRight -= stretchX
            thumbRight -= stretchX
            outerRight -= stretchX
        }

        val outerTop = (height shr 1) - mCurThumbOutRadius
        val outerBottom = (height shr 1) + mCurThumbOutRadius
        // Drawing order sets the layering: the outer circle in the progress colour, then the
        // shadow circle, then the thumb on top.
        canvas.drawRoundRect(outerLeft, outerTop, outerRight, outerBottom, mCurThumbOutRadius, mCurThumbOutRadius, mPaint!!)

        mPaint!!.color = resources.getColor(ColorRes.nx_color_seekbar_thumb_background_shadow)
        val shadowTop = (height shr 1) - mCurProgressRadius
        val shadowBottom = (height shr 1) + mCurProgressRadius
        canvas.drawRoundRect(shadowLeft, shadowTop, shadowRight, shadowBottom, mCurProgressRadius, mCurProgressRadius, mPaint!!)

        mPaint!!.color = getColor(thumbColor ?: mThumbColor, DEFAULT_THUMB_COLOR)
        val thumbTop = (height shr 1) - mCurThumbRadius
        val thumbBottom = (height shr 1) + mCurThumbRadius
        canvas.drawRoundRect(thumbLeft, thumbTop, thumbRight, thumbBottom, mCurThumbRadius, mCurThumbRadius, mPaint!!)
    }

    /**
     * @see View.onMeasure
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        // The default height fits the touched progress circle, for example 2 × 12dp. Width is
        // always the spec size, whatever the mode.
        val defaultHeight = Math.round(mProgressScaleRadius.times(2))
        setMeasuredDimension(
            widthSpecSize, if (heightMode != MeasureSpec.EXACTLY) {
                defaultHeight
            } else {
                heightSpecSize
            }
        )
    }

    /**
     * When the slider starts moving it turns to true;
     * When the slider stops moving it turns to false;
     */
    private var mIsDragging: Boolean = false

    /**
     * Whether the thumb is currently held at an absorb point
     */
    private var mIsAbsorb: Boolean = false

    /**
     * Touch and release animation of the slider thumb ball
     */
    private var mAnimator: ValueAnimator? = null

    /**
     * Current scale of the background radius
     */
    private var factor = 1f

    /**
     * When the slider starts moving it will be called;
     * Callback notice when dragging begins;
     * Should be called together with [.onStopTrackingTouch].
     */
    internal fun onStartTrackingTouch() {
        mIsDragging = true
        mOnSeekBarChangeListener?.onStartTrackingTouch()

    }

    /**
     * When the slider stops moving it will be called;
     * Callback notice when dragging ends;
     * Should be called together with [.onStartTrackingTouch].
     */
    internal fun onStopTrackingTouch() {
        mIsDragging = false
        mOnSeekBarChangeListener?.onStopTrackingTouch()
    }

    /**
     * Dealing with touch events
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                handleDown(event)

                //Start tracking velocity
                mVelocityTracker = VelocityTracker.obtain()
                mVelocityTracker!!.addMovement(event)
            }

            MotionEvent.ACTION_MOVE -> {
                //Calculate speed tracking
                mVelocityTracker!!.addMovement(event)
                if (mIsDragging) {
                    // While absorbed, moves within mTouchSlop of the last handled x are dropped,
                    // which holds the thumb on the point until the finger clearly moves away.
                    if (mIsAbsorb) {
                        val downX = event.x
                        if (Math.abs(downX - mLastX) > mTouchSlop) {
                            mIsAbsorb = false
                            // mLastX is updated before tracking, so on the move that escapes the
                            // slop deltaX is 0 and the thumb stays put. It leaves the point only
                            // on the next move, and with no movement that move cannot absorb
                            // again.
                            mLastX = downX
                            trackTouchEvent(event)
                        }
                    } else {
                        trackTouchEvent(event)
                        // Updated after tracking, so the next move's delta is measured from this
                        // event.
                        mLastX = event.x
                    }
                } else {
                    val x = event.x
                    if (Math.abs(x - mTouchDownX) > mTouchSlop) {
                        startDrag(event)
                        mLastX = x
                    }
                }
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Sends the stretch back to zero on release or cancel.
                mFastMoveSpring.setEndValue(0.0)

                if (mIsDragging) {
                    onStopTrackingTouch()
                    isPressed = false
                }
                releaseAnim()
            }
        }
        // All events are consumed while enabled, including actions not handled above.
        return true
    }

    /**
     * Sets the backend callback during a change in SeekBar's progress.
     *
     * @param l The SeekBar notification listener, specified as a
     * [NearAbsorbSeekBar.OnSeekBarChangeListener]
     */
    fun setOnSeekBarChangeListener(l: OnSeekBarChangeListener) {
        mOnSeekBarChangeListener = l
    }

    /**
     * Dp in pixels
     */
    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, resources
                .displayMetrics
        )
    }

    /**
     * Get the end x-coordinate of the ProgressBar slider
     */
    private fun getEnd(): Int {
        // Padding is read as left and right in both layout directions.
        return paddingRight
    }

    /**
     * Clamp a progress value to 0..max
     */
    private fun getProgressLimit(progress: Int): Int {
        // Clamps to 0..max. For example, with max 100, -5 gives 0 and 120 gives 100.
        return Math.max(0, Math.min(progress, max))
    }

    /**
     * Get the x-coordinate of the start of the ProgressBar slider.
     */
    private fun getStart(): Int {
        return paddingLeft
    }

    /**
     * Provides help for accessibility.
     */
    private lateinit var mExploreByTouchHelper: TouchExploreHelper


    /**
     * Sends accessibility events because the value has changed.
     */
    private var mAccessibilityEventSender: AccessibilityEventSender? = null

    /**
     * help class for accessibility
     */
    inner class TouchExploreHelper(forView: View) : ExploreByTouchHelper(forView) {
        private val bounds = Rect()

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            if (isEnabled) {
                val progress = this@NearAbsorbSeekBar.progress
                // Scroll actions are offered only when there is room to move in that direction.
                if (progress > 0) {
                    info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD)
                }
                if (progress < max) {
                    info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD)
                }
            }
        }

        override fun onPopulateEventForVirtualView(virtualViewId: Int, event: AccessibilityEvent) {
            val className = TouchExploreHelper::class.java.simpleName
            event.text.add(className)
            event.itemCount = max
            event.currentItemIndex = mProgress
            if (event.text.isEmpty() && event.contentDescription == null) {
                event.contentDescription = className
            }
        }

        override fun onPopulateNodeForVirtualView(virtualViewId: Int, node: AccessibilityNodeInfoCompat) {
            node.contentDescription = "" + mProgress
            node.className = "com.oplus.nearx.uikit.widget.seekbar.NearAbsorbSeekBar"
            bounds.left = 0
            bounds.top = 0
            bounds.right = width
            bounds.bottom = height
            node.setBoundsInParent(bounds)
        }

        override fun getVisibleVirtualViews(virtualViewIds: MutableList<Int>) {
            // A single virtual view with id 0
            for (i in 0..0) {
                virtualViewIds.add(i)
            }
        }

        override fun getVirtualViewAt(x: Float, y: Float): Int {
            var id = -1
            // Points inside the view map to the single virtual view 0. Others return -1, which is
            // the helper's host id.
            if (x >= 0 && x <= width && y >= 0 && y <= height) {
                id = 0
            }
            return id
        }

        override fun onPerformActionForVirtualView(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
            // Announces selection but reports the action as not handled.
            sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_SELECTED)
            return false
        }

        override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
            super.onPopulateAccessibilityEvent(host, event)
        }

        override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
            if (isEnabled && (action == AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD ||
                    action == AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD)) {
                val step = if (action == AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD) 1 else -1
                val newProgress = getProgressLimit(mProgress + step)
                if (newProgress != mProgress) {
                    this@NearAbsorbSeekBar.progress = newProgress
                    mOnSeekBarChangeListener?.onProgressChanged()
                    scheduleAccessibilityEventSender()
                }
                return true
            }
            return super.performAccessibilityAction(host, action, args)
        }
    }

    /**
     * send an accessibility event.
     */
    inner class AccessibilityEventSender : Runnable {
        override fun run() {
            announceForAccessibility("" + mProgress)
        }
    }

    /**
     * Sets the part of the track length around each absorb point within which the thumb is absorbed.
     *
     * @param ratio
     */
    fun setAbsorbRatio(ratio: Float) {
        // The ratio is a fraction of the track length applied on each side of every absorb point.
        mAbsorbRatio = ratio
    }

    /**
     * Sets the slider thumb ball adsorbed to a position between 0 and 1.
     *
     * @param absorbPoint Multiple adsorption positions between 0 and 1.
     */
    fun setAbsorbValues(vararg absorbPoint: Float) {
        // Copied so later changes to the caller's array do not move the absorb points.
        this.mAbsorbValues = Arrays.copyOf(absorbPoint, absorbPoint.size)
    }
}
