/*
 * Preference row that shows a jump icon, up to three status texts and an optional click-style
 * override, all read from the jump styleable group at construction. The constructors funnel into
 * the four-argument one, and the default style attribute is the jump-preference theme style. At
 * bind time the icon view first gets a default next-button background, and a configured mark then
 * replaces it. A missing mark hides the icon view. clickStyle then changes the clickability of the
 * row layout, and each status text is shown only when it is non-empty.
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

import com.oplus.nearx.uikit.utils.NearKitUtils;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.preference.PreferenceViewHolder;

import app.resources2.AttrRes;
import app.resources2.DrawableIds;
import app.resources2.IdRes;
import app.resources2.StyleableRes;

public class NearJumpPreference extends NearPreference {

    public Drawable jumpMark;
    /**
     * 0 keeps the layout's own clickability, 1 forces it off, 2 forces it on; any other value acts
     * like 0.
     */
    public int clickStyle = 0;
    public CharSequence status1;
    public CharSequence status2;
    public CharSequence status3;
    /*************************************** 构造函数 *************************************************/

    public NearJumpPreference(Context context) {
        this(context, null);
    }

    public NearJumpPreference(Context context, AttributeSet attrs) {
        // Routes through the jump-preference theme attribute so that a theme can style every
        // instance.
        this(context, attrs, AttrRes.nxJumpPreferenceStyle);
    }

    public NearJumpPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public NearJumpPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        /*获取我们自定义的style样式*/
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.NXColorJumpPreference,
                defStyleAttr, 0);
        jumpMark = NearKitUtils.getDrawable(context, a, StyleableRes.NXColorJumpPreference_nxJumpMark);
        status1 = a.getText(StyleableRes.NXColorJumpPreference_nxJumpStatus1);
        status2 = a.getText(StyleableRes.NXColorJumpPreference_nxJumpStatus2);
        status3 = a.getText(StyleableRes.NXColorJumpPreference_nxJumpStatus3);
        // Falls back to 0 when unset, which leaves clickability alone at bind.
        clickStyle = a.getInt(StyleableRes.NXColorJumpPreference_nxClickStyle,0);
        a.recycle();
    }

    /**
     * Binds the created View to the data for this Preference.
     * 将创建的视图绑定到此首选项的数据。
     * @param holder 包含Preference的 {@link View}
     */
    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        ImageView jump = (ImageView) holder.findViewById(
                IdRes.nx_color_preference_widget_jump);
        if (jump != null) {
            // Set before the mark check so the view has a background first; a non-null jumpMark
            // replaces it just below.
            Drawable nextDrawable = AppCompatResources.getDrawable(getContext(), DrawableIds.nx_color_btn_next);
            if (nextDrawable != null) {
                jump.setBackground(nextDrawable);
            }
            if (jumpMark != null) {
                // Unlike the other preferences in this package, the mark is applied as the
                // background, not as the image source.
                jump.setBackground(jumpMark);
                jump.setVisibility(View.VISIBLE);
            } else {
                jump.setVisibility(View.GONE);
            }
        }

        View viewlayout = holder.findViewById(
                IdRes.nx_theme1_preference);
        if (viewlayout != null) {
            // Example: clickStyle 1 makes the whole row layout ignore taps; 2 makes it take taps
            // even if the layout declared otherwise.
            switch (clickStyle){
                case 0:
                    break;
                case 1:
                    viewlayout.setClickable(false);
                    break;
                case 2:
                    viewlayout.setClickable(true);
                    break;
                default:
                    break;
            }
        }

        // Each status view follows the same rule: non-empty text is set and shown, while null or
        // empty text hides the view, which also clears a stale value on a recycled row.
        TextView textView = (TextView) holder.findViewById(IdRes.color_statusText1);

        if (textView != null) {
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

    }

}
