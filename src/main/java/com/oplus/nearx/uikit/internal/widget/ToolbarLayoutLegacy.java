/*
 * Implements a NearToolbar layout strategy that reads divider attributes, pads the trailing edge
 * next to the action menu, tints the navigation and overflow icons, and sets navigation button and
 * margin sizes. applyAttributes must run before applyMenuPadding, because it stores the toolbar
 * that applyMenuPadding dereferences. The padding rules depend on the menu's overflow and action
 * items and on layout direction. The inset and offset hooks return their inputs, so the toolbar's
 * own default positions stand. Navigation icons use the navigation color resource.
 */
package com.oplus.nearx.uikit.internal.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import com.oplus.nearx.uikit.utils.NearKitUtils;

import com.oplus.nearx.uikit.widget.NearToolbar;

import helper.DividerHelper;
import res.DrawableIdsExtKt;

public final class ToolbarLayoutLegacy implements ToolbarLayoutStrategy {
    /**
     * Set by applyAttributes and read by applyMenuPadding, which has no null check.
     */
    public NearToolbar toolbar;

    public ToolbarLayoutLegacy() {
    }

    @Override
    public void applyAttributes(NearToolbar toolbar, TypedArray a, AttributeSet attrs) {
        this.toolbar = toolbar;
        // The divider is off by default. Each of the two colors changes only when its attribute is
        // present; otherwise the DividerHelper's current value is kept.
        toolbar.mIsShowDivider = a.getBoolean(R.styleable.NearToolbar_nxShowBottomDivider, false);
        if (a.hasValue(R.styleable.NearToolbar_nxDividerBackgroundColor)) {
            toolbar.mDividerHelper.bgColor = a.getColor(R.styleable.NearToolbar_nxDividerBackgroundColor, DividerHelper.DEFAULT_BACKGROUND_COLOR);
        }

        if (a.hasValue(R.styleable.NearToolbar_nxDividerColor)) {
            toolbar.mDividerHelper.color = a.getColor(R.styleable.NearToolbar_nxDividerColor, DividerHelper.DEFAULT_DIVIDER_COLOR);
        }

    }

    @Override
    public void applyMenuPadding(ActionMenuView actionMenuView, int left) {
        // The trailing edge is chosen by direction. RTL overwrites left padding and sets right
        // padding to 0; LTR keeps left padding and overwrites right padding. Top and bottom
        // padding are always preserved.
        boolean isRtl = this.toolbar.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        MenuBuilder menu = (MenuBuilder) actionMenuView.getMenu();
        Resources resources = this.toolbar.getResources();
        // Overflow items present gives 9dp plus left, for example 18 + 4 = 22 px at density 2.0
        // with left 4. Without overflow items, a last action item lacking an icon takes the normal
        // menu padding dimen plus left.
        if (!menu.getNonActionItems().isEmpty()) {
            if (isRtl) {
                this.toolbar.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9.0F, resources.getDisplayMetrics()) + left, this.toolbar.getPaddingTop(), 0, this.toolbar.getPaddingBottom());
            } else {
                this.toolbar.setPadding(this.toolbar.getPaddingLeft(), this.toolbar.getPaddingTop(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9.0F, resources.getDisplayMetrics()) + left, this.toolbar.getPaddingBottom());
            }
        } else if (!menu.getActionItems().isEmpty() && menu.getActionItems().get(menu.getActionItems().size() - 1).getIcon() == null) {
            if (isRtl) {
                this.toolbar.setPadding(resources.getDimensionPixelOffset(R.dimen.NXtoolbar_normal_menu_padding) + left, this.toolbar.getPaddingTop(), 0, this.toolbar.getPaddingBottom());
            } else {
                this.toolbar.setPadding(this.toolbar.getPaddingLeft(), this.toolbar.getPaddingTop(), resources.getDimensionPixelOffset(R.dimen.NXtoolbar_normal_menu_padding) + left, this.toolbar.getPaddingBottom());
            }
        } else if (isRtl) {
            // Fallback for no action items, or a last action item that has an icon: 13dp plus
            // left, giving 39 + 4 = 43 px at density 3.0 with left 4.
            this.toolbar.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13.0F, resources.getDisplayMetrics()) + left, this.toolbar.getPaddingTop(), 0, this.toolbar.getPaddingBottom());
        } else {
            this.toolbar.setPadding(this.toolbar.getPaddingLeft(), this.toolbar.getPaddingTop(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13.0F, resources.getDisplayMetrics()) + left, this.toolbar.getPaddingBottom());
        }

    }

    /**
     * No-op; padding for the menu comes only from applyMenuPadding in this strategy.
     */
    @Override
    public void updateMenuPadding(ActionMenuView actionMenuView, boolean isTitleCenterStyle, boolean isRtl) {
    }

    @Override
    public int getNavigationOffset() {
        return -4;
    }

    @Override
    public void setOverflowIconStyle(ActionMenuView actionMenuView) {
        actionMenuView.setOverflowIcon(DrawableIdsExtKt.tintDrawable(actionMenuView.getContext(), R.drawable.nx_color_menu_ic_more));
    }

    @Override
    public void applyTitleStyle(TextView titleTextView) {
    }

    @Override
    public void tintNavigationIcon(Drawable navIcon, Resources resource) {
        // Skips tinting when either argument is null.
        if (null != navIcon && null != resource) {
            NearKitUtils.tintDrawable(navIcon, resource.getColor(R.color.nx_toolbar_navigation_color));
        }

    }

    @Override
    public void setNavButtonMinSize(ImageButton navButtonView, DisplayMetrics displayMetrics) {
        // Sets a 28dp minimum width, 84 px at density 3.0; the minimum height is left unchanged.
        int minimumSidePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28.0F, displayMetrics);
        navButtonView.setMinimumWidth(minimumSidePadding);
    }

    @Override
    public int computeContentLeft(Context context, int left, int contentInsetLeft) {
        // The inset is a floor for the content start: left 60 with inset 48 stays 60.
        return Math.max(left, contentInsetLeft);
    }

    @Override
    public int computeContentRight(Context context, int right, int width, int paddingRight, int contentInsetRight) {
        // Can be negative when paddingRight plus contentInsetRight exceeds width, and Math.min then
        // returns that negative value.
        return Math.min(right, width - paddingRight - contentInsetRight);
    }

    @Override
    public void setButtonMargin(NearToolbar.LayoutParams layoutParams, DisplayMetrics displayMetrics) {
        // 18dp start margin, which follows layout direction rather than a fixed left side.
        int startMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18.0F, displayMetrics);
        layoutParams.setMarginStart(startMargin);
    }

    @Override
    public int getLeftInset(ActionMenuView actionMenuView, int left) {
        // Pass-through, like the three hooks after it, so the values derived from the menu are not
        // adjusted.
        return left;
    }

    @Override
    public int getRightInset(ActionMenuView actionMenuView, int right) {
        return right;
    }

    @Override
    public int getLeftOffset(ActionMenuView actionMenuView, int defaultOffset) {
        return defaultOffset;
    }

    @Override
    public int getRightOffset(ActionMenuView actionMenuView, int defaultOffset) {
        return defaultOffset;
    }
}
