/*
 * A plain preference whose styling is delegated to a PreferenceStyleBase obtained from
 * NearKitUtils.newPreferenceStyle(). The delegate loads attributes once at construction and is
 * bound on every bind.
 */
package com.oplus.nearx.uikit.widget.preference

import android.content.Context
import android.util.AttributeSet
import com.oplus.nearx.uikit.utils.NearKitUtils
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.oplus.nearx.uikit.internal.widget.preference.PreferenceStyleBase
import app.resources2.AttrRes

/**
 * 样式 Preference
 */
open class NearPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttrRes.NearPreferenceStyle
) : Preference(context, attrs, defStyleAttr) {
    private var delegate: PreferenceStyleBase = NearKitUtils.newPreferenceStyle() as PreferenceStyleBase

    init {
        delegate.onLoadAttributes(context, attrs, defStyleAttr)
        delegate.loadAttributes(context, attrs, defStyleAttr)
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // Runs after super, so the delegate works on views already filled by the base binding.
        delegate.bind(this, holder)
    }
}
