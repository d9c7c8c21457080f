/*
 * Holds four drawable ids in the order head, middle, tail, full, for grouped list items to index.
 */
package com.oplus.nearx.uikit.internal.widget.preference

import app.resources2.DrawableIds

/**
 * 分组列表的背景图
 * Grouping list background
 */

object ListItemBackgrounds {
    val backgroundIds = intArrayOf(DrawableIds.nx_listitem_backgroud_head, DrawableIds.nx_listitem_backgroud_middle, DrawableIds.nx_listitem_backgroud_tail, DrawableIds.nx_listitem_backgroud_full)
}
