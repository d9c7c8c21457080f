/*
 * Switch preference whose row splits into a main area and a switch area; each is found by ID at
 * bind time and gets its own click listener. A click on the switch area toggles the checked state
 * through the change listener. Both areas take their clickability from the preference's selectable
 * flag. The layouts are kept in public fields and replaced on every bind.
 */
package com.oplus.nearx.uikit.widget.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.preference.PreferenceViewHolder;

import app.resources2.AttrRes;
import app.resources2.IdRes;

public class NearSwitchWithDividerPreference extends NearSwitchPreference {
    public LinearLayout mainLayout;
    public LinearLayout switchLayout;

    public NearSwitchWithDividerPreference(Context context) {
        this(context, null);
    }

    public NearSwitchWithDividerPreference(Context context, AttributeSet attrs) {
        // Defaults to the switch-with-divider theme style.
        this(context, attrs, AttrRes.nxSwitchWithDividerPreferenceStyle);
    }

    public NearSwitchWithDividerPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public NearSwitchWithDividerPreference(Context context, AttributeSet attrs,
                                           int defStyleAttr, int defStyleRes) {

        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        mainLayout = (LinearLayout) holder.itemView.findViewById(IdRes.main_layout);

        if (mainLayout != null) {
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isEnabled()) {

                    }
                }
            });
            // Clickability mirrors isSelectable, so a non-selectable row ignores taps on this
            // area.
            mainLayout.setClickable(isSelectable());
        }

        switchLayout = (LinearLayout) holder.itemView.findViewById(IdRes.switch_layout);

        if (switchLayout != null) {
            // Clicking the switch area toggles the checked state, when the change listener accepts it
            switchLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // callChangeListener receives the proposed new state; setChecked runs only
                    // when it returns true, so a listener can veto the toggle.
                    if (callChangeListener(!isChecked())) {
                        setChecked(!isChecked());
                    }
                }
            });
            // The switch area follows the same selectable rule.
            switchLayout.setClickable(isSelectable());
        }
    }
}
