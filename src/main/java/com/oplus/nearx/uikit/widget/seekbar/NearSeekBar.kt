/*
 * Draws and drives a horizontal seek bar in two modes chosen by NearManager.isTheme2(). In theme
 * 2, getters, setters, measuring, drawing and touch go to the superclass, and the colour
 * properties become its tint lists. Otherwise the class keeps its own mProgress,
 * mSecondaryProgress and mMax, paints the track, the secondary fill, the progress fill and a
 * three-layer thumb on a Canvas, and turns touches into progress itself. A press runs touchAnim
 * and a release runs releaseAnim, both on the shared mAnimator, while drag velocity drives a
 * spring that stretches the thumb sideways; changes reach one OnSeekBarChangeListener.
 */
package com.oplus.nearx.uikit.widget.seekbar

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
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
import android.view.accessibility.AccessibilityManager

import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.ExploreByTouchHelper

import com.oplus.nearx.uikit.internal.widget.rebound.Spring
import com.oplus.nearx.uikit.internal.widget.rebound.SpringConfig
import com.oplus.nearx.uikit.internal.widget.rebound.SpringListener

import com.oplus.nearx.uikit.NearManager
import com.oplus.nearx.uikit.R
import com.oplus.nearx.uikit.internal.widget.animation.BezierInterpolator
import com.oplus.nearx.uikit.internal.widget.rebound.SpringSystem

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

open class NearSeekBar @SuppressLint("RestrictedApi") @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.NearSeekBarStyle) : NearAppCompatSeekBar(context, attrs, defStyle) {

    /**
     * Created only in initView, so it exists only outside theme 2; onDraw reuses it for every
     * layer by changing its colour between draws.
     */
    private var mPaint: Paint? = null

    /**
     * Own upper bound outside theme 2; setMax keeps it at zero or above, and getProgressLimit
     * clamps progress into 0..mMax.
     */
    private var mMax = 100
    /**
     * Selects whether ACTION_MOVE calls trackTouchEvent or trackTouchEventByFinger.
     */
    private var mMoveType = MOVE_BY_DEFAULT
    /**
     * Touch-down x, compared with later moves against mTouchSlop to restart a drag; mLastX instead
     * follows the last point at which progress actually changed.
     */
    private var mTouchDownX = 0f
    private var mLastX = 0f

    private var mOnSeekBarChangeListener: OnSeekBarChangeListener? = null

    /**
     * Own progress outside theme 2; every writer clamps it to 0..mMax before onDraw reads it.
     */
    private var mProgress: Int = 0
    private var mSecondaryProgress = 0
    /**
     * mIsDragging and mStartDragging are set together by onStartTrackingTouch and cleared together
     * by handleDown and onStopTrackingTouch; onSizeChanged clears only mStartDragging, which sends
     * later moves back through the touch-slop check.
     */
    private var mIsDragging = false


    /**
     * Scratch rectangle reused for each half-circle cap, so onDraw does not allocate one per
     * frame.
     */
    private val mTempRect = RectF()

    private val mSpringSystem = SpringSystem.create()

    /**
     * Its position is the thumb's sideways stretch: trackTouchEvent sets its end value from finger
     * velocity, release sets it back to 0, and the listener from initAnimator copies each step
     * into mFastMoveScaleOffsetX.
     */
    private val mFastMoveSpring = mSpringSystem.createSpring()
    private val mFastMoveSpringConfig = SpringConfig.fromTensionAndFriction(500.0, 30.0)

    /**
     * Obtained on each ACTION_DOWN and fed every move, so MOVE handling and the velocity read in
     * trackTouchEvent rely on a preceding DOWN.
     */
    private var mVelocityTracker: VelocityTracker? = null

    private var mScaleRectF = RectF()

    /**
     * Current radii of the shadow layer, inner thumb and outer ring; ensureThumb sets their
     * resting sizes, and touchAnim and releaseAnim animate them between resting and scaled sizes.
     */
    private var mCurProgressRadius: Float = 0.toFloat()
    private var mCurThumbRadius: Float = 0.toFloat()
    private var mCurThumbOutRadius: Float = 0.toFloat()
    /**
     * Spring position in pixels; onDraw multiplies it by FAST_MOVE_SCALE_RANGE, and its sign
     * decides which side of the thumb is stretched.
     */
    private var mFastMoveScaleOffsetX: Float = 0.toFloat()

    /**
     * Read from ViewConfiguration only in initView, so it stays 0 under theme 2, where
     * onTouchEvent never reads it.
     */
    private var mTouchSlop: Int = 0
    private var mExploreByTouchHelper: SeekBarExploreHelper? = null
    private var mAccessibilityEventSender: AccessibilityEventSender? = null
    private var mManager: AccessibilityManager? = null
    private var mStartDragging = false
    /**
     * Each of these getters reads the superclass in theme 2 and the class's own field otherwise;
     * the setters here write only one side, so the two sets of values are not kept in step.
     */
    override fun getMax(): Int {
        return if (NearManager.isTheme2()) {
            super.getMax()
        } else {
            mMax
        }
    }

    /**
     * Under theme 2 the colour goes to the platform background tint; otherwise onDraw uses it on
     * the next frame and falls back to the styled mBackgroundColor when it is null.
     */
    var barColor: ColorStateList? = null
        set(color) {
            field = color
            if (NearManager.isTheme2()) setProgressBackgroundTintList(color)
            invalidate()
        }

    override fun getProgress(): Int {
        return if (NearManager.isTheme2()) {
            super.getProgress()
        } else {
            mProgress
        }
    }

