/*
 * Extends the androidx edit-text preference with extra decorations that the constructor reads from
 * two styleable groups: a jump-mark drawable, three status texts, an assignment text and a divider
 * flag. The fields are public and are read only when the row is bound, so a change to them shows
 * up on the next bind. onBindViewHolder puts each decoration into an optional child view, showing
 * the view when the value is present and hiding it otherwise.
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

import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceViewHolder;

import app.resources2.IdRes;
import app.resources2.StyleableRes;

/**
 * Edit text preference that also shows a jump mark, up to three status texts and an assignment.
 */
public class NearEditTextPreference extends EditTextPreference {

    /**
     * Icon for the jump view; null hides that view at bind.
     */
    public Drawable jumpMark;
    public CharSequence status1;
    public CharSequence status2;
    /**
     * Starts true, so the divider attribute keeps true when the XML leaves it out.
     */
    public boolean showDivider = true;
    public CharSequence status3;
    public CharSequence assignment;


    public NearEditTextPreference(Context context) {
        this(context, null);
    }

    public NearEditTextPreference(Context context, AttributeSet attrs) {


        super(context, attrs);

        // Default style attribute and resource are both 0, so values come only from the XML
        // attributes and the current theme.
        TypedArray a = context.obtainStyledAttributes(attrs,
                StyleableRes.NXColorJumpPreference, 0, 0);

        jumpMark = a.getDrawable(StyleableRes.NXColorJumpPreference_nxJumpMark);
        status1 = a.getText(StyleableRes.NXColorJumpPreference_nxJumpStatus1);
        status2 = a.getText(StyleableRes.NXColorJumpPreference_nxJumpStatus2);
        status3 = a.getText(StyleableRes.NXColorJumpPreference_nxJumpStatus3);
        // Released before the variable is reused for the second styleable group.
        a.recycle();

        a = context.obtainStyledAttributes(attrs,
                StyleableRes.NXColorPreference, 0, 0);

        showDivider = a.getBoolean(StyleableRes.NXColorPreference_nxShowDivider, showDivider);
        a.getDrawable(StyleableRes.NXColorPreference_nxDividerDrawable);
        assignment = a.getText(StyleableRes.NXColorPreference_nxAssignment);
        a.recycle();
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        // The base class binds title and summary first; the lookups below only adjust the extra
        // child views.
        super.onBindViewHolder(holder);

        ImageView jump = (ImageView) holder.findViewById(
                IdRes.nx_color_preference_widget_jump);
        // A layout without this view gives null, which skips the block.
        if (jump != null) {
            if (jumpMark != null) {
                jump.setImageDrawable(jumpMark);
                jump.setVisibility(View.VISIBLE);
            } else {
                // The list recycles rows, so the hide branch clears an icon that an earlier bind
                // left visible.
                jump.setVisibility(View.GONE);
            }
        }

        TextView textView = (TextView) holder.findViewById(IdRes.color_statusText1);

        if (textView != null) {
            // isEmpty treats null and "" alike, so an unset attribute and an empty string both
            // hide the text.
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

        // Same show-or-hide rule as the status texts, applied to the assignment text.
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
