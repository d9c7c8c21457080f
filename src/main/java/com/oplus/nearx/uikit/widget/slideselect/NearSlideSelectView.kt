/*
 * A RelativeLayout that hosts a NearSelectListView as a floating picker for a separate "click
 * view", and places the picker so its rows line up around where that view sits in the window.
 * setClickView installs the touch handling: a short tap (500 ms or less) opens the list with
 * trigger source 1, while holding past 500 ms and then moving opens it with trigger source 0 and
 * feeds the same gesture to the list. The list reports the lifted row back through onUpEvent,
 * which hides the picker, writes the chosen text into the click view and notifies
 * onSelectChangeListener. Touches outside the list are consumed, and a release there counts as a
 * cancel (index -10). The adapter is only stored until the first window focus change, when
 * fillListView attaches it.
 */
package com.oplus.nearx.uikit.widget.slideselect

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import com.oplus.nearx.uikit.utils.NearKitUtils
import androidx.appcompat.content.res.AppCompatResources
import app.resources2.AttrRes
import app.resources2.ColorRes
import app.resources2.DimenRes
import app.resources2.IdRes
import app.resources2.LayoutRes
import app.resources2.StyleableRes
import com.oplus.nearx.uikit.internal.widget.slideselect.AnimationListenerAdapter
import com.oplus.nearx.uikit.internal.widget.slideselect.SlideSelectorAdapter
import listener.OnFingerUpListener
import listener.OnSelectChangeListener
import java.util.Calendar

/**
 * Implements OnFingerUpListener because init registers this view with the inflated list, so the
 * list calls onUpEvent here when the finger lifts.
 */
class NearSlideSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), OnFingerUpListener {

    /**
     * Called with no arguments, and only when a real index (not -10) is chosen while a click view
     * is set.
     */
    var onSelectChangeListener: OnSelectChangeListener? = null
    /**
     * @description 动画是否正在进行
     */
    private var animationInProgress = false
    /**
     * @description clickView
     */
    private var clickView: View? = null
    /**
     * @description clickView的高度
     */
    private var clickViewHeight: Int = 0
    /**
     * @description 每个item的item高度
     */
    private var itemHeight: Int = 0
    /**
     *
     * @description 计算顶部padding时扣除的高度
     */
    private var padding: Int = 0
    /**
     * @description adapter
     */
    private var adapter: ArrayAdapter<String>? = null
    /**
     * @description 下拉的选择框是否初始化完成
     */
    private var pickerInitialized: Boolean = false
    /**
     * @description 数据源
     */
    private var dataFromAttributes: List<String> = emptyList()
    /**
     * @description 选中的item下标
     */
    private var selectedItemIndex: Int = 0

    /**
     *
     * @description 按下的时间
     */
    private var currentClickTime: Long = 0
    /**
     *
     * @description 长按的handel
     */
    private val longPressHandler = Handler()
    /**
     *
     * @description 长按的runnable
     */
    private var longPressedThread: LongPressRunnable = LongPressRunnable()
    /**
     *
     * @description 是否长按了
     */
    private var isLongClick: Boolean = false
    /**
     *
     * @description 长按listview是否显示
     */
    private var listViewIsShown: Boolean = false

    /**
     * Reads only the data array and the selected index; if nxDataArray is absent,
     * dataFromAttributes stays empty and the adapter is built with no rows.
     */
    init {
        val a = context.obtainStyledAttributes(
            attrs,
            StyleableRes.NearSlideSelectView
        )
        val n = a.indexCount
        for (i in 0 until n) {
            val attr = a.getIndex(i)
            when (attr) {
                StyleableRes.NearSlideSelectView_nxDataArray -> {
                    val xArrayData = a.getResourceId(attr, 0)
                    dataFromAttributes = listOf(*resources.getStringArray(xArrayData))
                }
                StyleableRes.NearSlideSelectView_nxSelectedIndex -> selectedItemIndex = a.getInt(attr, 0)
            }
        }
        a.recycle()
        // Must run after the attribute loop, because the adapter created in init is built from
        // dataFromAttributes.
        init(context)
    }

