/*
 * Styles a preference category row whose padding stays off until it is switched on.
 * setDividerVisible stores its flag in paddingEnabled, and setItemPadding applies the padding only
 * while that flag is true, so the order of these calls matters. Every variant, including values
 * other than 0 and 1, takes the same path in each method. Text colors are left unchanged.
 */
package com.oplus.nearx.uikit.internal.widget.preference

import android.content.res.ColorStateList
import androidx.preference.PreferenceViewHolder
import app.resources2.DimenRes

/**
 * PreferenceCategory样式，各variant当前行为相同；padding仅在启用后才会设置
 */
internal class CategoryStyleVariant(private val variant: Int) : PreferenceStyle() {

    /**
     * Starts false, so padding is skipped until setDividerVisible(true) runs. A later
     * setDividerVisible(false) turns it off again for the next setItemPadding call.
     */
    private var paddingEnabled = false

    override fun setItemPadding(holder: PreferenceViewHolder, left: Int, top: Int, right: Int, bottom: Int) {
        when (variant) {
            0 -> {
                if (paddingEnabled) {
                    holder.itemView.setPaddingRelative(left, top, right, bottom)
                }
            }
            1 -> {
                if (paddingEnabled) {
                    holder.itemView.setPaddingRelative(left, top, right, bottom)
                }
            }
            else -> {
                if (paddingEnabled) {
                    holder.itemView.setPaddingRelative(left, top, right, bottom)
                }
            }
        }
    }

    /**
     * Title and summary colors are left as the layout sets them.
     */
    override fun setTextColors(holder: PreferenceViewHolder, colors: ColorStateList) {}

    override fun setDividerVisible(visible: Boolean) {
        when (variant) {
            0 -> {
                paddingEnabled = visible
            }
            1 -> {
                paddingEnabled = visible
            }
            else -> {
                paddingEnabled = visible
            }
        }
    }

    /**
     * Every variant resolves to the same DimenRes value.
     */
    override fun getStyleType(): Int =
        when (variant) {
            0 -> DimenRes.NXsupport_preference_category_padding_top
            1 -> DimenRes.NXsupport_preference_category_padding_top
            else -> DimenRes.NXsupport_preference_category_padding_top
        }
}
