/*
 * Styles a preference category row for Theme2. The row's padding is applied directly. The title
 * TextView gets the given colors, a 12sp text size, no vertical padding and 20dp start and end
 * margins. Divider visibility is ignored, and the style type comes from a DimenRes value.
 */
package com.oplus.nearx.uikit.internal.widget.preference

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceViewHolder
import app.resources2.DimenRes

/**
 * Theme2的PreferenceCategory样式
 */
internal class CategoryStyleTheme2 : PreferenceStyle() {

    override fun setItemPadding(holder: PreferenceViewHolder, left: Int, top: Int, right: Int, bottom: Int) {
        holder.itemView.setPaddingRelative(left, top, right, bottom)
    }

    override fun setTextColors(holder: PreferenceViewHolder, colors: ColorStateList) {
        holder.findViewById(android.R.id.title)?.let {
            if (it is TextView) {
                it.setTextColor(colors)
                it.textSize = 12f
                // Only top and bottom padding are cleared; the current left and right padding are
                // kept.
                it.setPadding(it.paddingLeft, 0, it.paddingRight, 0)
                // Margins are changed only when the title's layout params support them. 20dp
                // becomes 60 pixels at density 3 and 40 at density 2.
                if (it.layoutParams is ViewGroup.MarginLayoutParams) {
                    (it.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            20f,
                            holder.itemView.resources.displayMetrics
                        ).toInt()
                    (it.layoutParams as ViewGroup.MarginLayoutParams).marginEnd =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            20f,
                            holder.itemView.resources.displayMetrics
                        ).toInt()
                }
            }
        }
    }

    /**
     * This style has no divider behaviour, so the call has no effect.
     */
    override fun setDividerVisible(visible: Boolean) {}

    override fun getStyleType(): Int =
        DimenRes.NXpreference_category_padding_top_theme2
}
