package com.oplus.nearx.uikit.internal.utils;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

public final class SystemWindowInsetsPaddingListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final boolean applyBottomPadding;
    public final boolean applyStartEndPadding;
    public final boolean applyTopPadding;
    public final ViewUtils.OnApplyWindowInsetsListener delegate;

    public SystemWindowInsetsPaddingListener(boolean applyBottomPadding, boolean applyStartEndPadding, boolean applyTopPadding, ViewUtils.OnApplyWindowInsetsListener delegate) {
        this.applyBottomPadding = applyBottomPadding;
        this.applyStartEndPadding = applyStartEndPadding;
        this.applyTopPadding = applyTopPadding;
        this.delegate = delegate;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        if (this.applyBottomPadding) {
            initialPadding.bottom += insets.getSystemWindowInsetBottom();
        }
        boolean isRtl = ViewUtils.isLayoutRtl(view);
        if (this.applyStartEndPadding) {
            if (isRtl) {
                initialPadding.end += insets.getSystemWindowInsetLeft();
            } else {
                initialPadding.start += insets.getSystemWindowInsetLeft();
            }
        }
        if (this.applyTopPadding) {
            if (isRtl) {
                initialPadding.start += insets.getSystemWindowInsetRight();
            } else {
                initialPadding.end += insets.getSystemWindowInsetRight();
            }
        }
        view.setPaddingRelative(initialPadding.start, initialPadding.top, initialPadding.end, initialPadding.bottom);
        ViewUtils.OnApplyWindowInsetsListener delegate = this.delegate;
        return delegate != null ? delegate.onApplyWindowInsets(view, insets, initialPadding) : insets;
    }
}