    /**
     * Same split as barColor: the progress tint in theme 2, otherwise preferred by onDraw over
     * mProgressColor.
     */
    var progressColor: ColorStateList? = null
        set(color) {
            field = color
            if (NearManager.isTheme2()) setProgressTintList(color)
            invalidate()
        }

    override fun getSecondaryProgress(): Int {
        return if (NearManager.isTheme2()) {
            super.getSecondaryProgress()
        } else {
            mSecondaryProgress
        }
    }

    /**
     * Secondary fill colour; in theme 2 it is blended with the SRC_OVER tint mode set in init.
     */
    var secondaryProgressColor: ColorStateList? = null
        set(color) {
            field = color
            if (NearManager.isTheme2()) setSecondaryProgressTintList(color)
            invalidate()
        }

    private var mAnimator: ValueAnimator? = null

    /**
     * Used by onDraw only for the innermost thumb layer; the outer ring is painted in the progress
     * colour.
     */
    var thumbColor: ColorStateList? = null
        set(color) {
            field = color
            if (NearManager.isTheme2()) setThumbTintList(color)
            invalidate()
        }

    /**
     * Styled values read once in init; the plain radii are resting sizes, and the scale radii are
     * the pressed sizes that the animators move toward.
     */
    private val mThumbColor: ColorStateList?

    private val mThumbRadius: Float

    /**
     * Pressed size of the inner thumb; it also bounds the fast-move stretch, whose spring target
     * is twice this value.
     */
    private var mThumbScaleRadius: Float

    private val mThumbOutRadius: Float

    private var mThumbOutScaleRadius: Float

    /**
     * Besides being the pressed shadow size, it insets the track by this much from each horizontal
     * padding, and onMeasure uses twice its value plus vertical padding as the minimum height.
     */
    private var mProgressScaleRadius: Float

    //轨道
    private val mProgressColor: ColorStateList?
    private val mProgressRadius: Float


    /**
     * Resting half-thickness of the track background; onDraw multiplies it by factor.
     */
    private val mBackgroundColor: ColorStateList?
    private val mBackgroundRadius: Float
    private val mSecondaryProgressColor: ColorStateList?
    //放大系数
    private val amplificationFactor: Float

    /**
     * Filled in onDraw; the top and bottom of mBackgroundRect also bound the secondary fill and
     * its caps.
     */
    private val mBackgroundRect = RectF()
    private val mProgressRect = RectF()
    private val mSecondaryProgressRect = RectF()
    /**
     * Track thickness multiplier: 1 at rest and amplificationFactor while pressed, applied to both
     * the background and progress radii. Example: an 8px background radius with the default factor
     * 2 is drawn as 16px.
     */
    private var factor = 1f

    /**
     * Computed from the current padding on every access, not cached.
     */
    private val mStart: Int
        get() = paddingLeft
    private val mEnd: Int
        get() = paddingRight

