/*
 * Static, stateless helpers shared by the kit's widgets. The resource helpers resolve drawables
 * and colours from attributes and tint through DrawableCompat.
 * setDefaultAppBarLayoutStateListAnimator uses elevationTo to build a state-list animator in which
 * the first matching state picks the elevation. The new* factories return kit objects typed as
 * Object, and the preference style depends on the theme kind.
 */
package com.oplus.nearx.uikit.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.core.graphics.drawable.DrawableCompat;

import com.oplus.nearx.uikit.NearManager;
import com.oplus.nearx.uikit.internal.widget.CheckBoxProxy;
import com.oplus.nearx.uikit.internal.widget.HintRedDotDrawer;
import com.oplus.nearx.uikit.internal.widget.preference.NearPreferenceStyle;
import com.oplus.nearx.uikit.internal.widget.preference.NearEndIconPreferenceStyle;

import java.util.Objects;

/**
 * Shared helpers of the NearX kit: drawables, colours and sizes of the kit, the app bar's default
 * elevation, the style objects of the theme kind and small numeric helpers.
 */
public class NearKitUtils {
    /** The attribute a view's own state-list animator is read from. */
    public static final int[] STATE_LIST_ANIM_ATTRS = {android.R.attr.stateListAnimator};

    /** The drawable at index of the array: through AppCompatResources when it names a resource. */
    public static Drawable getDrawable(Context context, TypedArray a, int index) {
        // getResourceId gives 0 when the entry is absent or is not a resource reference; only then
        // is the drawable read straight from the array.
        int resId = a.getResourceId(index, 0);
        return resId != 0 ? AppCompatResources.getDrawable(context, resId) : a.getDrawable(index);
    }

    /** The colour the theme gives the attribute, 0 when it gives none. */
    public static int getAttrColor(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            // recycle sits in finally, so the array is returned even if getColor throws.
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        // Callers should use the returned drawable: the tint is set on the wrapper, which may
        // differ from the argument.
        Drawable wrapped = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    /**
     * A text size whose font scale is capped by level: level 1 keeps the unscaled size, each
     * further level allows 15% more.
     */
    public static float getSuitableFontSize(float size, float fontScale, int level) {
        // Level 2 caps the scale at 1.15. With size 10 and fontScale 1.3 the result is 10 / 1.3 *
        // 1.15 ≈ 8.85, which the 1.3 font scale draws as 11.5, that is 10 * 1.15. A fontScale at
        // or under the cap returns size unchanged.
        float maxScale = 1F + 0.15F * (level - 1);
        return fontScale <= maxScale ? size : size / fontScale * maxScale;
    }

    /** Fills path with the rounded rectangle. */
    public static Path roundRectPath(Path path, RectF rect, float radius) {
        // Reset first so that a reused path holds only this rectangle.
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        return path;
    }

    /**
     * The app bar's default elevation: none while collapsible and not collapsed, or while
     * disabled; the given elevation otherwise.
     */
    public static void setDefaultAppBarLayoutStateListAnimator(View view, float elevation) {
        long duration = view.getResources().getInteger(android.R.integer.config_shortAnimTime);
        StateListAnimator animator = new StateListAnimator();
        // The first state set that the view's drawable state matches wins, so this narrower set
        // must come before the bare enabled one. The minus sign requires NXcolorStateCollapsed to
        // be absent.
        animator.addState(new int[]{android.R.attr.state_enabled, com.oplus.appplatform.R.attr.NXcolorStateCollapsible,
                -com.oplus.appplatform.R.attr.NXcolorStateCollapsed}, elevationTo(view, 0F, duration));
        animator.addState(new int[]{android.R.attr.state_enabled}, elevationTo(view, elevation, duration));
        // The empty set matches any state, so it is the fallback for a disabled view, which drops
        // to elevation 0 with no animation.
        animator.addState(new int[0], elevationTo(view, 0F, 0));
        view.setStateListAnimator(animator);
    }

    private static AnimatorSet elevationTo(View view, float elevation, long duration) {
        AnimatorSet set = new AnimatorSet();
        // Animates the view's elevation property, through its setter, from the current value to
        // the target.
        set.play(ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(duration));
        return set;
    }

    /** The preference row style of the theme kind (a PreferenceStyleBase). */
    public static Object newPreferenceStyle() {
        return NearManager.isTheme2() ? new NearPreferenceStyle() : new NearEndIconPreferenceStyle();
    }

    /** The check box styling of the theme (a CheckBoxProxy). */
    public static Object newCheckBoxProxy() {
        return new CheckBoxProxy();
    }

    /** The red dot drawing (a HintRedDotDelegate). */
    public static Object newHintRedDotDrawer() {
        return new HintRedDotDrawer();
    }

    /** A dimension in pixels for the view's display metrics. */
    public static float applyDimension(View view, String msg, int unit, float value) {
        // Throws NullPointerException carrying msg when the view has no resources. For example,
        // COMPLEX_UNIT_DIP with value 8 at density 2 gives 16.
        Objects.requireNonNull(view.getResources(), msg);
        return TypedValue.applyDimension(unit, value, view.getResources().getDisplayMetrics());
    }

    /** Interpolates from b to a at fraction t, offset by d. */
    public static float lerp(float a, float b, float t, float d) {
        // With a 10, b 4, t 0.5 and d 4 the result is (10 - 4) * 0.5 + 4 = 7.
        return (a - b) * t + d;
    }
}
