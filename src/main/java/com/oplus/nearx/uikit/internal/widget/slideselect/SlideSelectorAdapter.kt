/*
 * Binds plain strings into rows inflated from layoutRes. Each row and its text are sized on every
 * bind, so recycled rows always take the current height and size.
 */
package com.oplus.nearx.uikit.internal.widget.slideselect

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.TextView

/** The rows of a NearSlideSelectView: the layout's first child shows the text, in the given size (sp). */
class SlideSelectorAdapter(
    context: Context,
    private val layoutRes: Int,
    items: List<String>,
    private var itemHeight: Int,
    private val textSize: Int
) : ArrayAdapter<String>(context, layoutRes, items) {

    fun setItemHeight(itemHeight: Int) {
        this.itemHeight = itemHeight
        // Rebinds the visible rows so that getView sets the new height on them.
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = convertView as? ViewGroup
            ?: LayoutInflater.from(context).inflate(layoutRes, parent, false) as ViewGroup
        // Set on each bind, not only at inflation, so a recycled row sized for an older itemHeight
        // is resized.
        row.layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
        // The layout's first child must be a TextView, else this cast throws.
        val text = row.getChildAt(0) as TextView
        text.text = getItem(position)
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        return row
    }
}
