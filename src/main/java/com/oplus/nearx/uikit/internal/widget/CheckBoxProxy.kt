/*
 * Gives a NearCheckBox its drawable and tints it with the theme's normal control colour. The class
 * is open, so a theme can replace initView.
 */
package com.oplus.nearx.uikit.internal.widget

import android.content.Context
import android.content.res.ColorStateList
import com.oplus.nearx.uikit.utils.NearKitUtils
import androidx.core.widget.CompoundButtonCompat
import app.resources2.AttrRes
import app.resources2.DrawableIds
import com.oplus.nearx.uikit.widget.NearCheckBox

/** Styles a NearCheckBox for the theme: its box takes the theme's control tint. */
open class CheckBoxProxy {
    open fun initView(context: Context, checkBox: NearCheckBox) {
        checkBox.setButtonDrawable(DrawableIds.nx_checkbox_state)
        val tint = NearKitUtils.getAttrColor(context, AttrRes.nxTintControlNormal)
        // A result of zero is treated as no colour found, and the drawable then keeps its own
        // colours.
        if (tint != 0) {
            CompoundButtonCompat.setButtonTintList(checkBox, ColorStateList.valueOf(tint))
        }
    }
}
