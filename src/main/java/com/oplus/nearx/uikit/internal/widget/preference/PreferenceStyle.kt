package com.oplus.nearx.uikit.internal.widget.preference

import android.content.res.ColorStateList
import androidx.preference.PreferenceViewHolder

/**
 * Per-item style hooks. holder is the holder being bound. Padding arguments are start, top, end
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
     * @param holder The holder of current style item.
     * @param left The start padding.
     * @param top The top padding.
     * @param right The end padding.
     * @param bottom The bottom padding.
     */
    abstract fun setItemPadding(holder: PreferenceViewHolder, left: Int, top: Int, right: Int, bottom: Int)

    /**
     * Set the text colors according to the style.
     *
     * @param holder The holder of current style item.
     * @param colors The colors to set.
     */
    abstract fun setTextColors(holder: PreferenceViewHolder, colors: ColorStateList)

    /**
     * Set default divider visibility.
     */
    abstract fun setDividerVisible(visible: Boolean)
}
