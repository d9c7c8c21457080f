/*
 * Shows a list popup attached to an anchor view: it measures the adapter's rows to size itself,
 * places itself inside the anchor window's visible frame, and scales and fades in and out around
 * the point nearest the anchor. show and showTopEnd run the same steps in order: pick the adapter,
 * read the frame and anchor rectangles in screen coordinates, find the window's screen origin,
 * measure, compute the position, then the pivot, the enter animation and showAtLocation. dismiss
 * only starts the exit animation, and the listener ending that animation removes the window. Any
 * change to the anchor's bounds while showing starts a dismissal.
 */
package com.oplus.nearx.uikit.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.ScaleAnimation
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.PopupWindow
import resources.AnimRes
import app.resources2.DimenRes
import app.resources2.DrawableIds
import app.resources2.IdRes
import resources.IntegerRes
import app.resources2.LayoutRes
import com.oplus.nearx.uikit.NearManager
import com.oplus.nearx.uikit.internal.widget.popupwindow.DefaultAdapter
import com.oplus.nearx.uikit.internal.widget.popupwindow.DefaultRedDotAdapter
import com.oplus.nearx.uikit.internal.widget.popupwindow.PopupListItem
import com.oplus.nearx.uikit.internal.widget.popupwindow.RoundFrameLayout
import com.oplus.nearx.uikit.internal.widget.popupwindow.SingleSelectAdapter
import kotlin.math.max
import kotlin.math.min

/**
 * Acts as its own OnLayoutChangeListener, which each show call registers on the anchor.
 */
