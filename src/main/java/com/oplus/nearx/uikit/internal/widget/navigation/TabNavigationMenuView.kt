/*
 * Adds a label offset to the styling pass: with a space set, each item's labels are pinned to the
 * top centre, at a margin measured from the icon's top margin.
 */
package com.oplus.nearx.uikit.internal.widget.navigation

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomnavigation.BottomNavigationItemView

/** Tabs: the label sits a fixed space below the icon's top (by default the icon's size). */
class TabNavigationMenuView(context: Context) : BottomNavigationMenuView(context) {
    /**
     * Below 0 means unset, and styleItem then leaves Material's label placement alone.
     */
    private var iconTextSpace = -1

    fun setNavigationIconTextSpace(space: Int) {
        iconTextSpace = space
        requestLayout()
    }

    override fun styleItem(index: Int, item: BottomNavigationItemView) {
        super.styleItem(index, item)
        if (iconTextSpace < 0) return
        val icon = item.findViewById<android.view.View>(R.id.icon)
        val iconParams = icon.layoutParams as ViewGroup.MarginLayoutParams
        // The labels' parent holds both labels, and its params are treated as FrameLayout ones.
        val labels = item.findViewById<android.view.View>(R.id.largeLabel).parent as android.view.View
        val params = labels.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        // Example: an icon topMargin of 8 and a space of 24 put the labels' top at 32 px.
        params.topMargin = iconParams.topMargin + iconTextSpace
        labels.layoutParams = params
    }
}
