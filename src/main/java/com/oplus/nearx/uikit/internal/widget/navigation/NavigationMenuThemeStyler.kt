/*
 * Implements the navigation menu styler for one theme kind: attachMenu sets the item text colours
 * and detachMenu the icon tint. Both use one checked/normal list that is rebuilt from resources on
 * each call.
 */
package com.oplus.nearx.uikit.internal.widget.navigation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.oplus.nearx.uikit.utils.NearKitUtils
import app.resources2.AttrRes
import app.resources2.ColorRes
import com.oplus.nearx.uikit.internal.widget.progress.NavigationMenuStyler

/**
 * The bottom navigation's look per theme kind ([theme] 0 to 3 for themes 1 to 4): a checked item
 * in the theme's control tint (theme 3: black), the others in the secondary text colour.
 */
internal class NavigationMenuThemeStyler(private val theme: Int) : NavigationMenuStyler {

    override fun getIconSize(context: Context): Float =
        context.resources.getDimension(com.google.android.material.R.dimen.design_bottom_navigation_icon_size)

    override fun styleImage(imageView: ImageView) {
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        // A ColorDrawable has no intrinsic size, so it is drawn over the view's bounds as one
        // solid colour.
        imageView.setImageDrawable(ColorDrawable(imageView.resources.getColor(ColorRes.nx_toolbar_divider_color)))
    }

    override fun attachMenu(menuView: BottomNavigationMenuView) {
        menuView.setItemTextColor(colors(menuView.context))
    }

    override fun detachMenu(menuView: BottomNavigationMenuView) {
        menuView.setIconTintList(colors(menuView.context))
    }

    private fun colors(context: Context): ColorStateList {
        val checked = if (theme == 2) context.resources.getColor(ColorRes.nx_color_btn_text_color_black)
        else NearKitUtils.getAttrColor(context, AttrRes.nxTintControlNormal)
        // Theme index 1 uses the theme-2 summary colour; every other index, 0 and 3 included, uses
        // the secondary text colour.
        val normal = context.resources.getColor(
            if (theme == 1) ColorRes.nx_summary_color_theme2 else ColorRes.nx_preference_secondary_text_color)
        // The first matching state set wins and the empty set matches any state, so it must stay
        // last: a checked item gets checked, and any other item gets normal.
        return ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(checked, normal)
        )
    }
}
