package com.oplus.nearx.uikit.internal.widget.preference

import android.content.res.ColorStateList
import androidx.preference.PreferenceViewHolder

/**
 * Per-item style hooks. holder2 is the holder being bound. Padding arguments are start, top, end
 * and bottom, as the parameter docs state.
 */
internal abstract class PreferenceStyle {

    /**
     * Get the style type.
     *
     * @return the style type
     */
    abstract fun getStyleType(): Int

    /**
     * Set padding to items with special style.
     *
     * @param holder2 The holder of current style item.
     * @param left The start padding.
     * @param top The top padding.
     * @param right The end padding.
     * @param bottom The bottom padding.
     */
    abstract fun setItemPadding(holder2: PreferenceViewHolder, left: Int, top: Int, right: Int, bottom: Int)

    /**
     * Set the text colors according to the style.
     *
     * @param holder2 The holder of current style item.
     * @param color The color to set.
     */
    abstract fun setTextColors(holder2: PreferenceViewHolder, color: ColorStateList)

    /**
     * Set default divider visibility.
     */
    abstract fun setDividerVisible(visible: Boolean)
}
