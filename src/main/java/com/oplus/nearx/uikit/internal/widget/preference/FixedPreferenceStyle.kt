/*
 * Gives a preference a fixed style type from its constructor; padding, text color and divider
 * requests are accepted and ignored.
 */
package com.oplus.nearx.uikit.internal.widget.preference

import android.content.res.ColorStateList
import androidx.preference.PreferenceViewHolder

internal class FixedPreferenceStyle(private val styleValue: Int) : PreferenceStyle() {

    override fun getStyleType(): Int = styleValue

    override fun setItemPadding(holder: PreferenceViewHolder, left: Int, top: Int, right: Int, bottom: Int) = Unit

    override fun setTextColors(holder: PreferenceViewHolder, colors: ColorStateList) = Unit

    override fun setDividerVisible(visible: Boolean) = Unit
}
