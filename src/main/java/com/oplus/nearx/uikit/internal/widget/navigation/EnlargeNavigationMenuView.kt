/*
 * Adds per-item icon sizing to the menu's styling pass; setEnlargeIndex applies it at once.
 */
package com.oplus.nearx.uikit.internal.widget.navigation

import android.content.Context
import com.google.android.material.bottomnavigation.BottomNavigationItemView

/** Like the tabs, with one item (the enlarge index) drawn with an icon twice the size. */
class EnlargeNavigationMenuView(context: Context) : BottomNavigationMenuView(context) {
    /**
     * -1 matches no index, so no item is enlarged.
     */
    private var enlargeIndex = -1

    fun setEnlargeIndex(index: Int) {
        enlargeIndex = index
        applyItemStyle()
    }

    override fun styleItem(index: Int, item: BottomNavigationItemView) {
        super.styleItem(index, item)
        // Other items get itemIconSize back, so moving the index restores the previously enlarged
        // item.
        item.setIconSize(if (index == enlargeIndex) itemIconSize * 2 else itemIconSize)
    }
}