    /**
     * Posted on ACTION_DOWN with a 500 ms delay; once it runs, ACTION_MOVE events are allowed to
     * open the list.
     */
    inner class LongPressRunnable : Runnable {
        override fun run() {
            isLongClick = true
        }

    }

    companion object {

        /**
         * Both durations are in milliseconds and are applied to the alpha animations.
         */
        const val SHOW_ANIMATION_DURATION = 200
        const val HIDE_ANIMATION_DURATION = 200
        private const val LONG_PRESS_TIME = 500L
    }

    /**
     * @description 计算位置
     */
    private fun calculateLocation() {
        val colorClickInWindow = IntArray(2)
        val statusBarHeight = getStatusBarHeight()
        val slideSelectionHeight = height + statusBarHeight
        clickView?.let {
            it.getLocationInWindow(colorClickInWindow)
            clickViewHeight = it.height
        }
        /** 设置item的高度*/
        (adapter as? SlideSelectorAdapter)?.run { setItemHeight(this@NearSlideSelectView.itemHeight) }
        val rootViewPoint = IntArray(2)
        /*获取当前View在窗口中的位置*/
        getLocationInWindow(rootViewPoint)
        // itemHeight must be non-zero for the divisions below. Example: height 2000, status bar
        // 100, itemHeight 100 gives slideSelectionHeight 2100 and suppositionTopY 1000.
        val suppositionTopY = slideSelectionHeight / 2 - itemHeight / 2
        val count = adapter?.count ?: 0
        // The rows above the middle one, in pixels: with 7 items, 7 / 2 = 3 rows, so 300.
        val listHeight = count / 2 * itemHeight
        when {
            /*点击的和理想的顶部的间距，>0，说明点击区域在屏幕的下方*/
            colorClickInWindow[1] - clickViewHeight / 2 > suppositionTopY -> {
                // Example: click at y 1800 with clickViewHeight 100 gives 1750 > 1000; the space
                // below is 2100 - 1800 = 300, which is not < 300, so the else branch pads to 1800
                // - 300 = 1500.
                val spaceUnderClick = slideSelectionHeight - colorClickInWindow[1]
                /*当点击的字号距离底部的间距小于正常需要的高度*/
                if (spaceUnderClick < listHeight) {
                    /*当前showView的底部距离点击的字号的值*/
                    val space = spaceUnderClick / itemHeight
                    // Example: click at y 1900 leaves 200 below, so space = 2 rows, and the
                    // padding becomes 1900 - 100 - (7 - 2 - 1) * 100 = 1400, which pushes the list
                    // up so its last rows still fit.
                    fillUpSpace(colorClickInWindow[1] - itemHeight - (count - space - 1) * itemHeight)
                } else {
                    fillUpSpace(colorClickInWindow[1] - listHeight)
                }
            }
            /*点击的和理想的顶部的间距，<0，说明点击区域在屏幕的上方*/
            /*当点击的字号距离顶部的间距小于正常需要的高度*/
            colorClickInWindow[1] - itemHeight - statusBarHeight < listHeight -> {
                // This shadows the outer count and holds the number of whole rows that fit above
                // the click. Example: y 300 gives 300 - 100 - 100 = 100 < 300, so count = 2 and
                // the padding is 300 - 200 = 100.
                val count = (colorClickInWindow[1] - itemHeight) / itemHeight
                fillUpSpace(colorClickInWindow[1] - count * itemHeight)
            }
            else -> {
                // There is room above and below, so the middle row is aligned with the click.
                // Example: y 800 gives 800 - 300 = 500.
                fillUpSpace(colorClickInWindow[1] - listHeight)
            }
        }
    }

    /**
     * @description 填充空间到ListView.
     */
    private fun fillUpSpace(spaceHeight: Int) {
        val topPadding = Space(context)
        topPadding.minimumHeight = spaceHeight
        // The padding is in pixels: it subtracts `padding` (one item height) only when spaceHeight
        // exceeds it, then adds 30. Example: 1500 with padding 100 gives 1430; 80 gives 110.
        setPadding(0, if (spaceHeight > padding) spaceHeight - padding + 30 else spaceHeight + 30, 0, 0)
    }

