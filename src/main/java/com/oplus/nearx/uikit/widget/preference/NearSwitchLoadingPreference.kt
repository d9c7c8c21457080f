/*
 * Keeps NearSwitchPreference's binding and default style and changes only the widget layout at the
 * end of the row. The binding looks for a CompoundButton with id android.R.id.switch_widget, so
 * the loading layout needs one under that id for the switch to follow the preference.
 */
package com.oplus.nearx.uikit.widget.preference

import android.content.Context
import android.util.AttributeSet
import app.resources2.AttrRes
import app.resources2.LayoutRes

/**
 * A switch preference whose NearLoadingSwitch shows a loading indicator when tapped; the state
 * changes when the caller stops the loading.
 */
open class NearSwitchLoadingPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttrRes.NearPreferenceStyle
) : NearSwitchPreference(context, attrs, defStyleAttr) {

    init {
        widgetLayoutResource = LayoutRes.nx_preference_widget_loading_switch
    }
}
