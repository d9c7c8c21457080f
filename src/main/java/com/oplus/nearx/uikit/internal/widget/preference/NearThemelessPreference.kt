package com.oplus.nearx.uikit.internal.widget.preference

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference

/** A preference row that takes no theme-kind styling: it keeps its layout's own look. */
open class NearThemelessPreference(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    Preference(context, attrs, defStyleAttr)
