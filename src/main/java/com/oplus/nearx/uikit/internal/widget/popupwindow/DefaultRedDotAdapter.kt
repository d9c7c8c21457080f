/*
 * Adds a dot view after the title; it is created the first time an item needs one and is reused
 * with the recycled row.
 */
package com.oplus.nearx.uikit.internal.widget.popupwindow

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.oplus.nearx.uikit.widget.NearHintRedDot

/** A popup list whose rows show their red dot after the title. */
class DefaultRedDotAdapter(context: Context, list: List<PopupListItem>) : DefaultAdapter(context, list) {
    override fun bindRow(row: LinearLayout, position: Int) {
        val dot = getItem(position).dot
        // Child 1, if there is one, is the dot this method added on an earlier bind of the row.
        var dotView = if (row.childCount > 1) row.getChildAt(1) as NearHintRedDot else null
        if (dotView == null && dot != null) {
            dotView = NearHintRedDot(context)
            row.addView(dotView)
        }
        dotView ?: return
        // A recycled row whose new item has no dot keeps the view but hides it.
        dotView.visibility = if (dot == null) View.GONE else View.VISIBLE
        if (dot != null) {
            dotView.pointMode = dot.pointMode
            dotView.pointNumber = dot.pointNumber
        }
    }
}
