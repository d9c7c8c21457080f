/*
 * Keeps a CompoundButton in the row's widget area in step with the preference's checked state. The
 * user's toggles go through the preference change listener before they are stored.
 */
package com.oplus.nearx.uikit.widget.preference

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.preference.PreferenceViewHolder
import androidx.preference.TwoStatePreference
import app.resources2.AttrRes
import app.resources2.LayoutRes

/** A two-state preference that shows its state in a NearSwitch at the end of the row. */
open class NearSwitchPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttrRes.NearPreferenceStyle
) : TwoStatePreference(context, attrs, defStyleAttr) {

    init {
        widgetLayoutResource = LayoutRes.nx_preference_widget_switch
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // A row whose widget layout has no CompoundButton under this id is bound without any
        // switch logic.
        val switch = holder.findViewById(android.R.id.switch_widget) as? CompoundButton ?: return
        // The old listener is removed first, so setting isChecked on the next line is not taken as
        // a user toggle.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = isChecked
        // A toggle is stored only if callChangeListener accepts it; otherwise the button is
        // flipped back to its previous state.
        switch.setOnCheckedChangeListener { button, checked ->
            if (callChangeListener(checked)) isChecked = checked else button.isChecked = !checked
        }
    }
}
