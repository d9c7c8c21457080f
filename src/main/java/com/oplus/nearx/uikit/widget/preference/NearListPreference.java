/*
 * Adds list-preference decorations: a jump mark, three status texts and an assignment text, which
 * the two-argument constructor reads from two styleable groups. onBindViewHolder lets the base
 * list preference bind first. It then sets each optional child view and toggles its visibility by
 * whether the value is present. The public fields can be changed later, and new values apply on
 * the next bind.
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

import androidx.preference.ListPreference;
import androidx.preference.PreferenceViewHolder;

import app.resources2.IdRes;
import app.resources2.StyleableRes;

/**
 * Model class for a color list preference.
 */
public class NearListPreference extends ListPreference {

    /**
     * Null hides the jump view at bind; otherwise the drawable is set as the image source.
     */
    public Drawable jumpMark;
    public CharSequence status1;
    public CharSequence status2;

    public CharSequence status3;
    public CharSequence assignment;

    public NearListPreference(Context context) {
        this(context, null);
    }

    public NearListPreference(Context context, AttributeSet attrs) {


        super(context, attrs);

        // Style attribute and resource are 0, so only the XML and the current theme supply values.
        TypedArray a = context.obtainStyledAttributes(attrs,
                StyleableRes.NXColorJumpPreference, 0, 0);

        jumpMark = a.getDrawable(StyleableRes.NXColorJumpPreference_nxJumpMark);
        status1 = a.getText(StyleableRes.NXColorJumpPreference_nxJumpStatus1);
        status2 = a.getText(StyleableRes.NXColorJumpPreference_nxJumpStatus2);
        status3 = a.getText(StyleableRes.NXColorJumpPreference_nxJumpStatus3);
        a.recycle();

        // The assignment comes from the shared preference styleable group, separate from the jump
        // group.
        a = context.obtainStyledAttributes(attrs,
                StyleableRes.NXColorPreference, 0, 0);

        assignment = a.getText(StyleableRes.NXColorPreference_nxAssignment);
        a.recycle();
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        ImageView jump = (ImageView) holder.findViewById(
                IdRes.nx_color_preference_widget_jump);
        // A layout without this view gives null, which skips the block.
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
            // Null or empty text hides the view; because the list recycles rows, this keeps an
            // earlier row's status from showing.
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

        // The assignment text follows the same visibility rule.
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