    /**
     * @description 获取状态栏高度
     */
    private fun getStatusBarHeight(): Int {
        var result = 0
        // Looks up the platform dimen by name; a missing identifier returns 0, so the height stays
        // 0.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * @description hide ListView Animation
     */
    private fun hideListViewAnimation() {
        // Fades from opaque to transparent over 200 ms. The listener mirrors animationInProgress
        // into the list at start and end so the list knows an animation is running.
        val hideAnimation = AlphaAnimation(1f, 0f)
        hideAnimation.duration = HIDE_ANIMATION_DURATION.toLong()
        hideAnimation.interpolator = DecelerateInterpolator()
        hideAnimation.setAnimationListener(object : AnimationListenerAdapter() {
            override fun onAnimationStart(animation: Animation) {
                this@NearSlideSelectView.animationInProgress = true
                this@NearSlideSelectView.findViewById<NearSelectListView>(IdRes.list_view).setAnimationPregress(this@NearSlideSelectView.animationInProgress)
            }

            override fun onAnimationEnd(animation: Animation) {
                this@NearSlideSelectView.animationInProgress = false
                this@NearSlideSelectView.findViewById<NearSelectListView>(IdRes.list_view).setAnimationPregress(this@NearSlideSelectView.animationInProgress)
            }
        })
        startAnimation(hideAnimation)
    }

    /**
     * @description Init
     */
    private fun init(context: Context) {
        // All three start from the item-height dimension. clickViewHeight is replaced by the real
        // view height in calculateLocation, and padding is what fillUpSpace subtracts.
        itemHeight = resources.getDimensionPixelSize(DimenRes.NXcolor_slide_selector_item_height)
        clickViewHeight = resources.getDimensionPixelSize(DimenRes.NXcolor_slide_selector_item_height)
        padding = resources.getDimensionPixelSize(DimenRes.NXcolor_slide_selector_item_height)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the list becomes a child of this view; every later
        // findViewById(IdRes.list_view) depends on this.
        inflater.inflate(LayoutRes.nx_secletor_slide_select_list_view, this, true)
        val list = findViewById<NearSelectListView>(IdRes.list_view)
        list.setOnFingerUpListener(this@NearSlideSelectView)
        // The adapter is only stored here; the list receives it in fillListView.
        setAdapter(
            SlideSelectorAdapter(
                context, LayoutRes.nx_list_item, dataFromAttributes, itemHeight, 16
            )
        )
    }

    /**
     * @description 当前的触摸点是否在子view中
     */
    private fun isTouchPointInView(view: View?, x: Int, y: Int): Boolean {
        if (view == null) {
            return false
        }
        val location = IntArray(2)
        // Uses screen coordinates, matching the rawX and rawY passed in from dispatchTouchEvent.
        // The bounds are inclusive and use the measured size.
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        return y in top..bottom && x in left..right
    }

    /**
     * @description 更新listview的背景和显示
     */
    @SuppressLint("ResourceType")
    internal fun showListView() {
        /*计算ListView的位置*/
        calculateLocation()
        /*禁止多次进入Listview中*/
        if (listViewIsShown) {
            // calculateLocation has already run, so repeated calls while the list is shown still
            // update the top padding but skip recoloring and the show animation.
            return
        }
        findViewById<NearSelectListView>(IdRes.list_view).isEnabled = true
        findViewById<NearSelectListView>(IdRes.list_view).setBackgroundDrawable(
            AppCompatResources.getDrawable(context, ColorRes.NXcolor_slide_selector_color_listview_bg)
        )
        visibility = VISIBLE
        // The coloring loop expects child i to be the row for adapter position i, as a FrameLayout
        // whose first child is a TextView.
        if (findViewById<NearSelectListView>(IdRes.list_view).adapter != null) {
            /*未选中的item设置默认文字颜色*/
            for (i in 0 until findViewById<NearSelectListView>(IdRes.list_view).adapter.count) {
                if (i != selectedItemIndex) {
                    (((findViewById<NearSelectListView>(IdRes.list_view).getChildAt(i) as FrameLayout).getChildAt(0) as TextView))
                        .setTextColor(resources.getColor(ColorRes.NXcolor_select_prefernce_default_tv_color))
                }
            }
            // The selected row gets a transparent background and the theme primary color; every
            // other row gets the default text color.
            findViewById<NearSelectListView>(IdRes.list_view).getChildAt(selectedItemIndex).setBackgroundResource(android.R.color.transparent)
            (((findViewById<NearSelectListView>(IdRes.list_view).getChildAt(selectedItemIndex) as FrameLayout).getChildAt(0) as TextView))
                .setTextColor(NearKitUtils.getAttrColor(context, AttrRes.NXcolorPrimaryColor))
            /*显示的animation*/
            showListViewAnimation()
        }
    }

    /**
     * @description 增加show的animation
     */
    private fun showListViewAnimation() {
        val showAnimation = AlphaAnimation(0f, 1f)
        showAnimation.duration = SHOW_ANIMATION_DURATION.toLong()
        showAnimation.interpolator = AccelerateInterpolator()
        showAnimation.setAnimationListener(object : AnimationListenerAdapter() {
            override fun onAnimationStart(animation: Animation) {
                this@NearSlideSelectView.animationInProgress = true
                this@NearSlideSelectView.findViewById<NearSelectListView>(IdRes.list_view).setAnimationPregress(this@NearSlideSelectView.animationInProgress)
            }

            override fun onAnimationEnd(animation: Animation) {
                this@NearSlideSelectView.animationInProgress = false
                this@NearSlideSelectView.findViewById<NearSelectListView>(IdRes.list_view).setAnimationPregress(this@NearSlideSelectView.animationInProgress)
            }
        })
        startAnimation(showAnimation)
    }

    /**
     * @description 触摸点不在ListView中时拦截事件，抬起时按取消处理
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        /*listView是否能够相应事件*/
        if (isTouchPointInView(findViewById<NearSelectListView>(IdRes.list_view), ev.rawX.toInt(), ev.rawY.toInt())) {
            // Touches inside the list go through normal dispatch.
            return super.dispatchTouchEvent(ev)
        } else {
            if (ev.action == MotionEvent.ACTION_UP) {
                // Any release outside the list is treated as a cancel. The event is consumed
                // either way, so nothing behind this view sees it.
                onUpEvent(-10)
            }
            return true
        }
    }