    /**
     * Reads all styled attributes, then either applies them as platform tints under theme 2 (where
     * setMax passes 100 to the superclass) or builds the paint, the accessibility helper and the
     * resting radii for custom drawing; the spring listener is attached in both modes.
     */
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.NearSeekBar, defStyle, 0)
        mThumbColor = array.getColorStateList(R.styleable.NearSeekBar_nxThumbColor)
        // Each dimension falls back to a dp default converted by dpToPx; the thumb, outer-ring and
        // progress scale radii all default to DEFAULT_PROGRESS_SCALE_RADIUS, 12dp.
        mThumbRadius = array.getDimension(R.styleable.NearSeekBar_nxThumbRadiusSize, dpToPx(DEFAULT_THUMB_RADIUS))
        mThumbScaleRadius = array.getDimension(R.styleable.NearSeekBar_nxThumbScaleRadiusSize, dpToPx(DEFAULT_PROGRESS_SCALE_RADIUS))
        mThumbOutRadius = array.getDimension(R.styleable.NearSeekBar_nxThumbOutRadiusSize, dpToPx(DEFAULT_THUMB_RADIUS))
        mThumbOutScaleRadius = array.getDimension(R.styleable.NearSeekBar_nxThumbOutScaleRadiusSize, dpToPx(DEFAULT_PROGRESS_SCALE_RADIUS))
        mProgressScaleRadius = array.getDimension(R.styleable.NearSeekBar_nxProgressScaleRadiusSize, dpToPx(DEFAULT_PROGRESS_SCALE_RADIUS))
        mProgressColor = array.getColorStateList(R.styleable.NearSeekBar_nxProgressColor)
        // The two track radii are read as whole pixels, so the 2.665dp default at a density of 3
        // becomes 8px.
        mProgressRadius = array.getDimensionPixelSize(R.styleable.NearSeekBar_nxProgressRadiusSize, dpToPx(DEFAULT_PROGRESS_RADIUS).toInt()).toFloat()
        mBackgroundColor = array.getColorStateList(R.styleable.NearSeekBar_nxBackground)
        mBackgroundRadius = array.getDimensionPixelSize(R.styleable.NearSeekBar_nxBackgroundRadiusSize, dpToPx(DEFAULT_BACKGROUND_RADIUS).toInt()).toFloat()
        mSecondaryProgressColor = array.getColorStateList(R.styleable.NearSeekBar_nxSecondaryProgressColor)
        // How much the track thickens while pressed; the default of 2 doubles the background and
        // progress radii.
        amplificationFactor = array.getFloat(R.styleable.NearSeekBar_nxAmplificationFactor, 2f)
        array.recycle()
        if (NearManager.isTheme2()) {
            setProgressTintList(mProgressColor)
            setProgressBackgroundTintList(mBackgroundColor)
            setThumbTintList(mThumbColor)
            setSecondaryProgressTintMode(PorterDuff.Mode.SRC_OVER)
            setSecondaryProgressTintList(mSecondaryProgressColor)
            setMax(mMax)
        } else {
            initView()
            ensureThumb()
        }
        initAnimator()
    }

    /**
     * Stops ancestors from intercepting the rest of the gesture, so a scrolling parent cannot take
     * over a horizontal drag.
     */
    private fun attemptClaimDrag() {
        if (parent is ViewGroup) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
    }

    /**
     * onTouchEvent tests only MOVE_BY_DEFAULT and MOVE_BY_FINGER; with any other value, moves
     * leave progress unchanged while the press and release animations still run.
     */
    fun setMoveType(moveType: Int) {
        this.mMoveType = moveType
    }

    /**
     * Puts the animated radii at their resting sizes; init calls it so that the first frame draws
     * an unpressed thumb.
     */
    private fun ensureThumb() {
        mCurProgressRadius = mProgressRadius
        mCurThumbRadius = mThumbRadius
        mCurThumbOutRadius = mThumbOutRadius
    }

    /**
     * Resolves the colour for the current drawable state, so state lists follow the pressed state
     * set by startDrag; a null list falls back to defaultColor.
     */
    private fun getColor(colorStateList: ColorStateList?, defaultColor: Int): Int {
        return colorStateList?.getColorForState(drawableState, defaultColor) ?: defaultColor
    }

    /**
     * Clamps into 0..mMax. Example: with mMax 100, -3 becomes 0 and 116 becomes 100.
     */
    private fun getProgressLimit(p: Int): Int {
        return Math.max(0, Math.min(p, mMax))
    }

    /**
     * A press jumps progress to the touched spot. The usable length leaves out one scale radius at
     * each end, so with width 300, no padding and a 36px radius it is 228, and a touch at x 93
     * gives round((93 - 36) * 100 / 228) = 25, or 100 - 25 = 75 in right-to-left layout. The
     * listener hears only a real change.
     */
    private fun handleDown(event: MotionEvent) {
        mIsDragging = false
        mStartDragging = false
        mTouchDownX = event.x
        mLastX = event.x

        val oldProgress = mProgress
        val x = width - mEnd - getPaddingLeft() - 2 * mProgressScaleRadius
        if (isLayoutRtl) {
            mProgress = (mMax - Math.round(((event.x - mStart - mProgressScaleRadius) * mMax) / x))
        } else {
            mProgress = Math.round(((event.x - mStart - mProgressScaleRadius) * mMax) / x)
        }
        // Touches in the inset past either track end give values below 0 or above mMax, and
        // clamping brings them back into range.
        mProgress = getProgressLimit(mProgress)

        startDrag(event)
        touchAnim()

        if (oldProgress != mProgress) {
            if (mOnSeekBarChangeListener != null) {
                mOnSeekBarChangeListener!!.onProgressChanged(this, mProgress, true)
            }
        }
    }

    /**
     * Runs in both modes. The listener stores the spring's position and redraws only when it
     * differs from the stored offset; the other callbacks do nothing.
     */
    private fun initAnimator() {
        mFastMoveSpring.setSpringConfig(mFastMoveSpringConfig)
        mFastMoveSpring.addListener(object : SpringListener {
            override fun onSpringUpdate(spring: Spring) {
                if (mFastMoveScaleOffsetX.toDouble() != spring.currentValue) {
                    mFastMoveScaleOffsetX = spring.currentState.position.toFloat()
                    invalidate()
                }
            }

            override fun onSpringAtRest(spring: Spring) {
            }

            override fun onSpringActivate(spring: Spring?) {
            }

            override fun onSpringEndStateChange(spring: Spring?) {
            }
        })
    }

    /**
     * Outside theme 2 only: reads the touch slop, installs the accessibility helper as the view's
     * delegate, gets the accessibility manager and builds an anti-aliased, dithered paint.
     */
    private fun initView() {
        val configuration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledTouchSlop
        mExploreByTouchHelper = SeekBarExploreHelper(this)
        ViewCompat.setAccessibilityDelegate(this, mExploreByTouchHelper!!)
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        mExploreByTouchHelper!!.invalidateRoot()
        mManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        mPaint = Paint()
        mPaint!!.isAntiAlias = true
        mPaint!!.isDither = true
    }

    /**
     * Reverses touchAnim over RELEASE_ANIM_DURATION. Cancelling first keeps a running press
     * animation from overwriting these values. The inner thumb and progress radius start from
     * their current values, so an early release shrinks from wherever the press had reached, while
     * the outer ring and factor start from their full pressed values.
     */
    private fun releaseAnim() {
        if (mAnimator == null) {
            mAnimator = ValueAnimator()
        }
        mAnimator!!.cancel()

        val outRadius = PropertyValuesHolder.ofFloat("outRadius", mThumbOutScaleRadius, mThumbOutRadius)
        val radius = PropertyValuesHolder.ofFloat("radius", mCurThumbRadius, mThumbRadius)
        val progress = PropertyValuesHolder.ofFloat("progress", mCurProgressRadius, mProgressRadius)
        val factor = PropertyValuesHolder.ofFloat("factor", amplificationFactor, 1f)

        // The names serve only as keys for getAnimatedValue; a plain ValueAnimator sets no object
        // properties itself.
        mAnimator!!.setValues(radius, progress, factor, outRadius)
        mAnimator!!.duration = RELEASE_ANIM_DURATION.toLong()
        mAnimator!!.interpolator = BezierInterpolator(0.0, 0.0, 0.2, 1.0, false)

        // The listener is replaced each time, so only one update callback writes the radii and
        // factor.
        mAnimator!!.removeAllUpdateListeners()
        mAnimator!!.addUpdateListener { animation ->
            mCurProgressRadius = animation.getAnimatedValue("progress") as Float
            mCurThumbRadius = animation.getAnimatedValue("radius") as Float
            this.factor = animation.getAnimatedValue("factor") as Float
            mCurThumbOutRadius = animation.getAnimatedValue("outRadius") as Float

            invalidate()
        }

        mAnimator!!.start()
    }

    /**
     * Sets the pressed state that getColor reads, reports the start of tracking and claims the
     * gesture from the parent. handleDown calls it, and so does a move that passes touch slop
     * after mStartDragging was cleared.
     */
    private fun startDrag(event: MotionEvent) {
        isPressed = true
        onStartTrackingTouch()
        attemptClaimDrag()
    }

    /**
     * Velocity is in pixels per VELOCITY_COMPUTE_TIME, 100 ms. At or beyond plus or minus 95, the
     * spring heads to plus or minus twice mThumbScaleRadius, for example 72px with a 36px radius;
     * any slower move lets it settle back to 0.
     */
    private fun startFastMoveAnimation(velocity: Float) {

        if (velocity >= FAST_MOVE_VELOCITY) {
            mFastMoveSpring.setEndValue(2.0 * mThumbScaleRadius)
        } else if (velocity <= -FAST_MOVE_VELOCITY) {
            mFastMoveSpring.setEndValue(-2.0 * mThumbScaleRadius)
        } else {
            mFastMoveSpring.setEndValue(0.0)
        }
    }

    /**
     * Grows the thumb and the track over TOUCH_ANIM_DURATION: the outer ring goes from resting to
     * scaled size, the inner thumb and shadow go from their current to scaled sizes, and factor
     * goes from 1 to amplificationFactor. It shares mAnimator with releaseAnim and cancels it
     * first, so only one of them runs.
     */
    private fun touchAnim() {
        if (mAnimator == null) {
            mAnimator = ValueAnimator()
        }
        mAnimator!!.cancel()

        val outRadius = PropertyValuesHolder.ofFloat("outRadius", mThumbOutRadius, mThumbOutScaleRadius)
        val radius = PropertyValuesHolder.ofFloat("radius", mCurThumbRadius, mThumbScaleRadius)
        val progress = PropertyValuesHolder.ofFloat("progress", mCurProgressRadius, mProgressScaleRadius)
        val factor = PropertyValuesHolder.ofFloat("factor", 1f, amplificationFactor)
        mAnimator!!.setValues(radius, progress, factor, outRadius)
        mAnimator!!.duration = TOUCH_ANIM_DURATION.toLong()
        mAnimator!!.interpolator = BezierInterpolator(0.0, 0.0, 0.2, 1.0, false)

        mAnimator!!.removeAllUpdateListeners()
        mAnimator!!.addUpdateListener { animation ->
            mCurProgressRadius = animation.getAnimatedValue("progress") as Float
            mCurThumbRadius = animation.getAnimatedValue("radius") as Float
            mCurThumbOutRadius = animation.getAnimatedValue("outRadius") as Float
            this.factor = animation.getAnimatedValue("factor") as Float
            invalidate()
        }

        mAnimator!!.start()
    }

    /**
     * Moves progress by the finger's travel since mLastX, not by its position; deltaX is flipped
     * in right-to-left layout so that dragging toward the end always adds. Example: on a 228px
     * track with mMax 100, a 12px move adds round(12 / 228 * 100) = 5. mLastX advances only when
     * progress changes, so a 1px move (0.44, rounded to 0) adds to the next move until the total
     * produces a step.
     */
    private fun trackTouchEvent(event: MotionEvent) {

        val traceX = event.x

        var deltaX = traceX - mLastX
        if (isLayoutRtl) {
            deltaX = -deltaX
        }
        val x = width - mEnd - getPaddingLeft() - 2 * mProgressScaleRadius
        val deltaValue = Math.round(deltaX / x * mMax)
        val newProgress = mProgress + deltaValue

        val oldProgress = mProgress
        mProgress = getProgressLimit(newProgress)
        invalidate()

        if (oldProgress != mProgress) {
            mLastX = traceX
            if (mOnSeekBarChangeListener != null) {
                mOnSeekBarChangeListener!!.onProgressChanged(this, mProgress, true)
            }
        }

        // Velocity is read on every move, even when progress did not change, so the stretch
        // follows speed even at either end of the bar.
        mVelocityTracker!!.computeCurrentVelocity(VELOCITY_COMPUTE_TIME)
        val xVelocity = mVelocityTracker!!.xVelocity

        startFastMoveAnimation(xVelocity)
    }

    /**
     * Sets progress from the finger's absolute position instead of its travel. Touches beyond the
     * left or right padding pin the scale at 0 or 1, with the two swapped in right-to-left layout;
     * the track length is first rounded to whole pixels.
     */
    private fun trackTouchEventByFinger(event: MotionEvent) {
        val x = Math.round(event.x)
        val y = Math.round(event.y)
        val width = width
        var trackTouchEvent: Int
        val availableWidth = width - mEnd - getPaddingLeft() - 2 * mProgressScaleRadius
        trackTouchEvent = Math.round(availableWidth)
        val scale: Float
        var progress = 0f
        if (isLayoutRtl) {
            if (x > width - paddingRight) {
                scale = 0f
            } else if (x < paddingLeft) {
                scale = 1f
            } else {
                // Mirrors the left-to-right formula across the track. Example: no padding, a 36px
                // radius, a 228px track and x 150 give (36 + 228 - 150) / 228 = 0.5, so progress
                // 50.
                scale = (paddingLeft + mProgressScaleRadius + trackTouchEvent - x) / trackTouchEvent
            }
        } else if (x < paddingLeft) {
            scale = 0f
        } else if (x > width - paddingRight) {
            scale = 1f
        } else {
            // Inside the paddings the scale is divided by the track length, which excludes the
            // scale radii. Positions past the track therefore exceed 1 and are clamped by
            // getProgressLimit. Example: x = 300 with a 36px scale radius on a 228px track gives
            // (300 - 36) / 228 ≈ 1.158, so 116, clamped to 100.
            scale = (x - paddingLeft - mProgressScaleRadius) / trackTouchEvent
        }
        // max goes through getMax, which returns mMax outside theme 2.
        progress += scale * max
        val oldProgress = mProgress
        val trackProgress = getProgressLimit(Math.round(progress))
        mProgress = trackProgress
        invalidate()

        if (oldProgress != mProgress) {
            // Only recorded here; this mode reads nothing but the current x.
            mLastX = x.toFloat()
            if (mOnSeekBarChangeListener != null) {
                mOnSeekBarChangeListener!!.onProgressChanged(this, mProgress, true)
            }
        }
    }

    /**
     * Outside theme 2, paints back to front: the background track, the secondary fill with its
     * caps, the progress fill with its start cap, then the outer ring, shadow and thumb, each
     * layer covering the ones before. The track runs from mStart + mProgressScaleRadius for
     * barWidth pixels, and the background reaches backgroundRadius further at each end to make
     * room for round caps.
     */
    public override fun onDraw(canvas: Canvas) {
        if (NearManager.isTheme2()) {
            super.onDraw(canvas)
        } else {
            //离散的半径放大与缩小
            val backgroundRadius = mBackgroundRadius * factor
            val progressRadius = mProgressRadius * factor

            //视图的中间位置
            val centerY = (height shr 1).toFloat()


            //计算起点位置,终点位置
            val startPos = mStart + mProgressScaleRadius - backgroundRadius
            // Example: width 300, no padding, a 36px scale radius and a 16px background radius
            // give startPos 20, endPos 280 and barWidth 228.
            val endPos = (width - mEnd).toFloat() - mProgressScaleRadius + backgroundRadius
            val barWidth = width - mEnd - paddingLeft.toFloat() - 2 * mProgressScaleRadius
            //绘制背景
            mBackgroundRect.set(
                    startPos,
                    centerY - backgroundRadius,
                    endPos,
                    centerY + backgroundRadius
            )
            // Background colour: barColor if set, else the styled colour, else
            // DEFAULT_BACKGROUND_COLOR.
            mPaint!!.color = getColor(barColor ?: mBackgroundColor, DEFAULT_BACKGROUND_COLOR)
            canvas.drawRoundRect(mBackgroundRect, backgroundRadius, backgroundRadius, mPaint!!)


            //进度起点与终点
            val progressLeft: Float
            val progressEnd: Float
            val secondaryProgressEnd: Float

            // progressLeft is the start side of the track: the left end normally and the right end
            // in right-to-left layout, with fills growing toward the other end. Example: progress
            // 25 of 100 on a 228px track starting at x 36 ends at 36 + 57 = 93, or at 264 - 57 =
            // 207 in right-to-left layout.
            if (isLayoutRtl) {
                progressLeft = mStart + mProgressScaleRadius + barWidth
                progressEnd = progressLeft - mProgress * barWidth / mMax
                secondaryProgressEnd = progressLeft - mSecondaryProgress * barWidth / mMax
            } else {
                progressLeft = mStart + mProgressScaleRadius
                progressEnd = progressLeft + mProgress * barWidth / mMax
                secondaryProgressEnd = progressLeft + mSecondaryProgress * barWidth / mMax
            }

            // Keeps the thumb centre on the track even if the computed end falls outside it.
            val progressX: Float = max(
                    mStart + mProgressScaleRadius,
                    min(
                            mStart + mProgressScaleRadius + barWidth,
                            progressEnd
                    )
            )

            //第二进度
            mPaint!!.color = getColor(
                    secondaryProgressColor ?: mSecondaryProgressColor,
                    DEFAULT_SECONDARYPROGRESS_COLOR
            )
            // Spans from the centre of the start-side cap to the secondary end at the full
            // background height; unlike progressX, this end is not clamped.
            mSecondaryProgressRect.set(
                    progressLeft,
                    mBackgroundRect.top,
                    secondaryProgressEnd,
                    mBackgroundRect.bottom
            )
            canvas.drawRect(mSecondaryProgressRect, mPaint!!)

            //绘制圆弧背景
            val backgroundWidth = backgroundRadius * 2

            // These caps use the secondary colour still set on the paint: starting at 90 and
            // sweeping 180 degrees draws a left half-circle, and starting at -90 draws a right
            // half-circle. The start-side cap is always drawn, and the far cap only when
            // mSecondaryProgress equals mMax, so the fill gets its round end only once it reaches
            // the end.
            if (isLayoutRtl) {
                mTempRect.set(
                        endPos - backgroundWidth,
                        mBackgroundRect.top,
                        endPos,
                        mBackgroundRect.bottom
                )
                canvas.drawArc(mTempRect, -DIRECTION_90.toFloat(), DIRECTION_180.toFloat(), true, mPaint!!)

                if (mSecondaryProgress == mMax) {
                    mTempRect.set(
                            startPos,
                            mBackgroundRect.top,
                            startPos + backgroundWidth,
                            mBackgroundRect.bottom
                    )
                    canvas.drawArc(mTempRect, DIRECTION_90.toFloat(), DIRECTION_180.toFloat(), true, mPaint!!)
                }

            } else {
                //绘制圆弧背景
                mTempRect.set(
                        startPos,
                        mBackgroundRect.top,
                        startPos + backgroundWidth,
                        mBackgroundRect.bottom
                )
                canvas.drawArc(mTempRect, DIRECTION_90.toFloat(), DIRECTION_180.toFloat(), true, mPaint!!)

                if (mSecondaryProgress == mMax) {
                    mTempRect.set(
                            endPos - backgroundWidth,
                            mBackgroundRect.top,
                            endPos,
                            mBackgroundRect.bottom
                    )
                    canvas.drawArc(mTempRect, -DIRECTION_90.toFloat(), DIRECTION_180.toFloat(), true, mPaint!!)
                }
            }


            //绘制进度
            mPaint!!.color = getColor(progressColor ?: mProgressColor, DEFAULT_PROGRESS_COLOR)
            // Progress fill at the animated progressRadius, from the start side to the clamped
            // thumb centre.
            mProgressRect.set(progressLeft, centerY - progressRadius, progressX, centerY + progressRadius)
            canvas.drawRect(mProgressRect, mPaint!!)
            //绘制圆弧背景
            if (isLayoutRtl) {
                // In right-to-left layout anchor equals progressLeft (width - mEnd -
                // mProgressScaleRadius), so the progress cap sits on the start side in both
                // directions, in the progress colour.
                val anchor = endPos - backgroundRadius
                mTempRect.set(
                        anchor - progressRadius,
                        mProgressRect.top,
                        anchor + progressRadius,
                        mProgressRect.bottom
                )
                canvas.drawArc(mTempRect, -DIRECTION_90.toFloat(), DIRECTION_180.toFloat(), true, mPaint!!)
            } else {
                mTempRect.set(
                        progressLeft - progressRadius,
                        mProgressRect.top,
                        progressLeft + progressRadius,
                        mProgressRect.bottom
                )
                canvas.drawArc(mTempRect, DIRECTION_90.toFloat(), DIRECTION_180.toFloat(), true, mPaint!!)
            }


            //绘制拖拽点阴影
            val startX = progressX - mCurProgressRadius
            val endX = progressX + mCurProgressRadius

            //绘制拖拽点
            val thumbRadiusRadius = progressX - mCurThumbRadius
            val thumbRadiusStart = progressX + mCurThumbRadius

            //绘制拖拽点
            val thumbOutRadiusStart = progressX - mCurThumbOutRadius
            val thumbOutRadiusEnd = progressX + mCurThumbOutRadius

            //快速移动时向移动的反方向拉伸
            val fastMoveScaleOffset = mFastMoveScaleOffsetX * FAST_MOVE_SCALE_RANGE

            // The stretch points against the motion: a positive offset (moving right) pushes the
            // left edge out, and a negative one pushes the right edge out, since subtracting a
            // negative adds. Example: a spring position of 72 gives 72 * 1.8 = 129.6px of extra
            // length. All three thumb layers follow this rule.
            if (mFastMoveScaleOffsetX > 0) {
                mScaleRectF.set(
                        thumbOutRadiusStart - fastMoveScaleOffset,
                        centerY - mCurThumbOutRadius,
                        thumbOutRadiusEnd,
                        centerY + mCurThumbOutRadius
                )
            } else {
                mScaleRectF.set(
                        thumbOutRadiusStart,
                        centerY - mCurThumbOutRadius,
                        thumbOutRadiusEnd - fastMoveScaleOffset,
                        centerY + mCurThumbOutRadius
                )
            }

            //绘制能量环
            canvas.drawRoundRect(
                    mScaleRectF,
                    mCurThumbOutRadius,
                    mCurThumbOutRadius,
                    mPaint!!
            )

            // The outer ring above was painted in the progress colour still on the paint. Each
            // layer's corner radius equals half its height, so it is a circle when unstretched and
            // a capsule when stretched.
            if (mFastMoveScaleOffsetX > 0) {
                mScaleRectF.set(
                        startX - fastMoveScaleOffset,
                        centerY - mCurProgressRadius,
                        endX,
                        centerY + mCurProgressRadius
                )
            } else {
                mScaleRectF.set(
                        startX,
                        centerY - mCurProgressRadius,
                        endX - fastMoveScaleOffset,
                        centerY + mCurProgressRadius
                )
            }


            // A fixed resource colour that no attribute or property can change.
            mPaint!!.color = resources.getColor(R.color.nx_color_seekbar_thumb_background_shadow)

            canvas.drawRoundRect(
                    mScaleRectF,
                    mCurProgressRadius,
                    mCurProgressRadius,
                    mPaint!!
            )


            if (mFastMoveScaleOffsetX > 0) {
                mScaleRectF.set(
                        thumbRadiusRadius - fastMoveScaleOffset,
                        centerY - mCurThumbRadius,
                        thumbRadiusStart,
                        centerY + mCurThumbRadius
                )
            } else {
                mScaleRectF.set(
                        thumbRadiusRadius,
                        centerY - mCurThumbRadius,
                        thumbRadiusStart - fastMoveScaleOffset,
                        centerY + mCurThumbRadius
                )
            }


            // Innermost thumb, drawn last so it lies on top of the shadow and the ring.
            mPaint!!.color = getColor(thumbColor ?: mThumbColor, DEFAULT_THUMB_COLOR)
            canvas.drawRoundRect(
                    mScaleRectF,
                    mCurThumbRadius,
                    mCurThumbRadius,
                    mPaint!!
            )
        }
    }

    /**
     * Outside theme 2, width is taken from the spec as given, and height is at least twice
     * mProgressScaleRadius plus vertical padding. Example with a 36px radius and no padding: the
     * minimum is 72, EXACTLY 100 gives 100, and EXACTLY 50 or any non-exact spec gives 72.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (NearManager.isTheme2()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            val heightSize = MeasureSpec.getSize(heightMeasureSpec)

            val width = MeasureSpec.getSize(widthMeasureSpec)
            val viewHeight = (Math.round(mProgressScaleRadius * 2) + paddingTop + paddingBottom)

            setMeasuredDimension(
                    width,
                    if (MeasureSpec.EXACTLY != heightMode || heightSize < viewHeight)
                        viewHeight
                    else
                        heightSize
            )
        }
    }

    /**
     * Clearing mStartDragging makes a drag in progress pass the touch-slop check again before
     * further moves change progress.
     */
    public override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        mStartDragging = false
    }

    /**
     * Reached through startDrag; sets both drag flags so that ACTION_MOVE tracks progress.
     */
    internal fun onStartTrackingTouch() {
        mIsDragging = true
        mStartDragging = true

        if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener!!.onStartTrackingTouch(this)
        }
    }

    /**
     * Called on UP or CANCEL when a drag was active.
     */
    internal fun onStopTrackingTouch() {
        mIsDragging = false
        mStartDragging = false

        if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener!!.onStopTrackingTouch(this)
        }
    }

    /**
     * Outside theme 2, consumes every event while enabled and none while disabled. DOWN sets
     * progress, starts the drag and the press animation and creates the velocity tracker; MOVE
     * tracks progress by the chosen move type; UP and CANCEL relax the spring, end tracking and
     * run the release animation.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (NearManager.isTheme2()) {
            return super.onTouchEvent(event)
        } else {
            if (!isEnabled) {
                return false
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    handleDown(event)
                    // Obtained after handleDown, so each gesture starts a fresh tracker with its
                    // DOWN event.
                    mVelocityTracker = VelocityTracker.obtain()
                    mVelocityTracker!!.addMovement(event)
                }
                MotionEvent.ACTION_MOVE -> {
                    mVelocityTracker!!.addMovement(event)
                    if (mIsDragging && mStartDragging) {
                        if (mMoveType == MOVE_BY_DEFAULT) {
                            trackTouchEvent(event)
                        } else if (mMoveType == MOVE_BY_FINGER) {
                            trackTouchEventByFinger(event)
                        }
                    } else {
                        // Reached when a drag flag was cleared mid-gesture, as onSizeChanged does.
                        // The drag restarts once the finger is more than mTouchSlop from the
                        // touch-down point, and mLastX is reset so that travel is measured from
                        // there.
                        val x = event.x
                        if (abs(x - mTouchDownX) > mTouchSlop) {
                            startDrag(event)
                            mLastX = x
                        }
                    }
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    // The spring returns to 0 whether or not a drag was active, so any stretch
                    // shrinks away.
                    mFastMoveSpring.setEndValue(0.0)
                    if (mIsDragging) {
                        onStopTrackingTouch()
                        isPressed = false
                    }
                    releaseAnim()
                }
                else -> {
                }
            }
            return true
        }
    }

    /**
     * Outside theme 2, negative values become 0, and progress above the new maximum is lowered
     * without notifying the listener. Example: with progress 80, setMax(50) leaves progress at 50.
     */
    override fun setMax(max: Int) {
        if (NearManager.isTheme2()) {
            super.setMax(max)
        } else {
            val max1: Int
            if (max < 0) max1 = 0 else max1 = max
            if (max1 != mMax) {
                mMax = max1
                if (mProgress > mMax) mProgress = mMax
            }
            invalidate()
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }


    /**
     * Keeps a reference for the custom touch and accessibility paths and also registers the
     * listener with the superclass for theme 2.
     */
    override fun setOnSeekBarChangeListener(l: OnSeekBarChangeListener) {
        mOnSeekBarChangeListener = l
        super.setOnSeekBarChangeListener(l)
    }


    /**
     * Negative values are ignored rather than clamped; others are clamped to mMax and reported
     * with fromUser false. Example: with mMax 100, setProgress(150) gives 100, and setProgress(-1)
     * changes nothing.
     */
    override fun setProgress(progress: Int) {
        if (NearManager.isTheme2()) {
            super.setProgress(progress)
        } else {
            if (progress >= 0) {
                val oldProgress = mProgress
                mProgress = Math.max(0, Math.min(progress, mMax))
                if (oldProgress != mProgress) {
                    if (mOnSeekBarChangeListener != null) {
                        mOnSeekBarChangeListener!!.onProgressChanged(this, mProgress, false)
                    }
                }
                invalidate()
            }
        }
    }

    /**
     * Negative values are ignored in both modes; outside theme 2 the value is clamped to mMax and
     * never reported to the listener.
     */
    override fun setSecondaryProgress(secondaryProgress: Int) {
        if (secondaryProgress >= 0) {
            if (NearManager.isTheme2()) {
                super.setSecondaryProgress(secondaryProgress)
            } else {
                mSecondaryProgress = Math.max(0, Math.min(secondaryProgress, mMax))
                invalidate()
            }

        }
    }


    /**
     * Example: 12dp at a display density of 3 gives 36px, the scale radius used in the examples
     * above.
     */
    private fun dpToPx(value: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
    }


    companion object {

        /**
         * Fallback colours used when neither the property nor the styled attribute supplies a
         * list; 0.05 * 255 truncates to alpha 12 on black, and 0.3 * 255 to alpha 76 on white.
         */
        private val DEFAULT_THUMB_COLOR = Color.WHITE

        private val DEFAULT_BACKGROUND_COLOR = Color.argb(((0.05f * 255).toInt()), 0, 0, 0)
        private val DEFAULT_PROGRESS_COLOR = Color.parseColor("#FF2AD181")

        private val DEFAULT_SECONDARYPROGRESS_COLOR = Color.argb(((0.3f * 255).toInt()), 255, 255, 255)

        /**
         * Sizes in dp, converted by dpToPx in init.
         */
        private var DEFAULT_BACKGROUND_RADIUS = 2.665f
        private var DEFAULT_THUMB_RADIUS = 4f
        private const val DEFAULT_THUMB_SCALE_RADIUS = 5f

        private var DEFAULT_PROGRESS_RADIUS = 6f


        private var DEFAULT_PROGRESS_SCALE_RADIUS = 12f


        /**
         * Pixels per VELOCITY_COMPUTE_TIME milliseconds, compared with the tracker's x velocity.
         */
        private var FAST_MOVE_VELOCITY = 95


        /**
         * Canvas angles in degrees, measured clockwise from the positive x axis.
         */
        private var DIRECTION_90 = 90
        private var DIRECTION_180 = 180

        /**
         * Durations of the press and release animations, in milliseconds.
         */
        private var TOUCH_ANIM_DURATION = 150
        private var RELEASE_ANIM_DURATION = 120

        private val MOVE_BY_DEFAULT = 0 //按拖动距离移动
        private var MOVE_BY_FINGER = 1  //跟随手指位置
        /**
         * Time window passed to computeCurrentVelocity, in milliseconds.
         */
        private var VELOCITY_COMPUTE_TIME = 100
        /**
         * Multiplier from spring position to drawn stretch in pixels.
         */
        private var FAST_MOVE_SCALE_RANGE = 1.8f
    }

    /**
     * Exposes the whole bar as one virtual view with id 0, reports progress as its content, and
     * handles scroll actions on the host by stepping progress by one.
     */
    internal inner class SeekBarExploreHelper(forView: View) : ExploreByTouchHelper(forView) {
        private val bounds: Rect = Rect()

        override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
            super.onPopulateAccessibilityEvent(host, event)
        }

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Offers actions only while enabled, and only in a direction that can still move: none
            // toward lower values at 0, and none toward higher values at getMax().
            if (this@NearSeekBar.isEnabled) {
                val progress = this@NearSeekBar.getProgress()
                if (progress > 0) {
                    info.addAction(8192)
                }
                if (progress < this@NearSeekBar.getMax()) {
                    info.addAction(4096)
                }
            }
        }

        /**
         * Reports mMax as the item count and mProgress as the current index, with the helper's
         * class name as the text.
         */
        public override fun onPopulateEventForVirtualView(virtualViewId: Int, event: AccessibilityEvent) {
            val simpleName = SeekBarExploreHelper::class.java!!.simpleName
            event.getText().add(simpleName)
            event.setItemCount(this@NearSeekBar.mMax)
            event.setCurrentItemIndex(this@NearSeekBar.mProgress)
            if (event.getText().isEmpty() && event.getContentDescription() == null) {
                event.setContentDescription(simpleName)
            }
        }

        /**
         * The content description is the current progress as text, and the virtual view's bounds
         * cover the whole host view.
         */
        public override fun onPopulateNodeForVirtualView(virtualViewId: Int, node: AccessibilityNodeInfoCompat) {
            node.setContentDescription("" + this@NearSeekBar.mProgress.toString())
            node.setClassName("com.oplus.nearx.uikit.widget.seekbar.NearSeekBar")
            // Reuses one Rect per helper instead of allocating one for each query.
            val bounds = bounds
            bounds.left = 0
            bounds.top = 0
            bounds.right = this@NearSeekBar.width
            bounds.bottom = this@NearSeekBar.height
            node.setBoundsInParent(bounds)
        }

        /**
         * Any point inside the view maps to virtual view 0, and points outside it to -1.
         */
        public override fun getVirtualViewAt(x: Float, y: Float): Int {
            return if (x >= 0f && x <= this@NearSeekBar.getWidth() && y >= 0.0f && y <= this@NearSeekBar.getHeight()) 0 else -1
        }

        /**
         * Exactly one virtual view, id 0.
         */
        public override fun getVisibleVirtualViews(virtualViewIds: MutableList<Int>) {
            for (i in 0..0) {
                virtualViewIds.add(i)
            }

        }

        /**
         * Sends an event for the view and returns false, so actions sent to the virtual view leave
         * progress unchanged; scrolling goes through performAccessibilityAction below.
         */
        public override fun onPerformActionForVirtualView(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
            this.sendEventForVirtualView(virtualViewId, 4)
            return false
        }

        /**
         * Scrolling forward adds 1 and scrolling backward subtracts 1, clamped to 0..mMax and
         * reported with fromUser true. It returns true even when clamping leaves progress
         * unchanged, so the action still counts as handled at either end.
         */
        override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
            if (this@NearSeekBar.isEnabled && (action == AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD ||
                    action == AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD)) {
                val step = if (action == AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD) 1 else -1
                val oldProgress = mProgress
                mProgress = getProgressLimit(mProgress + step)
                invalidate()
                if (oldProgress != mProgress) {
                    mOnSeekBarChangeListener?.onProgressChanged(this@NearSeekBar, mProgress, true)
                }
                return true
            }
            return super.performAccessibilityAction(host, action, args)
        }
    }

    internal inner class AccessibilityEventSender : Runnable {
        override fun run() {

        }
    }
}
