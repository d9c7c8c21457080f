/*
 * Backs a popup list with a fixed List of PopupListItem. getView reuses or builds a one-title
 * LinearLayout row, binds its title, icon, colour and enabled state, and then hands the row to
 * bindRow. A row's position is also its id.
 */
package com.oplus.nearx.uikit.internal.widget.popupwindow

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.oplus.nearx.uikit.widget.NearPopupListWindow

/** The rows of a NearPopupListWindow: icon and title, disabled rows greyed and not clickable. */
open class DefaultAdapter(protected val context: Context, private val list: List<PopupListItem>) : BaseAdapter() {
    /**
     * Fired by subclasses, such as SingleSelectAdapter when its selection changes.
     */
    var itemSelectedListener: NearPopupListWindow.OnItemSelectedListener? = null
    private var itemTextColor: ColorStateList? = null

    fun setItemTextColor(color: ColorStateList) {
        itemTextColor = color
        notifyDataSetChanged()
    }

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): PopupListItem = list[position]

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * A disabled row is not clickable in the list.
     */
    override fun isEnabled(position: Int): Boolean = list[position].isEnabled

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val row = convertView as? LinearLayout ?: createRow()
        val item = list[position]
        // The title is always child 0, because createRow adds it first; subclasses add their views
        // after it.
        val title = row.getChildAt(0) as TextView
        title.text = item.title
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, null, null, null)
        itemTextColor?.let { title.setTextColor(it) }
        // Lets a colour state list show its disabled colour on rows that cannot be picked.
        title.isEnabled = item.isEnabled
        bindRow(row, position)
        return row
    }

    /** Lets a subclass add to a row after its title is bound. */
    protected open fun bindRow(row: LinearLayout, position: Int) {
    }

    private fun createRow(): LinearLayout {
        val dp = context.resources.displayMetrics.density
        val row = LinearLayout(context)
        row.layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        row.gravity = Gravity.CENTER_VERTICAL
        // At density 2.0 the row is at least 96 px tall with 32 px side padding, and the gap
        // between icon and text is 16 px.
        row.minimumHeight = (48 * dp).toInt()
        row.setPaddingRelative((16 * dp).toInt(), 0, (16 * dp).toInt(), 0)
        val title = TextView(context)
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        title.compoundDrawablePadding = (8 * dp).toInt()
        // Width 0 with weight 1 lets the title fill the row while leaving room for views added
        // after it.
        row.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        return row
    }
}
