/*
 * Tracks one selected position in a popup list and marks that row's title as activated on bind.
 */
package com.oplus.nearx.uikit.internal.widget.popupwindow

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

/** A popup list with one selected row (-1: none), shown as activated. */
class SingleSelectAdapter(context: Context, list: List<PopupListItem>) : DefaultAdapter(context, list) {
    private var selectedPosition = -1

    fun getSelectedPosition(): Int = selectedPosition

    fun setSelectedPosition(position: Int) {
        // Setting the same position again neither notifies nor rebinds.
        if (selectedPosition == position) return
        selectedPosition = position
        // Fires before the rows are rebound; -1, which clears the selection, fires it too.
        itemSelectedListener?.onItemSelected()
        notifyDataSetChanged()
    }

    override fun bindRow(row: LinearLayout, position: Int) {
        (row.getChildAt(0) as TextView).isActivated = position == selectedPosition
    }
}
