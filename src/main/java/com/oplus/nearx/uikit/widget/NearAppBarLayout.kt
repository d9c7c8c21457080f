package com.oplus.nearx.uikit.widget

import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.widget.LinearLayout
import com.oplus.nearx.uikit.utils.NearKitUtils
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.oplus.nearx.uikit.internal.utils.blur.BlurConfig
import com.oplus.nearx.uikit.internal.utils.blur.BlurProcessor
import com.oplus.nearx.uikit.internal.utils.blur.BlurredView
import com.oplus.nearx.uikit.internal.utils.blur.NearBlurUtil
import com.oplus.nearx.uikit.utils.SystemCompatUtils
import com.oplus.nearx.uikit.utils.SystemVersionUtils
import java.lang.ref.SoftReference
import java.nio.charset.StandardCharsets
import kotlin.math.max
import app.resources2.AttrRes
import app.resources2.StyleRes
import app.resources2.StyleableRes

open class NearAppBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs), CoordinatorLayout.AttachedBehavior {
    companion object {
        /**
         * This is the sentinel for a cached range that has not been computed. Computed ranges are
         * clamped to at least 0, so they never collide with it.
         */
        private const val INVALID_SCROLL_RANGE = -1
        /**
         * These are bit flags combined into pendingAction. For example, expanded + animate + force
         * is 0x1 | 0x4 | 0x8 = 0xD.
         */
        private const val PENDING_ACTION_NONE = 0x0
        private const val PENDING_ACTION_EXPANDED = 0x1
        private const val PENDING_ACTION_COLLAPSED = 0x2
        private const val PENDING_ACTION_ANIMATE_ENABLED = 0x4
        private const val PENDING_ACTION_FORCE = 0x8
    }

    /**
     * The SoftReference can be cleared, so get() may return null and callers must check for it.
     */
    class LayoutRef(nearAppBarLayout: NearAppBarLayout) {
        val layoutRef = SoftReference<NearAppBarLayout>(nearAppBarLayout)
    }

    /**
     * The [ViewGroup.LayoutParams] class that should be used by views added to a
     * [NearAppBarLayout].
     */
    class LayoutParams : LinearLayout.LayoutParams {
        var scrollFlags: Int = 0
        var scrollInterpolator: Interpolator? = null

        internal constructor(width: Int, height: Int) : super(width, height)
        internal constructor(width: Int, height: Int, weight: Float) : super(width, height, weight)
        internal constructor(p: ViewGroup.LayoutParams) : super(p)
        internal constructor(source: ViewGroup.MarginLayoutParams) : super(source)
        internal constructor(source: LinearLayout.LayoutParams) : super(source)

        /**
         * Scroll flags and the interpolator are copied along with the size and margins.
         */
        internal constructor(source: NearAppBarLayout.LayoutParams) : super(source) {
            this.scrollFlags = source.scrollFlags
            this.scrollInterpolator = source.scrollInterpolator
        }

        internal constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
            val a = context.obtainStyledAttributes(attrs, StyleableRes.NXColorAppBarLayout_Layout)
            scrollFlags = a.getInt(StyleableRes.NXColorAppBarLayout_Layout_nxColorLayoutScrollFlags, 0)
            // The interpolator is only loaded when the attribute is set; otherwise it stays null.
            if (a.hasValue(StyleableRes.NXColorAppBarLayout_Layout_NXcolorLayoutScrollInterpolator)) {
                val resId = a.getResourceId(StyleableRes.NXColorAppBarLayout_Layout_NXcolorLayoutScrollInterpolator, 0)
                scrollInterpolator = AnimationUtils.loadInterpolator(context, resId)
            }
            a.recycle()
        }

        /**
         * Returns whether this view scrolls and collapses down to its minimum height.
         */
        internal fun isCollapsible(): Boolean {
            // Needs SCROLL plus at least one collapse flag. For example, 0x3 is collapsible, while
            // 0x2 alone is not, because SCROLL is missing.
            return scrollFlags and SCROLL_FLAG_SCROLL == SCROLL_FLAG_SCROLL && scrollFlags and (SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED) != 0
        }

