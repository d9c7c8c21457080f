/*
 * Grows a view's relative padding by the system window insets on the chosen sides and writes it to
 * the view. It then hands the same, already enlarged RelativePadding to delegate, or returns
 * insets unchanged when there is no delegate. Top padding is never touched.
 */
package com.oplus.nearx.uikit.internal.utils;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

public final class SystemWindowInsetsPaddingListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final boolean applyBottomPadding;
    public final boolean applyLeftPadding;
    public final boolean applyRightPadding;
    public final ViewUtils.OnApplyWindowInsetsListener delegate;

    public SystemWindowInsetsPaddingListener(boolean applyBottomPadding, boolean applyLeftPadding, boolean applyRightPadding, ViewUtils.OnApplyWindowInsetsListener delegate) {
        this.applyBottomPadding = applyBottomPadding;
        this.applyLeftPadding = applyLeftPadding;
        this.applyRightPadding = applyRightPadding;
        this.delegate = delegate;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        if (this.applyBottomPadding) {
            initialPadding.bottom += insets.getSystemWindowInsetBottom();
        }
        // Left and right are physical sides while padding is start and end, so the mapping flips
        // with layout direction: in RTL the left inset goes to end. For example, in LTR a start of
        // 16 and a left inset of 24 give a start of 40.
        boolean isRtl = ViewUtils.isLayoutRtl(view);
        if (this.applyLeftPadding) {
            if (isRtl) {
                initialPadding.end += insets.getSystemWindowInsetLeft();
            } else {
                initialPadding.start += insets.getSystemWindowInsetLeft();
            }
        }
        if (this.applyRightPadding) {
            if (isRtl) {
                initialPadding.start += insets.getSystemWindowInsetRight();
            } else {
                initialPadding.end += insets.getSystemWindowInsetRight();
            }
        }
        // Applied before the delegate runs, so a delegate sees the enlarged values and can only
        // build on them.
        view.setPaddingRelative(initialPadding.start, initialPadding.top, initialPadding.end, initialPadding.bottom);
        ViewUtils.OnApplyWindowInsetsListener delegate = this.delegate;
        return delegate != null ? delegate.onApplyWindowInsets(view, insets, initialPadding) : insets;
    }
}
