/*
 * Builds a CheckBoxPreference whose extra styling is delegated to a helper created by
 * NearKitUtils.newPreferenceStyle(). The helper loads attributes once during construction and is
 * applied on every bind. The shorter constructors default the style attribute to
 * NearCheckBoxPreferenceStyle.
 */
package com.oplus.nearx.uikit.widget.preference

import android.content.Context
import android.util.AttributeSet
import com.oplus.nearx.uikit.utils.NearKitUtils
import androidx.preference.CheckBoxPreference
import androidx.preference.PreferenceViewHolder
import app.resources2.AttrRes
import com.oplus.nearx.uikit.internal.widget.preference.PreferenceStyleBase

open class NearCheckboxPreference(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        CheckBoxPreference(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, AttrRes.NearCheckBoxPreferenceStyle)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, AttrRes.NearCheckBoxPreferenceStyle)


    val checkboxHelper = NearKitUtils.newPreferenceStyle() as PreferenceStyleBase

    init {
        checkboxHelper.loadAttributes(context, attrs, defStyleAttr)
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // This runs after super, so the helper's changes sit on top of the standard checkbox
        // binding.
        checkboxHelper.bind(this, holder)
    }

}