    /**
     * @description 初始化SelectorSlideView
     */
    fun fillListView() {
        // With no adapter this does nothing and pickerInitialized stays false, so the next focus
        // change tries again.
        if (adapter != null) {
            /*计算当前控件位置*/
            calculateLocation()
            findViewById<AbsListView>(IdRes.list_view).adapter = adapter
            pickerInitialized = true
        }
    }

    /**
     * @description 手指抬起的回调，index为-10时表示取消选择
     */
    override fun onUpEvent(index: Int) {
        // The list is disabled and the view hidden before the selection is applied; the fade-out
        // then runs on the hidden view.
        findViewById<NearSelectListView>(IdRes.list_view).isEnabled = false
        listViewIsShown = false
        visibility = INVISIBLE
        try {
            // With no click view, nothing is selected and the listener is not called, though the
            // picker still hides.
            clickView?.run {
                if (index != -10) {
                    // Inside run the receiver is the click view, so this looks up the status text
                    // view within the click view, not within this layout.
                    val textView: TextView? = findViewById(IdRes.color_statusText_select)
                    textView?.let {
                        it.text = adapter?.getItem(index)
                    }
                    // If getItem above throws for an out-of-range index, the empty catch skips
                    // this and the stored index keeps its old value.
                    this@NearSlideSelectView.selectedItemIndex = index
                    onSelectChangeListener?.let {
                        adapter?.run { getItem(index) }
                        it.onSelectChanged()
                    }
                }
            }
        } catch (e: Exception) {
        }

        hideListViewAnimation()
    }