        companion object {
            /**
             * The view will be scroll in direct relation to scroll events. This flag needs to be
             * set for any of the other flags to take effect. If any sibling views
             * before this one do not have this flag, then this value has no effect.
             */
            const val SCROLL_FLAG_SCROLL = 0x1

            /**
             * When exiting (scrolling off screen) the view will be scrolled until it is
             * 'collapsed'. The collapsed height is defined by the view's minimum height.
             *
             * @see View.getMinimumHeight
             * @see View.setMinimumHeight
             */
            const val SCROLL_FLAG_EXIT_UNTIL_COLLAPSED = 0x2

            /**
             * When entering (scrolling on screen) the view will scroll on any downwards
             * scroll event, regardless of whether the scrolling view is also scrolling. This
             * is commonly referred to as the 'quick return' pattern.
             */
            const val SCROLL_FLAG_ENTER_ALWAYS = 0x4

            /**
             * An additional flag for 'enterAlways' which modifies the returning view to
             * only initially scroll back to it's collapsed height. Once the scrolling view has
             * reached the end of it's scroll range, the remainder of this view will be scrolled
             * into view.
             */
            const val SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED = 0x8

            /**
             * Upon a scroll ending, if the view is only partially visible then it will be
             * snapped and scrolled to it's closest edge.
             */
            const val SCROLL_FLAG_SNAP = 0x10
            /**
             * Scroll and enter-always flags combined.
             */
            internal const val FLAG_QUICK_RETURN = SCROLL_FLAG_SCROLL or SCROLL_FLAG_ENTER_ALWAYS
            private const val FLAG_SNAP = SCROLL_FLAG_SCROLL or SCROLL_FLAG_SNAP
            private const val COLLAPSIBLE_FLAGS = SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED
        }
    }

    interface OnOffsetChangedListener {
        fun onOffsetChanged()
    }

    interface OnScaleRangeChangedListener {
        fun onScaleRangeChanged()
    }

    /**
     * Moves the bar within its scroll range as the content in the same CoordinatorLayout scrolls,
     * by its children's scroll flags, and applies the pending action of setExpanded at layout.
     * The offset is the bar's top relative to where the parent laid it out (0 expanded, down to
     * -getTotalScrollRange() collapsed).
     */
    open class Behavior @JvmOverloads constructor(context: Context? = null, attrs: AttributeSet? = null) :
        CoordinatorLayout.Behavior<NearAppBarLayout>(context, attrs) {
        private var offset = 0
        private var offsetAnimator: ValueAnimator? = null

        override fun onLayoutChild(parent: CoordinatorLayout, child: NearAppBarLayout, layoutDirection: Int): Boolean {
            parent.onLayoutChild(child, layoutDirection)
            ViewCompat.offsetTopAndBottom(child, offset)
            val action = child.pendingAction
            child.resetPendingAction()
            val target = when {
                action and PENDING_ACTION_COLLAPSED != 0 -> -child.getUpNestedPreScrollRange()
                action and PENDING_ACTION_EXPANDED != 0 -> 0
                else -> offset
            }
            if (action and PENDING_ACTION_ANIMATE_ENABLED != 0) {
                offsetAnimator?.cancel()
                offsetAnimator = ValueAnimator.ofInt(offset, target).apply {
                    addUpdateListener {
                        // The content follows each step at once, not only at the next drawn frame.
                        if (moveTo(child, it.animatedValue as Int, Int.MIN_VALUE, Int.MAX_VALUE) != 0) parent.dispatchDependentViewsChanged(child)
                    }
                    start()
                }
            } else {
                // The bar may have changed size, so the offset is kept within its new range.
                moveTo(child, target.coerceIn(-child.getTotalScrollRange(), 0), Int.MIN_VALUE, Int.MAX_VALUE)
            }
            child.dispatchOffsetUpdates(offset)
            return true
        }

        override fun onStartNestedScroll(parent: CoordinatorLayout, child: NearAppBarLayout, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
            val started = axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0 && child.hasScrollableChildren()
            if (started) offsetAnimator?.cancel()
            return started
        }

        /**
         * Scrolling up (dy > 0) takes the bar up to its whole range before the content moves;
         * scrolling down first brings back the quick-return (enter-always) children.
         */
        override fun onNestedPreScroll(parent: CoordinatorLayout, child: NearAppBarLayout, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
            if (dy < 0) {
                val min = -child.getTotalScrollRange()
                consumed[1] = moveTo(child, offset - dy, min, min + child.getDownNestedPreScrollRange())
            } else if (dy > 0) {
                consumed[1] = moveTo(child, offset - dy, -child.getUpNestedPreScrollRange(), 0)
            }
        }

        /** What the content leaves of a downward scroll at its top brings the rest of the bar back. */
        override fun onNestedScroll(parent: CoordinatorLayout, child: NearAppBarLayout, target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
            if (dyUnconsumed < 0) {
                consumed[1] = moveTo(child, offset - dyUnconsumed, -child.getDownNestedScrollRange(), 0)
            }
        }

        /**
         * Moves the bar to newOffset within [min, max], only while its offset lies in that range,
         * and answers the distance it moved up.
         */
        private fun moveTo(bar: NearAppBarLayout, newOffset: Int, min: Int, max: Int): Int {
            if (min == 0 || offset < min || offset > max) return 0
            val clamped = newOffset.coerceIn(min, max)
            if (clamped == offset) return 0
            ViewCompat.offsetTopAndBottom(bar, clamped - offset)
            val moved = offset - clamped
            offset = clamped
            bar.setCollapsedState(offset != 0 && offset == -bar.getTotalScrollRange())
            bar.dispatchOffsetUpdates(offset)
            return moved
        }
    }

    /**
     * The behaviour of the content under a NearAppBarLayout: laid out below the bar, moved with
     * it, and as tall as the room the collapsed bar leaves.
     */
    open class ScrollingViewBehavior @JvmOverloads constructor(context: Context? = null, attrs: AttributeSet? = null) :
        CoordinatorLayout.Behavior<View>(context, attrs) {
        override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean = dependency is NearAppBarLayout

        override fun onMeasureChild(parent: CoordinatorLayout, child: View, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int): Boolean {
            val bar = findBar(parent, child) ?: return false
            val height = child.layoutParams.height
            if (height != ViewGroup.LayoutParams.MATCH_PARENT && height != ViewGroup.LayoutParams.WRAP_CONTENT) return false
            var available = View.MeasureSpec.getSize(parentHeightMeasureSpec)
            if (available == 0) available = parent.height
            val mode = if (height == ViewGroup.LayoutParams.MATCH_PARENT) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST
            val spec = View.MeasureSpec.makeMeasureSpec(available - bar.measuredHeight + bar.getTotalScrollRange(), mode)
            parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, spec, heightUsed)
            return true
        }

        override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
            parent.onLayoutChild(child, layoutDirection)
            findBar(parent, child)?.let { onDependentViewChanged(parent, child, it) }
            return true
        }

        override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
            ViewCompat.offsetTopAndBottom(child, dependency.bottom - child.top)
            return true
        }

        private fun findBar(parent: CoordinatorLayout, child: View): NearAppBarLayout? =
            parent.getDependencies(child).firstOrNull { it is NearAppBarLayout } as NearAppBarLayout?
    }

    override fun getBehavior(): CoordinatorLayout.Behavior<*> = Behavior()

    private var mTotalScrollRange = INVALID_SCROLL_RANGE
    private var mDownPreScrollRange = INVALID_SCROLL_RANGE
    private var mDownScrollRange = INVALID_SCROLL_RANGE
    private val mListeners = ArrayList<OnOffsetChangedListener>()
    /**
     * Tracks the real height. A value from setRegionHeight only lasts until the next size change.
     */
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mSelfViewHeight = height
    }

    private var mHaveChildWithInterpolator: Boolean = false
    /**
     * Volatile because setup work runs on the thread started in setGaussianBlurEffect, while
     * onDraw reads the field on the UI thread.
     */
    @Volatile
    var colorBlurUtil: NearBlurUtil? = null
    private var mTmpStatesArray: IntArray? = IntArray(2)
    private var mTotalScaleRange = INVALID_SCROLL_RANGE
    private var mCollapsible: Boolean = false
    private var mCollapsed: Boolean = false
    private var mLastInsets: WindowInsetsCompat? = null
    private var mScaleListeners = ArrayList<OnScaleRangeChangedListener>()
    private var mSelfViewHeight = 0
    private var pendingAction = PENDING_ACTION_NONE
    private fun invalidateScrollRanges() {
        // Invalidate the scroll ranges
        mTotalScrollRange = INVALID_SCROLL_RANGE
        mTotalScaleRange = INVALID_SCROLL_RANGE
        mDownPreScrollRange = INVALID_SCROLL_RANGE
        mDownScrollRange = INVALID_SCROLL_RANGE
    }

    /**
     * Returns true only on a change. The drawable state is refreshed so collapsible state lists
     * update.
     */
    private fun setCollapsibleState(collapsible: Boolean): Boolean {
        if (mCollapsible != collapsible) {
            mCollapsible = collapsible
            refreshDrawableState()
            return true
        }
        return false
    }

    /**
     * Every child must carry this class's LayoutParams for the cast to work. checkLayoutParams
     * makes the framework convert any other type.
     */
    private fun updateCollapsible() {
        var hasCollapsibleChild = false
        var i = 0
        val count = childCount
        while (i < count) {
            if ((getChildAt(i).layoutParams as LayoutParams).isCollapsible()) {
                hasCollapsibleChild = true
                break
            }
            i++
        }
        setCollapsibleState(hasCollapsibleChild)
    }

    /**
     * Null and already-registered listeners are ignored, so each listener is called at most once
     * per dispatch.
     */
    fun addOnOffsetChangedListener(listener: OnOffsetChangedListener?) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener)
        }
    }

    fun addOnScaleRangeChangedListener(listener: OnScaleRangeChangedListener?) {
        if (listener != null && !mScaleListeners.contains(listener)) {
            mScaleListeners.add(listener)
        }
    }

    /**
     * The processor comes from BlurProcessor.getInstance(), so the bitmaps and instance released
     * here are not held by this layout alone.
     */
    fun destroyBlurResource() {
        colorBlurUtil?.apply {
            if (targetView != null && targetView!!.viewTreeObserver.isAlive) {
                targetView?.viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
            }
            if (blurredViews != null) {
                blurredViews!!.clear()
                blurredViews = null
            }
            targetView = null
            captureCanvas = null
            blurCache = null
            if (captureBitmap != null && !captureBitmap!!.isRecycled) {
                captureBitmap!!.recycle()
                captureBitmap = null
            }
            if (bitmapHolder != null) {
                if (bitmapHolder?.bitmap != null && !bitmapHolder?.bitmap!!.isRecycled) {
                    bitmapHolder?.bitmap!!.recycle()
                    bitmapHolder = null
                }
            }
            // Release the bitmaps kept by the shared blur processor
            val processor = BlurProcessor.getInstance()
            if (processor.blurredBitmap != null && !processor.blurredBitmap!!.isRecycled) {
                processor.blurredBitmap!!.recycle()
                processor.blurredBitmap = null
            }
            if (processor.bitmapCache != null) {
                // Each cached bitmap is recycled before the cache itself is dropped.
                val size = processor.bitmapCache!!.size()
                for (index in 0 until size) {
                    val bitmap = processor.bitmapCache!!.valueAt(index)
                    if (bitmap != null && !bitmap.isRecycled) {
                        bitmap.recycle()
                    }
                }
            }
            if (processor.bitmapCache != null) {
                processor.bitmapCache!!.clear()
                processor.bitmapCache = null
            }
            if (BlurProcessor.instance != null) {
                BlurProcessor.instance = null
            }
        }

    }

    /**
     * Listeners are not given the offset; they have to read the state themselves.
     */
    internal fun dispatchOffsetUpdates(offset: Int) {
        for (i in 0 until mListeners.size) {
            val listener = mListeners[i]
            listener.onOffsetChanged()
        }
    }

    fun dispatchScaleRange(offset: Float) {
        for (i in 0 until mScaleListeners.size) {
            val listener = mScaleListeners[i]
            listener.onScaleRangeChanged()
        }
    }

    /**
     * Views that are not BlurredView are ignored, and so is every call while blur is off.
     * blurredViews must already exist here, since `!!` throws otherwise.
     */
    fun enableViewBlurred(view: View) {
        colorBlurUtil?.apply {
            if (view is BlurredView) {
                blurredViews!!.add(view)
            }
        }
    }

    /**
     * The walk runs bottom-up and only counts quick-return (scroll + enter-always) children. It
     * stops at the first child without them once some range has been found. For example, with A
     * (no flags) above B (0x5, 60 px tall, no margins, no inset), the result is 60.
     */
    internal fun getDownNestedPreScrollRange(): Int {
        if (mDownPreScrollRange != INVALID_SCROLL_RANGE) {
            // If we already have a valid value, return it
            return mDownPreScrollRange
        }
        var range = 0
        // Walk the children from the last one to the first
        var i = childCount - 1
        while (i >= 0) {
            val child = getChildAt(i)
            val lp = child.layoutParams as LayoutParams
            val childHeight = child.measuredHeight
            val flags = lp.scrollFlags
            if (flags and LayoutParams.FLAG_QUICK_RETURN == LayoutParams.FLAG_QUICK_RETURN) {
                val childRange = lp.topMargin + lp.bottomMargin
                // We're set to scroll so add this view's height to the range
                if (flags and LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED != 0) {
                    range += child.minimumHeight + childRange
                } else if (flags and LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED != 0) {
                    range += childHeight - child.minimumHeight + childRange
                } else {
                    range += childHeight - topInset + childRange
                }
            } else if (range > 0) {
                // If we already have a range, we should nop
                break
            }
            i--
        }
        mDownPreScrollRange = max(0, range)
        return mDownPreScrollRange
    }

    /**
     * The walk runs top-down and stops at the first child without SCROLL. An exit-until-collapsed
     * child ends the walk after taking off its minimum height and the top inset. For example, 200
     * px tall with min 56 and inset 24 gives 120.
     */
    internal fun getDownNestedScrollRange(): Int {
        if (mDownScrollRange != INVALID_SCROLL_RANGE) {
            // If we already have a valid value, return it
            return mDownScrollRange
        }
        var range = 0
        var i = 0
        val count = childCount
        while (i < count) {
            val child = getChildAt(i)
            val lp = child.layoutParams as LayoutParams
            val childHeight = child.measuredHeight
            val childRange = childHeight + lp.topMargin + lp.bottomMargin
            val flags = lp.scrollFlags
            if (flags and LayoutParams.SCROLL_FLAG_SCROLL != 0) {
                // We're set to scroll so add this view's height to the range
                range += childRange
                if (flags and LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED != 0) {
                    // For a collapsing scroll, we to take the collapsed height
                    // into account.
                    // We also break the range here to prevent subsequent
                    // views from being counted in the total range, so that this
                    // one collapses first.
                    range -= child.minimumHeight + topInset
                    break
                }
            } else {
                // As soon as a view doesn't have the scroll flag set, all subsequent views
                // should be counted in full so we can break the range counting here.
                break
            }
            i++
        }
        mDownScrollRange = max(0, range)
        return mDownScrollRange
    }

    /**
     * For example, a minimum height of 56 and an inset of 24 gives 136. With no minimum height on
     * this layout or on its last child, one third of the current height is used.
     */
    internal val minimumHeightForVisibleOverlappingContent: Int
        get() {
            val topInset = topInset
            val minHeight = minimumHeight
            if (minHeight != 0) {
                // If this layout has a minimum height, we'll use twice that + top inset
                return minHeight * 2 + topInset
            }
            // Otherwise, we'll use twice the min height of our last child
            val childCount = childCount
            val lastChildMinHeight = if (childCount >= 1) getChildAt(childCount - 1).minimumHeight else 0
            return if (lastChildMinHeight != 0) {
                lastChildMinHeight * 2 + topInset
            } else {
                // If we don't have a min height directly set, we'll use 1/3rd our height
                height / 3
            }
        }

    /**
     * Unlike getTotalScrollRange, an exit-until-collapsed child does not end the walk. Every child
     * with SCROLL adds its height, and the top inset is taken off once at the end.
     */
    fun getTotalScaleRange(): Int {
        if (mTotalScaleRange != INVALID_SCROLL_RANGE) {
            return mTotalScaleRange
        }

        var range = 0

        var i = 0
        val count = childCount
        while (i < count) {
            val child = getChildAt(i)
            val layoutParams = child.layoutParams as LayoutParams
            val childHeight = child.measuredHeight
            val flags = layoutParams.scrollFlags

            if (flags and LayoutParams.SCROLL_FLAG_SCROLL != 0) {
                // We're set to scroll so add this view's height to the range
                range += childHeight + layoutParams.topMargin + layoutParams.bottomMargin

                if (flags and LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED != 0) {
                    // For a collapsing scroll, we to take the collapsed height into account.
                    range -= child.minimumHeight
                }
            }

            i++
        }

        mTotalScaleRange = max(0, range - topInset)
        return mTotalScaleRange
    }

    /**
     * For example, a 200 px SCROLL child followed by a 100 px SCROLL|EXIT_UNTIL_COLLAPSED child
     * with min 40 and no inset gives 200 + 100 - 40 = 260. Children after the collapsing one are
     * never counted.
     */
    fun getTotalScrollRange(): Int {
        if (mTotalScrollRange != INVALID_SCROLL_RANGE) {
            return mTotalScrollRange
        }
        var range = 0
        var i = 0
        val count = childCount
        while (i < count) {
            val child = getChildAt(i)
            val lp = child.layoutParams as LayoutParams
            val childHeight = child.measuredHeight
            val flags = lp.scrollFlags
            if (flags and LayoutParams.SCROLL_FLAG_SCROLL != 0) {
                // We're set to scroll so add this view's height to the range
                range += childHeight + lp.topMargin + lp.bottomMargin
                if (flags and LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED != 0) {
                    // For a collapsing scroll, we to take the collapsed height
                    // into account.
                    // We also break the range here to prevent subsequent
                    // views from being counted in the total range, so that this
                    // one collapses first.
                    range -= child.minimumHeight
                    break
                }
            } else {
                // As soon as a view doesn't have the scroll flag set, all subsequent views
                // should be counted in full so we can break the range counting here.
                break
            }
            i++
        }
        // The result is clamped to at least 0, so a cached value can never equal
        // INVALID_SCROLL_RANGE and be mistaken for "not computed".
        mTotalScrollRange = max(0, range - topInset)
        return mTotalScrollRange
    }

    /**
     * This is 0 when no insets are kept.
     */
    private val topInset: Int
        get() = if (mLastInsets != null) mLastInsets!!.systemWindowInsetTop else 0

    fun getTargetElevation(): Float {
        return 0f
    }

    fun setTargetElevation(elevation: Float) {
        NearKitUtils.setDefaultAppBarLayoutStateListAnimator(this, elevation)
    }

    internal fun getUpNestedPreScrollRange(): Int {
        return getTotalScrollRange()
    }

    internal fun hasChildWithInterpolator(): Boolean {
        return mHaveChildWithInterpolator
    }

    fun hasScaleableChildren(): Boolean {
        return getTotalScaleRange() != 0
    }

    internal fun hasScrollableChildren(): Boolean {
        return getTotalScrollRange() != 0
    }

    /**
     * A negative attribute in the state set marks that state as absent for state-list matching.
     * The collapsed state is only reported while the layout is also collapsible.
     */
    public override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // May be called from the super constructor before the fields are initialized
        if (mTmpStatesArray == null) {
            mTmpStatesArray = IntArray(2)
        }
        val mTmpStatesArray = mTmpStatesArray!!
        // Room for the two extra states is requested from super, so mergeDrawableStates has space
        // to add them.
        val extraStates = super.onCreateDrawableState(extraSpace + mTmpStatesArray.size)
        val key: Int = if (mCollapsible) AttrRes.NXcolorStateCollapsible else -AttrRes.NXcolorStateCollapsible
        mTmpStatesArray[0] = key
        val key2: Int = if (mCollapsible && mCollapsed) AttrRes.NXcolorStateCollapsed else -AttrRes.NXcolorStateCollapsed
        mTmpStatesArray[1] = key2
        return View.mergeDrawableStates(extraStates, mTmpStatesArray)
    }

    public override fun onDraw(canvas: Canvas) {
        colorBlurUtil?.apply {
            targetView?.let {
                val canvasWidth: Int = targetView!!.width
                val canvasHeight: Int = targetView!!.height
                var intialAble = true
                // Reallocation only happens when the target size changes or no bitmap exists.
                // Otherwise the canvas from the earlier frame is reused.
                if (canvasWidth != lastWidth || canvasHeight != lastHeight || captureBitmap == null) {
                    lastWidth = canvasWidth
                    lastHeight = canvasHeight
                    val scale: Int = blurConfig.scaleFactor
                    val width: Int = lastWidth / scale
                    // Rounds up with an extra row even when the division is exact. For example,
                    // 1081 / 4 = 270 becomes 271, so the last partial row of the target is still
                    // captured.
                    val height: Int = (lastHeight / scale) + 1
                    if (captureBitmap == null || captureBitmap!!.isRecycled || width != captureBitmap!!.width || height != captureBitmap!!.height) {
                        if (width <= 0 || height <= 0 || scale == 0) {
                            intialAble = false
                        } else {
                            // Without blurred child views, the bitmap only needs to cover this
                            // layout's own height, rounded up. For example, 250 / 4 = 62 with
                            // remainder 2, so 63 rows.
                            val selfViewHight = mSelfViewHeight / scale
                            if (selfViewHight == 0) {
                                intialAble = false
                            } else {
                                if (blurredViews?.size!! > 0) {
                                    captureBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                                } else if (mSelfViewHeight % scale == 0) {
                                    captureBitmap = Bitmap.createBitmap(width, selfViewHight, Bitmap.Config.ARGB_8888)
                                } else {
                                    captureBitmap = Bitmap.createBitmap(width, selfViewHight + 1, Bitmap.Config.ARGB_8888)
                                }
                                if (captureBitmap == null) {
                                    intialAble = false
                                }
                            }
                        }
                    }
                    if (intialAble) {
                        captureCanvas = Canvas(captureBitmap!!)
                        // The target is drawn at full size into a bitmap reduced by the scale
                        // factor. The canvas scale is set to 1 / scale to make it fit, and the
                        // blurred result is scaled back up at draw time.
                        captureCanvas?.scale(1F / scale, 1F / scale)
                    }
                }

                if (intialAble) {
                    // The bitmap is cleared before each capture so pixels from the last frame do
                    // not blend in. A transparent or non-colour background falls back to white.
                    if (targetView?.background != null && targetView?.background is ColorDrawable) {
                        if ((targetView?.background as ColorDrawable).color != 0) {
                            captureBitmap?.eraseColor((targetView?.background as ColorDrawable).color)
                        } else {
                            captureBitmap?.eraseColor(Color.WHITE)
                        }
                    } else {
                        captureBitmap?.eraseColor(Color.WHITE)
                    }

                    captureCanvas!!.save()
                    // Shift the capture so it matches what the target shows on screen. Scroll
                    // offsets and translationY move its content, so they are undone here,
                    // otherwise the blur would show the unscrolled top of the target.
                    captureCanvas!!.translate(-(targetView?.scrollX?.toFloat()!!), -(targetView?.translationY!! + targetView?.scrollY?.toFloat()!!))
                    targetView?.draw(captureCanvas!!)
                    captureCanvas!!.restore()
                    val bitmap = bitmapRenderer.render(captureBitmap!!, 1)
                    // `return@apply` only leaves the blur block. super.onDraw below still runs
                    // when rendering or blurring yields no bitmap.
                    if (bitmap == null || bitmap.isRecycled) {
                        return@apply
                    }
                    val blurBitmap = BlurProcessor.getInstance().blur(bitmap, blurConfig.radius)

                    if (blurBitmap == null || blurBitmap.isRecycled) {
                        return@apply
                    }

                    canvas.save()
                    canvas.translate(targetView?.x!!, 0F)
                    canvas.scale(blurConfig.scaleFactor.toFloat(), blurConfig.scaleFactor.toFloat())
                    canvas.drawBitmap(blurBitmap, 0F, 0F, null)
                    canvas.restore()
                    // The overlay colour covers the whole canvas and sits above the blurred image.
                    canvas.drawColor(blurConfig.overlayColor)

                    // Blurred child views are only updated when a holder exists to receive the
                    // shared blurred bitmap.
                    if (blurredViews == null || blurredViews?.size == 0 || bitmapHolder == null) {
                        return@apply
                    }
                    bitmapHolder!!.bitmap = blurBitmap
                    val scale = blurConfig.scaleFactor
                    blurredViews?.forEach { v ->
                        v.onBlurUpdated()
                    }
                }
            }
        }
        // This is drawn after the blur so the layout's own content stays on top of it.
        super.onDraw(canvas)
    }

    /**
     * After layout, the caches are dropped and the interpolator and collapsible flags are
     * rescanned, since children or their params may have changed.
     */
    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        invalidateScrollRanges()
        mHaveChildWithInterpolator = false
        var i = 0
        val N = childCount
        while (i < N) {
            val interpolator = (getChildAt(i).layoutParams as LayoutParams).scrollInterpolator
            if (interpolator != null) {
                mHaveChildWithInterpolator = true
                break
            }
            i++
        }
        updateCollapsible()
    }

    /**
     * Ranges are computed from measured heights, so every new measure makes the cached values
     * stale.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        invalidateScrollRanges()
    }

    internal fun onWindowInsetChanged(insets: WindowInsetsCompat): WindowInsetsCompat {
        var newInsets: WindowInsetsCompat? = null
        if (fitsSystemWindows) {
            newInsets = insets
        }
        // When fitsSystemWindows is off, null is stored so topInset reads 0. Ranges depend on the
        // inset, so any change drops the caches. The insets are passed on unchanged.
        if (mLastInsets != newInsets) {
            mLastInsets = newInsets
            invalidateScrollRanges()
        }
        return insets
    }

    fun refresh() {
        colorBlurUtil?.updateBlur()
    }

    fun removeOnOffsetChangedListener(listener: OnOffsetChangedListener?) {
        if (listener != null) {
            mListeners.remove(listener)
        }
    }

    fun removeOnScaleRangeChangedListener(listener: OnScaleRangeChangedListener?) {
        if (listener != null) {
            mScaleListeners.remove(listener)
        }
    }

    internal fun resetPendingAction() {
        pendingAction = PENDING_ACTION_NONE
    }

    fun setBlurView(view: View) {
        toBluredView = view
    }

    /**
     * Clearing captureBitmap forces onDraw to allocate a new one sized for the new scale factor.
     */
    fun setBlurViewConfig(config: BlurConfig) {
        colorBlurUtil?.apply {
            blurConfig = config
            captureBitmap = null
            updateBlur()
        }
    }

    internal var toBluredView: View? = null

    internal fun setCollapsedState(collapsed: Boolean): Boolean {
        if (mCollapsed != collapsed) {
            mCollapsed = collapsed
            refreshDrawableState()
            return true
        }
        return false
    }

    @JvmOverloads
    fun setExpanded(expanded: Boolean, animate: Boolean = isLaidOut) {
        setExpanded(expanded, animate, true)
    }

    /**
     * This only records the request and asks for a new layout. The stored flags stay until
     * resetPendingAction clears them.
     */
    private fun setExpanded(expanded: Boolean, animate: Boolean, force: Boolean) {
        val action = if (expanded) PENDING_ACTION_EXPANDED else PENDING_ACTION_COLLAPSED
        pendingAction = action or
                (if (animate) PENDING_ACTION_ANIMATE_ENABLED else 0) or
                (if (force) PENDING_ACTION_FORCE else 0)

        requestLayout()
    }

    /**
     * Blur is left off on system versions below 11, when the checked system feature is present, or
     * in night mode. The setup thread is only started when no blur util exists yet.
     */
    fun setGaussianBlurEffect(enabled: Boolean) {
        if (enabled) {
            val packageManager = context.packageManager
            val enableAnimator = packageManager.hasSystemFeature(String(byteArrayOf(111, 112, 112, 111), StandardCharsets.UTF_8) + ".common.performance.animator.support")
            if (SystemVersionUtils.getVersion() < 11
                    || enableAnimator
                    || SystemCompatUtils.isNightMode(context)) {
                return
            }

            val layoutRef = LayoutRef(this)
            val layout = layoutRef.layoutRef.get()
            if (layout != null && layout.colorBlurUtil == null) {
                val thread = Thread(AppBarBlurTask(layoutRef, layout))
                thread.start()
            }
        } else {
            // Disabling drops the util and redraws, so onDraw skips the blur path from the next
            // frame.
            colorBlurUtil = null
            invalidate()
        }
    }

    /**
     * Throws IllegalArgumentException for any orientation other than vertical.
     */
    override fun setOrientation(orientation: Int) {
        require(orientation == LinearLayout.VERTICAL) { "AppBarLayout is always vertical and does not support horizontal orientation" }
        super.setOrientation(orientation)
    }

    fun setRegionHeight(regionHeight: Int) {
        mSelfViewHeight = regionHeight
    }

    public override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return LayoutParams(context, attrs)
    }

    public override fun generateLayoutParams(p: ViewGroup.LayoutParams): LayoutParams {
        if (p is LinearLayout.LayoutParams) {
            return LayoutParams(p)
        }
        if (p is ViewGroup.MarginLayoutParams) {
            return LayoutParams(p)
        }
        return LayoutParams(p)
    }

    public override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is LayoutParams
    }

    init {
        setOrientation(LinearLayout.VERTICAL)
        // Bounds outline so elevation casts a shadow for the full rectangle.
        outlineProvider = ViewOutlineProvider.BOUNDS
        var stateListAnimatorResId = 0
        var a = context.obtainStyledAttributes(attrs, NearKitUtils.STATE_LIST_ANIM_ATTRS, 0, StyleRes.NXWidget_Design_ColorAppBarLayout)

        try {
            if (a.hasValue(0)) {
                stateListAnimatorResId = a.getResourceId(0, 0)
                stateListAnimator = AnimatorInflater.loadStateListAnimator(context, stateListAnimatorResId)
            }
        } finally {
            a.recycle()
        }

        // Now read our own attributes
        a = context.obtainStyledAttributes(attrs, StyleableRes.NearAppBarLayout, 0, StyleRes.NXWidget_Design_ColorAppBarLayout)
        if (a.hasValue(StyleableRes.NearAppBarLayout_android_background)) {
            background = NearKitUtils.getDrawable(context, a, StyleableRes.NearAppBarLayout_android_background)
        }

        if (a.hasValue(StyleableRes.NearAppBarLayout_nxExpanded)) {
            // An expanded state from XML never animates or forces.
            setExpanded(a.getBoolean(StyleableRes.NearAppBarLayout_nxExpanded, false), false, false)
        }
        if (a.hasValue(StyleableRes.NearAppBarLayout_nxElevation)) {
            NearKitUtils.setDefaultAppBarLayoutStateListAnimator(this, a.getDimensionPixelSize(StyleableRes.NearAppBarLayout_nxElevation, 0).toFloat())
        }
        a.recycle()
        // Routes window insets into onWindowInsetChanged so topInset stays current.
        ViewCompat.setOnApplyWindowInsetsListener(this, object : androidx.core.view.OnApplyWindowInsetsListener {
            override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
                return onWindowInsetChanged(insets)
            }
        })
    }
}
