/*
 * In theme 2 the list shows a wrapping adapter made by the delegate instead of the caller's. Group
 * taps are routed through expandGroup and collapseGroup so that the wrapper can start its slides.
 * Expanding starts the slide before super expands. Collapsing only starts the slide and rebinds,
 * and the real collapse runs in originCollapseGroup. layoutChildren keeps running slides alive
 * across relayouts.
 */
package com.oplus.nearx.uikit.widget

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.SoundEffectConstants
import android.view.View
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView
import com.oplus.nearx.uikit.NearManager
import com.oplus.nearx.uikit.internal.widget.NearExpandableListViewDelegate
import com.oplus.nearx.uikit.internal.widget.NearExpandableListViewTheme2

/**
 * An expandable list whose child rows slide in and out (theme 2); in the other themes groups
 * expand and collapse at once. A collapse ends when the last child row has slid out. Rows that
 * are not on screen have nothing to animate, so such a group expands or collapses at once.
 */
open class NearExpandableListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.expandableListViewStyle
) : ExpandableListView(context, attrs, defStyleAttr) {

    /**
     * Only theme 2 has a delegate. When it is null, innerAdapter stays null and every override
     * falls through to ExpandableListView.
     */
    private val delegate: NearExpandableListViewDelegate? =
        if (NearManager.isTheme2()) NearExpandableListViewTheme2() else null
    private var outerAdapter: ExpandableListAdapter? = null
    private var innerAdapter: NearExpandableListViewDelegate.InnerExpandableListAdapter? = null
    private var groupClickListener: OnGroupClickListener? = null

    /** The wrapping adapter follows the caller's changes. */
    private val observer = object : DataSetObserver() {
        override fun onChanged() {
            innerAdapter?.notifyDataSetChanged()
        }

        override fun onInvalidated() {
            innerAdapter?.notifyDataSetInvalidated()
        }
    }

    override fun setAdapter(adapter: ExpandableListAdapter?) {
        // The observer was registered only when a wrapper existed, so the old adapter is
        // unregistered under the same condition, before innerAdapter is replaced.
        if (innerAdapter != null) outerAdapter?.unregisterDataSetObserver(observer)
        outerAdapter = adapter
        innerAdapter = if (adapter != null) delegate?.createInnerAdapter(adapter, this) else null
        if (innerAdapter != null) adapter!!.registerDataSetObserver(observer)
        // Without a wrapper, the caller's adapter is shown directly.
        super.setAdapter(innerAdapter ?: adapter)
    }

    override fun setOnGroupClickListener(onGroupClickListener: OnGroupClickListener?) {
        // Kept because performItemClick handles group taps itself and must ask this listener
        // first.
        groupClickListener = onGroupClickListener
        super.setOnGroupClickListener(onGroupClickListener)
    }

    /** A tapped group goes through expandGroup/collapseGroup, so it animates. */
    override fun performItemClick(v: View, position: Int, id: Long): Boolean {
        val packed = getExpandableListPosition(position)
        if (innerAdapter == null || getPackedPositionType(packed) != PACKED_POSITION_TYPE_GROUP) {
            return super.performItemClick(v, position, id)
        }
        val group = getPackedPositionGroup(packed)
        // A listener returning true consumes the tap: no sound and no toggle.
        if (groupClickListener?.onGroupClick(this, v, group, id) == true) return true
        playSoundEffect(SoundEffectConstants.CLICK)
        if (isGroupExpanded(group)) collapseGroup(group) else expandGroup(group)
        return true
    }

    override fun expandGroup(groupPos: Int, animate: Boolean): Boolean {
        val adapter = innerAdapter
        if (adapter != null && !isGroupExpanded(groupPos) && adapter.getChildrenCount(groupPos) > 0) {
            val groupRow = getFlatListPosition(getPackedPositionForGroup(groupPos))
            // A group on the last visible row counts as off-screen too, since its children would
            // all lie below it. For an off-screen group, stopAnimation is called and the group
            // expands at once.
            if (groupRow < firstVisiblePosition || groupRow >= lastVisiblePosition) {
                adapter.stopAnimation(groupPos)
            } else if (!adapter.startExpandAnimation(groupPos)) {
                // The wrapper did not start the slide, so the group stays collapsed and false is
                // returned.
                return false
            }
        }
        return super.expandGroup(groupPos, animate)
    }

    override fun collapseGroup(groupPos: Int): Boolean {
        val adapter = innerAdapter
        if (adapter == null || !isGroupExpanded(groupPos) || !childRowsShown(adapter, groupPos)) {
            return originCollapseGroup(groupPos)
        }
        if (!adapter.startCollapseAnimation(groupPos)) return false
        // Rebinding lets the wrapper start the slide on each child row. True is returned while the
        // group is still expanded; it collapses only once the slides end.
        adapter.notifyDataSetChanged()
        return true
    }

    /**
     * A layout while rows slide (another group's expand or collapse, a data change) binds them
     * again, and the adapter then starts a new slide on each. A row keeps the slide it runs:
     * replaced, its end would never be counted and its group would stay sliding for good.
     */
    override fun layoutChildren() {
        // Captured before super, because super rebinds rows and may set new animations on them.
        // Only slides that have started and not ended are kept.
        val running = (0 until childCount).map { getChildAt(it) to getChildAt(it).animation }
            .filter { (_, slide) -> slide != null && slide.hasStarted() && !slide.hasEnded() }
        super.layoutChildren()
        // Compared by identity, so an unchanged animation is not set again.
        for ((row, slide) in running) if (row.animation !== slide) row.animation = slide
    }

    private fun childRowsShown(adapter: ExpandableListAdapter, groupPos: Int): Boolean {
        val count = adapter.getChildrenCount(groupPos)
        if (count == 0) return false
        val first = getFlatListPosition(getPackedPositionForChild(groupPos, 0))
        val last = getFlatListPosition(getPackedPositionForChild(groupPos, count - 1))
        // The child rows span flat positions first to last and count as shown when that range
        // overlaps the visible one. For example, with children at 5 to 8 and rows 0 to 6 visible,
        // 8 >= 0 and 5 <= 6, so the result is true.
        return last >= firstVisiblePosition && first <= lastVisiblePosition
    }

    /**
     * Collapses at once. The group's slid-out rows keep their hidden end state (fill after), so it
     * is dropped before they are reused. Dropped, not cleared: clearing ends an animation again,
     * and the last row's animation is still ending when this runs, so its end would collapse the
     * group a second time. Other groups' rows may still be sliding and are left alone.
     */
    fun originCollapseGroup(groupPos: Int): Boolean {
        for (i in 0 until childCount) {
            // Child i of the list sits at flat position firstVisiblePosition + i.
            val packed = getExpandableListPosition(firstVisiblePosition + i)
            if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_CHILD && getPackedPositionGroup(packed) == groupPos) {
                getChildAt(i).animation = null
            }
        }
        return super.collapseGroup(groupPos)
    }
}