    /**
     * @description onWindowFocusChanged
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // By the time the window gains focus, the view has been laid out, so the height and window
        // position that calculateLocation uses are available. Initialization happens only once.
        if (!pickerInitialized) {
            fillListView()
        }
    }

    /**
     * @description 设置点击的View
     */
    fun setClickView(colorClickView: View) {
        this@NearSlideSelectView.clickView = colorClickView
        // The touch listener below returns true for every event, so this click listener runs only
        // through performClick, for example from accessibility.
        colorClickView.setOnClickListener {
            this@NearSlideSelectView.findViewById<NearSelectListView>(IdRes.list_view).setTriggerSource(1)
            this@NearSlideSelectView.showListView()
        }
        colorClickView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Starts a gesture: clears the long-press flag, schedules the 500 ms runnable,
                    // records the press time and enables the list.
                    this@NearSlideSelectView.isLongClick = false
                    this@NearSlideSelectView.longPressHandler.postDelayed(this@NearSlideSelectView.longPressedThread, LONG_PRESS_TIME)
                    this@NearSlideSelectView.currentClickTime = Calendar.getInstance().timeInMillis
                    this@NearSlideSelectView.findViewById<NearSelectListView>(IdRes.list_view).isEnabled = true
                }
                MotionEvent.ACTION_MOVE -> {
                    // Moves do nothing until the runnable has fired.
                    if (this@NearSlideSelectView.isLongClick) {
                        // The trigger source and first-down flag are set only on the first move
                        // that opens the list.
                        if (!this@NearSlideSelectView.listViewIsShown) {
                            this@NearSlideSelectView.findViewById<NearSelectListView>(IdRes.list_view).setTriggerSource(0)
                            this@NearSlideSelectView.findViewById<NearSelectListView>(IdRes.list_view).setFirstDown(true)
                        }
                        showListView()
                        // The flag is set after showListView, so the first call passes its guard
                        // and later moves only recalculate the position.
                        this@NearSlideSelectView.listViewIsShown = true
                    }
                }
                MotionEvent.ACTION_UP -> {
                    /*短按抬起时取消长按，以点击方式显示*/
                    if (Calendar.getInstance().timeInMillis - this@NearSlideSelectView.currentClickTime <= LONG_PRESS_TIME) {
                        this@NearSlideSelectView.longPressHandler.removeCallbacks(this@NearSlideSelectView.longPressedThread)
                        this@NearSlideSelectView.findViewById<NearSelectListView>(IdRes.list_view).setTriggerSource(1)
                        showListView()
                    }
                }
            }
            /*长按滑动触发时把事件交给ListView*/
            if (this@NearSlideSelectView.findViewById<NearSelectListView>(IdRes.list_view).triggerSource == 0) {
                if (!this@NearSlideSelectView.listViewIsShown) {
                    if (event.action == MotionEvent.ACTION_MOVE) {
                        this@NearSlideSelectView.findViewById<NearSelectListView>(IdRes.list_view).setFirstDown(true)
                    }
                }
                this@NearSlideSelectView.findViewById<NearSelectListView>(IdRes.list_view).onTouchEvent(event)
            }
            // Consuming every event keeps the click view's own onTouchEvent, and with it the click
            // listener, from running on touch.
            true
        }
    }

    /**
     * @description 设置数据源
     */
    fun setAdapter(mAdapter: ArrayAdapter<String>) {
        // This only replaces the stored adapter. After the first fillListView, the list keeps its
        // old adapter until fillListView is called again.
        adapter = mAdapter
    }

    /**
     * Same as setClickView.
     */
    fun setColorSlideView(colorClickView: View) {
        this@NearSlideSelectView.setClickView(colorClickView)
    }

    fun setSelectIndex(selectedItemIndex: Int) {
        // The value is not checked against the adapter. showListView later calls getChildAt with
        // it, so it must be a row that is present in the list.
        this.selectedItemIndex = selectedItemIndex
    }
}
