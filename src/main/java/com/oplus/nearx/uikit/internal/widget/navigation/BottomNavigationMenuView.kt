/*
 * Extends Material's bottom menu with settings kept per item index. Setters store a value and then
 * restyle or relayout, and applyItemStyle passes each item view to styleItem, which subclasses
 * extend. buildMenuView and updateMenuView re-run that pass after Material's own work, and
 * onMeasure re-measures the items at itemHeight.
 */
package com.oplus.nearx.uikit.internal.widget.navigation

import android.content.Context
import android.util.SparseArray
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.menu.MenuView
import com.google.android.material.R
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import com.oplus.nearx.uikit.widget.NearHintRedDot

/**
 * The kit's bottom menu on Material's: one item view per menu item, plus the kit's item height,
 * label size, per-item backgrounds and tips (a [NearHintRedDot] on the item). Material rebuilds
 * the item views when the item count changes, so these settings are kept and applied again after
 * each build.
 */
open class BottomNavigationMenuView(context: Context) :
    com.google.android.material.bottomnavigation.BottomNavigationMenuView(context) {
    companion object {
        /** Duration of the item and enter animations, as Material's selection transition. */
        const val ACTIVE_ANIMATION_DURATION_MS = 115L
    }

    /**
     * Height in px for every item; 0 or less keeps Material's measured height, because onMeasure
     * returns early.
     */
    private var itemHeight = 0
    /**
     * Label size in px; 0 or less leaves the labels at their own size.
     */
    private var itemTextSize = 0
    /**
     * Background resource per item index; a missing index reads as -1 in styleItem and is left
     * alone.
     */
    private val itemBackgrounds = SparseIntArray()
    /**
     * Per index, a lambda that lays out and fills that item's dot, kept so it can be replayed on
     * rebuilt item views.
     */
    private val tips = SparseArray<(NearHintRedDot) -> Unit>()

    /**
     * Material's default icon dimension, with labels shown on every item rather than only on the
     * selected one.
     */
    init {
        itemIconSize = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_icon_size)
        labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED
    }

    fun setItemHeight(height: Int) {
        itemHeight = height
        requestLayout()
    }

    fun setItemTextSize(size: Int) {
        itemTextSize = size
        applyItemStyle()
    }

    fun setItemBackgroundRes(index: Int, resId: Int) {
        itemBackgrounds.put(index, resId)
        applyItemStyle()
    }

    /** Tips for every item. A type of -1 (none given) shows none. */
    fun setTipsView(number: Int, tipsType: Int) {
        if (tipsType == -1) return
        // Covers only the children present now; items added later get no tip from this call.
        for (index in 0 until childCount) setTipsView(index, number, tipsType)
    }

    /**
     * The shorter overloads pass 0 for the rest: no offset, no adjust, and a dot that measures
     * itself.
     */
    fun setTipsView(index: Int, number: Int, tipsType: Int) =
        setTipsView(index, number, tipsType, 0, 0, 0, 0)

    fun setTipsView(index: Int, tips: String, tipsType: Int) =
        setTipsView(index, tips, tipsType, 0, 0, 0, 0)

    fun setTipsView(index: Int, number: Int, tipsType: Int, tipTop: Int, tipRight: Int, tipWidth: Int, tipHeight: Int) =
        setTipsView(index, number, tipsType, tipTop, tipRight, tipWidth, tipHeight, 0, 0)

    fun setTipsView(index: Int, tips: String, tipsType: Int, tipTop: Int, tipRight: Int, tipWidth: Int, tipHeight: Int) =
        setTipsView(index, tips, tipsType, tipTop, tipRight, tipWidth, tipHeight, 0, 0)

    fun setTipsView(index: Int, number: Int, tipsType: Int, tipTop: Int, tipRight: Int, tipWidth: Int, tipHeight: Int, tipAdjustRight: Int, tipAdjustBottom: Int) =
        putTips(index, tipTop, tipRight, tipWidth, tipHeight, tipAdjustRight, tipAdjustBottom) {
            it.pointMode = tipsType
            it.pointNumber = number
        }

    fun setTipsView(index: Int, tips: String, tipsType: Int, tipTop: Int, tipRight: Int, tipWidth: Int, tipHeight: Int, tipAdjustRight: Int, tipAdjustBottom: Int) =
        putTips(index, tipTop, tipRight, tipWidth, tipHeight, tipAdjustRight, tipAdjustBottom) {
            it.pointMode = tipsType
            it.pointText = tips
        }

    /**
     * The dot sits at the item's top end, [top] down and [right] in from that corner; the adjust
     * values move it further right and down. A size of 0 lets the dot measure itself.
     */
    private fun putTips(index: Int, top: Int, right: Int, width: Int, height: Int, adjustRight: Int, adjustBottom: Int, content: (NearHintRedDot) -> Unit) {
        // Replaces any earlier tip for this index. Example: top 4, right 6, adjustRight 2 and
        // adjustBottom 3 give topMargin 7 and marginEnd 4 px.
        tips.put(index) { dot ->
            val params = FrameLayout.LayoutParams(
                if (width > 0) width else FrameLayout.LayoutParams.WRAP_CONTENT,
                if (height > 0) height else FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP or Gravity.END
            )
            params.topMargin = top + adjustBottom
            params.marginEnd = right - adjustRight
            dot.layoutParams = params
            content(dot)
        }
        applyItemStyle()
    }

    /** Selection follows the menu's checked item (Material's updateMenuView), once the listener agreed. */
    fun updateSelectPosition(item: MenuItem) {
    }

    /** The items of a replaced menu fade in. */
    fun startEnterAnimation() {
        alpha = 0f
        animate().alpha(1f).setDuration(ACTIVE_ANIMATION_DURATION_MS).start()
    }

    fun getMenuItemView(menuItem: MenuItem): MenuView.ItemView? {
        for (index in 0 until childCount) {
            val item = getChildAt(index) as? MenuView.ItemView ?: continue
            // Matches by identity, not equals; children that are not item views are skipped, and
            // null means no item holds this MenuItem.
            if (item.itemData === menuItem) return item
        }
        return null
    }

    /** Whether the labels slide sideways when an item is selected. */
    fun setNeedTextAnim(needSlide: Boolean) {
        isItemHorizontalTranslationEnabled = needSlide
    }

    override fun buildMenuView() {
        // super recreates the item views, so the kit styling must follow it; run before, it would
        // land on views that are about to be replaced.
        super.buildMenuView()
        applyItemStyle()
    }

    override fun updateMenuView() {
        super.updateMenuView()
        applyItemStyle()
    }

    protected open fun styleItem(index: Int, item: BottomNavigationItemView) {
        if (itemTextSize > 0) {
            // Material items carry a small and a large label, and both get the size in px.
            for (id in intArrayOf(R.id.smallLabel, R.id.largeLabel)) {
                item.findViewById<TextView>(id).setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize.toFloat())
            }
        }
        val background = itemBackgrounds.get(index, -1)
        if (background != -1) item.setItemBackground(background)
        // An item with no stored tip is left as it is, including any dot it already has.
        val configure = tips.get(index) ?: return
        // The class object is the tag, so the dot is found again on later passes and never added
        // twice; item views from a rebuild get a fresh one.
        val dot = item.findViewWithTag(NearHintRedDot::class.java)
            ?: NearHintRedDot(context).also {
                it.tag = NearHintRedDot::class.java
                item.addView(it)
            }
        configure(dot)
    }

    protected fun applyItemStyle() {
        // The child index is the key into itemBackgrounds and tips; non-item children are skipped
        // but still use up their index.
        for (index in 0 until childCount) {
            (getChildAt(index) as? BottomNavigationItemView)?.let { styleItem(index, it) }
        }
    }

    /** Material measures its items at its own height; the kit's item height replaces it. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (itemHeight <= 0) return
        val heightSpec = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY)
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child.visibility == View.GONE) continue
            child.measure(MeasureSpec.makeMeasureSpec(child.measuredWidth, MeasureSpec.EXACTLY), heightSpec)
        }
        // resolveSize fits itemHeight to the parent's spec: itemHeight 150 under AT_MOST 120 gives
        // 120, under UNSPECIFIED it gives 150, and under EXACTLY the spec's size.
        setMeasuredDimension(measuredWidth, View.resolveSize(itemHeight, heightMeasureSpec))
    }
}