open class NearPopupListWindow(private val mContext: Context):
    PopupWindow(mContext),View.OnLayoutChangeListener{
    /**
     * Last view passed to a show call; the layout listener stays registered on it after dismissal.
     */
    private var mAnchor:View? = null
    /**
     * Set by setAdapter and preferred over the default adapter when both exist.
     */
    private var mCustomAdapter:BaseAdapter? = null
    /**
     * Built from itemList with the mode current at that moment; a later setMode does not rebuild
     * it.
     */
    private var mDefaultAdapter:BaseAdapter? = null
    /**
     * Assigned only inside show and showTopEnd, before measurePopupWindow reads it.
     */
    private lateinit var mAdapter:BaseAdapter
    /**
     * Passed to a SingleSelectAdapter only when that adapter reports -1 as its selection.
     */
    private var mSelectedPosition:Int = 0
    private var mOnItemClickListener:AdapterView.OnItemClickListener? = null
    private val mScaleAnimationDuration:Int
    private val mAlphaAnimationDuration:Int
    private val mScaleAnimationInterpolator:Interpolator
    private val mAlphaAnimationInterpolator:Interpolator
    /**
     * Visible display frame of the anchor's window in screen coordinates; limits both the width
     * and the placement.
     */
    private var mDecorViewRect:Rect = Rect()
    /**
     * Anchor's visible rectangle shifted into screen coordinates by the root view's screen
     * location.
     */
    private var mAnchorRect:Rect = Rect()
    /**
     * Pivot fractions from 0 to 1 of the content view's size, shared by the enter and exit scale
     * animations.
     */
    private var mPivotX:Float = 0.0f
    private var mPivotY:Float = 0.0f
    /**
     * Position handed to showAtLocation, relative to the anchor's window rather than the screen.
     */
    private val mCoordinate:Point = Point()
    /**
     * Both flags are set by calculateCoordinate, and a show call stops unless both are true.
     */
    private var mHasVerticalSpace:Boolean = false
    private var mHasHorizontalSpace:Boolean = false
    private val mTempLocation:IntArray = IntArray(2)
    /**
     * Screen origin of the anchor's window, subtracted to turn screen coordinates into window
     * coordinates.
     */
    private val mWindowLocationOnScreen:IntArray = IntArray(2)
    /**
     * Offsets in the order left, top, right, bottom; right minus left shifts x, top is the gap
     * above the anchor and bottom the gap below it.
     */
    private val mPopupWindowOffset:IntArray = IntArray(4)
    private val mPopupListWindowMinWidth:Int
    /**
     * Used only as the parent argument to getView while measuring rows; it is never shown.
     */
    private val mListViewUsedToMeasure:ListView
    /**
     * Padding of the background drawable, added around the measured rows to get the window size.
     */
    private var mBackgroundPaddingRect:Rect
    /**
     * Inflated once; it is set as the window content on each show and cleared when the exit
     * animation ends.
     */
    private val mContentView:ViewGroup
    var listView:ListView? = null
        private set
    private var mListMode:Int = DEFAULT_MODE

    /**
     * Attached only to the exit animation, so the window stays on screen until the fade-out
     * finishes.
     */
    private val mAnimationListener = object:Animation.AnimationListener{
        override fun onAnimationEnd(animation: Animation) {
            this@NearPopupListWindow.dismissPopupWindow()
        }

        override fun onAnimationRepeat(animation: Animation) {

        }

        override fun onAnimationStart(animation: Animation) {

        }
    }

    /**
     * Both animations share one duration and one interpolator. Enter and exit transitions are
     * cleared so only the view animations run, and with clipping disabled the window may extend
     * past the screen edges.
     */
    init {
        mScaleAnimationDuration = mContext.resources.getInteger(IntegerRes.NXtheme1_animation_time_move_veryfast)
        mAlphaAnimationDuration = mContext.resources.getInteger(IntegerRes.NXtheme1_animation_time_move_veryfast)
        mScaleAnimationInterpolator = AnimationUtils.loadInterpolator(mContext, AnimRes.nx_curve_opacity_inout)
        mAlphaAnimationInterpolator = mScaleAnimationInterpolator
        mPopupListWindowMinWidth = mContext.resources.getDimensionPixelSize(DimenRes.nx_popup_list_window_min_width)
        mListViewUsedToMeasure = ListView(mContext)
        mListViewUsedToMeasure.divider = null
        mListViewUsedToMeasure.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mBackgroundPaddingRect = Rect()
        mContentView = createContentView(mContext) as FrameLayout
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isClippingEnabled = false
        setExitTransition(null)
        setEnterTransition(null)
    }

    companion object{
        const val DEFAULT_MODE:Int = 0
        const val SINGLE_SELECT_MODE:Int = 1
        const val RED_DOT_MODE:Int = 2
    }

    /**
     * A null assignment is ignored. Each non-null list builds a new default adapter, and the
     * initial empty list builds none, so a show call does nothing until a list or custom adapter
     * is supplied.
     */
    var itemList:List<PopupListItem>? = arrayListOf<PopupListItem>()
        set(value) {
            if(value==null) return
            field = value
            mDefaultAdapter = getDefaultAdapter(value)
        }

    /**
     * The mode is set after the primary constructor but before any itemList assignment, so the
     * first default adapter uses it.
     */
    constructor(context: Context,mode:Int):this(context){
        mListMode = mode
    }

    /**
     * Grows from half size while fading in, around the computed pivot; it is started before
     * showAtLocation.
     */
    private fun animateEnter(){
        val scaleAnimation = ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
            ScaleAnimation.RELATIVE_TO_SELF, mPivotX,
            ScaleAnimation.RELATIVE_TO_SELF, mPivotY)
        val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
        scaleAnimation.duration = mScaleAnimationDuration.toLong()
        scaleAnimation.interpolator = mScaleAnimationInterpolator
        alphaAnimation.duration = mAlphaAnimationDuration.toLong()
        alphaAnimation.interpolator = mAlphaAnimationInterpolator
        val animationSet = AnimationSet(false)
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(alphaAnimation)
        mContentView.startAnimation(animationSet)
    }

    /**
     * Reverse of the enter animation, carrying the listener that performs the real dismissal when
     * it ends.
     */
    private fun animateExit(){
        val scaleAnimation = ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, mPivotX,
            ScaleAnimation.RELATIVE_TO_SELF, mPivotY)
        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
        scaleAnimation.duration = mScaleAnimationDuration.toLong()
        scaleAnimation.interpolator = mScaleAnimationInterpolator
        alphaAnimation.duration = mAlphaAnimationDuration.toLong()
        alphaAnimation.interpolator = mAlphaAnimationInterpolator
        val animationSet = AnimationSet(false)
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(alphaAnimation)
        animationSet.setAnimationListener(mAnimationListener)
        mContentView.startAnimation(animationSet)
    }

    /**
     * Reads the width and height set by measurePopupWindow. x centers the popup on the anchor,
     * adds right minus left offset and clamps into the frame. Example: frame 0..1080, anchor
     * center 900, width 400, zero offsets gives 700, min with 680 is 680. Vertically it prefers
     * below, then above, then the larger side with the height cut down to fit.
     */
    private fun calculateCoordinate(){
        mHasHorizontalSpace = true
        mHasVerticalSpace = true

        if((mDecorViewRect.right - mDecorViewRect.left)<width){
            mHasHorizontalSpace = false
            return
        }

        val x:Int = (max(mDecorViewRect.left, min(((mAnchorRect.centerX()) - (width)/2)+ mPopupWindowOffset[2] - mPopupWindowOffset[0],(mDecorViewRect.right - width)))
                - mWindowLocationOnScreen[0])
        // Space above excludes the top offset and space below excludes the bottom offset, so each
        // comparison already accounts for the gap to the anchor.
        val popupTopHeight:Int = (mAnchorRect.top-mPopupWindowOffset[1])- mDecorViewRect.top
        val popupBottomHeight:Int = mDecorViewRect.bottom - mAnchorRect.bottom - mPopupWindowOffset[3]
        val popupWindowHeight:Int = height
        var y:Int

        // With no room on either side the flag is cleared and mCoordinate keeps its previous
        // value.
        if(popupBottomHeight<=0&&popupTopHeight<=0){
            mHasVerticalSpace = false
            return
        }

        if(popupBottomHeight>= popupWindowHeight){
            y = mAnchorRect.bottom + mPopupWindowOffset[3]
        }else if(popupTopHeight>= popupWindowHeight){
            y = (mAnchorRect.top-mPopupWindowOffset[1])-popupWindowHeight
        }else if(popupTopHeight>popupBottomHeight){
            // Pinned to the frame top with the height cut to the space above, so the bottom edge
            // lands at the anchor top minus the top offset.
            y = mDecorViewRect.top
            height = popupTopHeight
        }else{
            y = mAnchorRect.bottom + mPopupWindowOffset[3]
            height = popupBottomHeight
        }
        // Only y is converted here; x was already converted to window coordinates above.
        mCoordinate.set(x,y - mWindowLocationOnScreen[1])
    }

    /**
     * pivotX is the anchor center measured from the popup's left edge, as a clamped fraction of
     * the width. Example: anchor center 900, window origin 0, popup x 680, width 400 gives 220 /
     * 400 = 0.55. pivotY is 1 when the popup sits above the anchor's top, so the animation runs
     * from its bottom edge.
     */
    private fun calculatePivot(){
        val pivotX:Int = (mAnchorRect.centerX()- mWindowLocationOnScreen[0]) - mCoordinate.x
        if(pivotX>=width){
            mPivotX = 1.0f
        }else{
            if(pivotX<=0){
                mPivotX = 0.0f
            }else{
                mPivotX = (pivotX.toFloat()) / (width)
            }
        }

        if(mCoordinate.y<(mAnchorRect.top- mWindowLocationOnScreen[1])){
            mPivotY = 1.0f
        }else{
            mPivotY = 0f
        }
    }

    /**
     * The root view's screen location minus its in-window location gives the window's origin on
     * screen. Example: screen (0, 100) and in-window (0, 0) give (0, 100).
     */
    private fun calculateWindowLocation(){
        val fistWindowAbsolutelyX: Int
        val fistWindowAbsolutelyY: Int
        val secondWindowAbsolutelyX: Int
        val secondWindowAbsolutelyY: Int

        mAnchor?.rootView?.getLocationOnScreen(mTempLocation)
        fistWindowAbsolutelyX = mTempLocation[0]
        fistWindowAbsolutelyY = mTempLocation[1]
        mAnchor?.rootView?.getLocationInWindow(mTempLocation)
        secondWindowAbsolutelyX = mTempLocation[0]
        secondWindowAbsolutelyY = mTempLocation[1]
        mWindowLocationOnScreen[0] = fistWindowAbsolutelyX - secondWindowAbsolutelyX
        mWindowLocationOnScreen[1] = fistWindowAbsolutelyY - secondWindowAbsolutelyY
    }

    /**
     * Chooses the background by theme; the second theme also rounds the content corners. The
     * drawable's padding is stored so measurement can add it.
     */
    private fun createContentView(context: Context):ViewGroup{
        var backgroundDrawable:Drawable
        val contentView:ViewGroup = LayoutInflater.from(context).inflate(LayoutRes.nx_popup_list_window_layout,null) as FrameLayout
        listView = contentView.findViewById<ListView>(IdRes.popup_list_view)
        if(!NearManager.isTheme2()){
            backgroundDrawable = context.resources.getDrawable(DrawableIds.nx_popup_list_window_bg)
        }else{
            backgroundDrawable = context.resources.getDrawable(DrawableIds.nx_popup_list_window_bg_theme2)
            // 5dp corner radius converted to pixels
            contentView.findViewById<RoundFrameLayout>(IdRes.content_view).setRadius(
                (context.resources.displayMetrics.density * 5 + 0.5).toInt())
        }
        mBackgroundPaddingRect = Rect()
        backgroundDrawable.getPadding(mBackgroundPaddingRect)
        contentView.background = backgroundDrawable
        return contentView
    }

    /**
     * Runs when the exit animation ends; clearing the content lets the next show assign
     * mContentView again.
     */
    private fun dismissPopupWindow(){
        super.dismiss()
        contentView = null
    }

    /**
     * Walks the chain of base contexts recursively until it finds an Activity, and throws if the
     * chain ends without one.
     */
    private fun getActivity(context: Context):Activity{
        val activity:Activity
        if(context is Activity){
            activity = context
        }else{
            if(context is ContextWrapper) {
                val baseContext = (context as ContextWrapper).baseContext
                activity = getActivity(baseContext)
            }else{
                throw IllegalArgumentException("The parameter type should be Activity")
            }
        }
        return activity
    }

    /**
     * Unknown mode values fall back to a plain DefaultAdapter.
     */
    private fun getDefaultAdapter(list:List<PopupListItem>):DefaultAdapter{
        val defaultAdapter:DefaultAdapter =when(mListMode){
            SINGLE_SELECT_MODE->{
                SingleSelectAdapter(mContext, list)
            }
            RED_DOT_MODE->{
                DefaultRedDotAdapter(mContext, list)
            }
            else->{
                DefaultAdapter(mContext, list)
            }
        }
        return defaultAdapter
    }

    /**
     * Measures every row at most as wide as the frame minus the background padding, with unlimited
     * height. The width is the widest row, at least the minimum width, plus background and list
     * horizontal padding. Example: rows 300 and 360, minimum 400, padding 10 per side gives 420.
     * The height is the sum of the rows plus vertical background padding.
     */
    private fun measurePopupWindow(){
        var totalHeight = 0
        var view:View? = null
        val adapter = mAdapter
        val maxAvailableWidth = getPopupWindowMaxWidth()
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxAvailableWidth, View.MeasureSpec.AT_MOST)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        var type = 0
        var width = 0
        var childHeight = 0
        var childWidth = 0
        var height = heightMeasureSpec
        val count = adapter.count
        var i = 0
        while (i < count){
            val positionType = adapter.getItemViewType(i)
            // Row views are reused only between rows of the same view type; a type change passes
            // null so getView creates a new one.
            if(positionType!=type){
                type = positionType
                view = null
            }
            view = adapter.getView(i, view, mListViewUsedToMeasure)
            val layoutParams = view.layoutParams
            // Every row must carry AbsListView.LayoutParams, or this cast throws.
            val layoutParamsHeight = (layoutParams as AbsListView.LayoutParams).height
            // a fixed item height keeps applying to the following items
            if(layoutParamsHeight!=ViewGroup.LayoutParams.WRAP_CONTENT){
                height = View.MeasureSpec.makeMeasureSpec(layoutParamsHeight, View.MeasureSpec.EXACTLY)
            }
            view.measure(widthMeasureSpec, height)
            childWidth = view.measuredWidth
            childHeight = view.measuredHeight
            if(childWidth> width){
                width = childWidth
            }
            totalHeight += childHeight
            i++
        }
        val popupListWindowFinalWidth:Int = max(width, mPopupListWindowMinWidth)
        setWidth(popupListWindowFinalWidth + mBackgroundPaddingRect.left + mBackgroundPaddingRect.right +
                listView!!.paddingLeft +listView!!.paddingRight
        )
        setHeight(totalHeight + mBackgroundPaddingRect.top + mBackgroundPaddingRect.bottom)
    }

    /**
     * Only bound changes that happen while showing start a dismissal, and they go through the
     * animated dismiss.
     */
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val newRect:Rect = Rect(left, top, right, bottom)
        val oldRect:Rect = Rect(oldLeft, oldTop, oldRight, oldBottom)
        if(isShowing){
            if(newRect!=oldRect){
                dismiss()
            }
        }
    }

    /**
     * True makes the window touchable, focusable and outside-touchable so outside taps close it.
     * False clears focus and outside touch but leaves touchability as it was. update applies the
     * change to a window already showing.
     */
    fun setDismissTouchOutside(dismissTouchOutside:Boolean){
        if(dismissTouchOutside){
            isTouchable = true
        }
        isFocusable = dismissTouchOutside
        isOutsideTouchable = dismissTouchOutside
        update()
    }

    /**
     * Read by calculateCoordinate on the next show call; a window already showing does not move.
     */
    fun setOffset(left:Int,top:Int,right:Int,bottom:Int){
        mPopupWindowOffset.set(0,left)
        mPopupWindowOffset.set(1,top)
        mPopupWindowOffset.set(2,right)
        mPopupWindowOffset.set(3,bottom)
    }

    /**
     * Returns without showing when the anchor is null, no adapter exists, the window is already
     * showing, or there is no room. The order matters: measuring sets the size that positioning
     * reads, and the pivot needs the final coordinate.
     */
    fun show(anchor: View?){
        if(anchor == null) return
        if(mDefaultAdapter!=null||mCustomAdapter!=null){
            if(isShowing) return
            mAnchor = anchor
            // Removing before adding keeps repeated shows from registering the listener twice.
            mAnchor?.removeOnLayoutChangeListener(this)
            mAnchor?.addOnLayoutChangeListener(this)
            val adapter = mCustomAdapter?: mDefaultAdapter?:return
            mAdapter = adapter
            if(mAdapter is SingleSelectAdapter){
                if((mAdapter as SingleSelectAdapter).getSelectedPosition()==-1){
                    (mAdapter as SingleSelectAdapter).setSelectedPosition(mSelectedPosition)
                }
            }

            listView?.adapter = adapter
            mOnItemClickListener?.let {
                listView?.onItemClickListener = it
            }

            mAnchor?.getWindowVisibleDisplayFrame(mDecorViewRect)
            anchor.getGlobalVisibleRect(mAnchorRect)
            mAnchor?.rootView?.getLocationOnScreen(mTempLocation)
            // The global visible rect is relative to the root view, so adding the root's screen
            // location gives screen coordinates that match the frame.
            mAnchorRect.offset(mTempLocation[0], mTempLocation[1])
            calculateWindowLocation()
            measurePopupWindow()
            calculateCoordinate()
            // Leaving here keeps the adapter and the layout listener in place but shows nothing.
            if(!(mHasVerticalSpace&&mHasHorizontalSpace)){
                return
            }
            contentView = mContentView
            calculatePivot()
            animateEnter()
            showAtLocation(mAnchor,Gravity.NO_GRAVITY,mCoordinate.x,mCoordinate.y)
            onPopupListShowListener?.let {
                it.onPopupListShow()
            }
        }
    }

    /**
     * Runs the same steps as show, but aligns the popup's end with the anchor's end: the anchor's
     * left edge in RTL, or its right edge minus the popup width otherwise. y is raised by the
     * anchor's height. The pivot still comes from the centered coordinate.
     */
    fun showTopEnd(anchor:View?){
        if(anchor == null){
            return
        }
        if(mDefaultAdapter==null&&mCustomAdapter==null){
            return
        }
        if(isShowing){
            return
        }
        mAnchor = anchor
        mAnchor?.removeOnLayoutChangeListener(this)
        mAnchor?.addOnLayoutChangeListener(this)
        val adapter = mCustomAdapter ?: mDefaultAdapter
        adapter?:return
        mAdapter = adapter
        if(mAdapter is SingleSelectAdapter){
            if((mAdapter as SingleSelectAdapter).getSelectedPosition() == -1){
                (mAdapter as SingleSelectAdapter).setSelectedPosition(mSelectedPosition)
            }
        }

        listView?.adapter = adapter
        mOnItemClickListener?.let {
            listView?.onItemClickListener = it
        }

        // A fresh rectangle replaces the shared frame before it is filled.
        mDecorViewRect = Rect()
        val rect = mDecorViewRect
        mAnchor?.getWindowVisibleDisplayFrame(rect)
        anchor.getGlobalVisibleRect(mAnchorRect)
        mAnchor?.rootView?.getLocationOnScreen(mTempLocation)
        mAnchorRect.offset(mTempLocation[0], mTempLocation[1])
        calculateWindowLocation()
        measurePopupWindow()
        calculateCoordinate()
        if(!(mHasVerticalSpace&&mHasHorizontalSpace)){
            return
        }
        contentView = mContentView
        calculatePivot()
        animateEnter()
        val rect2 = mAnchorRect
        if(mAnchor!=null&&mAnchor?.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            showAtLocation(mAnchor,Gravity.NO_GRAVITY,rect2.left,mCoordinate.y-mAnchor?.height!!)
        }else{
            showAtLocation(mAnchor,Gravity.NO_GRAVITY,rect2.right - getWidth(),mCoordinate.y-mAnchor?.height!!)
        }
        onPopupListShowListener?.let { it.onPopupListShow() }
    }

    /**
     * Used as the AT_MOST limit for row widths; the list's own padding is not subtracted.
     */
    private fun getPopupWindowMaxWidth():Int = (mDecorViewRect.right - mDecorViewRect.left
            - mBackgroundPaddingRect.left - mBackgroundPaddingRect.right)

    /**
     * Only starts the exit animation; super.dismiss runs later from the animation listener.
     */
    override fun dismiss() {
        animateExit()
    }

    /**
     * Takes effect on the next show call and overrides the default adapter.
     */
    fun setAdapter(adapter:BaseAdapter){
        mCustomAdapter = adapter
    }

    /**
     * Affects only default adapters built by later itemList assignments.
     */
    fun setMode(mode:Int){
        mListMode = mode
    }

    fun setOnItemClickListener(listener:AdapterView.OnItemClickListener){
        mOnItemClickListener = listener
    }

    /**
     * Used only by a SingleSelectAdapter that has no selection when shown.
     */
    fun setSelectedPosition(position:Int){
        mSelectedPosition = position
    }

    /**
     * A null assignment is ignored. The listener reaches only the current default adapter, so
     * adapters built by a later itemList assignment do not receive it.
     */
    var onItemSelectedListener:OnItemSelectedListener? = null
        set(listener) {
            if(listener == null) return
            field = listener
            if(mDefaultAdapter is DefaultAdapter){
                (mDefaultAdapter as DefaultAdapter).itemSelectedListener= listener
            }
        }

    var onPopupListShowListener:OnPopupListShowListener? = null
        set(listener) {
            if(listener == null) return
            field = listener
        }

    /**
     * Same rule as the selection listener: a null is ignored and only the current default adapter
     * gets the colors.
     */
    var itemTextColor:ColorStateList? = null
        set(colorStateList) {
            if(colorStateList == null) return
            field = colorStateList
            if(mDefaultAdapter is DefaultAdapter){
                (mDefaultAdapter as DefaultAdapter).setItemTextColor(colorStateList)
            }
        }

    interface OnItemSelectedListener{
        fun onItemSelected()
    }

    interface OnPopupListShowListener{
        fun onPopupListShow()
    }
}
