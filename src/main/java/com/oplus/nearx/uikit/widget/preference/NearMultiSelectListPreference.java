/*
 * Multi-select list preference with the same extras as the single-select variant: a jump mark,
 * three status texts and an assignment text. The two-argument constructor reads them from two
 * styleable groups. onBindViewHolder runs the base binding, then fills or hides each optional
 * child view by whether its value is present.
 */
package com.oplus.nearx.uikit.widget.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.MultiSelectListPreference;
import androidx.preference.PreferenceViewHolder;

import app.resources2.IdRes;
import app.resources2.StyleableRes;

import java.util.HashSet;
import java.util.Set;

public class NearMultiSelectListPreference extends MultiSelectListPreference {

    public Drawable jumpMark;
    public CharSequence status1;
    public CharSequence status2;
    public CharSequence status3;
    public CharSequence assignment;
    /**
     * No method in this class reads or writes it.
     */
    private Set<String> mValues = new HashSet<>();

    public NearMultiSelectListPreference(Context context) {
        // Calls super directly instead of the two-argument constructor, so no attributes are read
        // and all five extras stay null; every extra view is then hidden at bind.
        super(context, null);
    }

    public NearMultiSelectListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Style attribute and resource are 0, so only the XML and the current theme supply values.
        TypedArray a = context.obtainStyledAttributes(attrs,
                StyleableRes.NXColorJumpPreference, 0, 0);

        jumpMark = a.getDrawable(StyleableRes.NXColorJumpPreference_nxJumpMark);
        status1 = a.getText(StyleableRes.NXColorJumpPreference_nxJumpStatus1);
        status2 = a.getText(StyleableRes.NXColorJumpPreference_nxJumpStatus2);
        status3 = a.getText(StyleableRes.NXColorJumpPreference_nxJumpStatus3);
        // Released before the variable is reused for the second group.
        a.recycle();

        a = context.obtainStyledAttributes(attrs,
                StyleableRes.NXColorPreference, 0, 0);

        assignment = a.getText(StyleableRes.NXColorPreference_nxAssignment);
        a.recycle();

    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        // Base binding runs first; the code below only touches the extra child views.
        super.onBindViewHolder(holder);
        ImageView jump = (ImageView) holder.findViewById(
                IdRes.nx_color_preference_widget_jump);
        // If a custom layout lacks this view, the lookup gives null and the block is skipped.
        if (jump != null) {
            if (jumpMark != null) {
                jump.setImageDrawable(jumpMark);
                jump.setVisibility(View.VISIBLE);
            } else {
                jump.setVisibility(View.GONE);
            }
        }
        TextView textView = (TextView) holder.findViewById(IdRes.color_statusText1);

        if (textView != null) {
            // isEmpty covers both null and "", so either one hides the view; hiding also clears
            // what a recycled row showed before.
            if (!TextUtils.isEmpty(status1)) {
                textView.setText(status1);
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }

        textView = (TextView) holder.findViewById(IdRes.color_statusText2);
        if (textView != null) {
            if (!TextUtils.isEmpty(status2)) {
                textView.setText(status2);
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }

        textView = (TextView) holder.findViewById(IdRes.color_statusText3);
        if (textView != null) {
            if (!TextUtils.isEmpty(status3)) {
                textView.setText(status3);
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }

        // The assignment text follows the same show-or-hide rule.
        textView = (TextView) holder.findViewById(IdRes.assignment);
        if (textView != null) {
            if (!TextUtils.isEmpty(assignment)) {
                textView.setText(assignment);
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }
}
