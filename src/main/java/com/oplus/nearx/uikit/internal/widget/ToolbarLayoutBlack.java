/*
 * Supplies one layout strategy for NearToolbar. It reads the divider attributes, pads the
 * toolbar's trailing edge around the action menu, tints the navigation and overflow icons, and
 * sizes the navigation button and its margin. applyAttributes stores the toolbar that
 * applyMenuPadding later reads, so applyAttributes must run first. The inset and offset hooks hand
 * back their arguments unchanged, so positions come from the toolbar's own defaults. Navigation
 * icons take the black theme color.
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

public final class ToolbarLayoutBlack implements ToolbarLayoutStrategy {
    /**
     * Assigned only in applyAttributes; applyMenuPadding dereferences it without a null check.
     */
    public NearToolbar toolbar;

    public ToolbarLayoutBlack() {
    }

    @Override
    public void applyAttributes(NearToolbar toolbar, TypedArray a, AttributeSet attrs) {
        this.toolbar = toolbar;
        // The divider stays hidden unless the attribute enables it. Each color is written only
        // when its attribute is present, so an absent attribute keeps what the DividerHelper
        // already holds.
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
        // Padding goes on the trailing edge. RTL replaces the left padding and zeroes the right;
        // LTR keeps the left padding and replaces the right. Top and bottom padding are always
        // kept.
        boolean isRtl = this.toolbar.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        MenuBuilder menu = (MenuBuilder) actionMenuView.getMenu();
        Resources resources = this.toolbar.getResources();
        // Any overflow item gives 9dp plus left; at density 3.0 with left 6 that is 27 + 6 = 33
        // px. With no overflow items, a last action item without an icon gets the normal menu
        // padding dimen plus left instead.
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
            // Remaining case is an empty action list or a last action item with an icon: 13dp plus
            // left, so 26 + 6 = 32 px at density 2.0 with left 6.
            this.toolbar.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13.0F, resources.getDisplayMetrics()) + left, this.toolbar.getPaddingTop(), 0, this.toolbar.getPaddingBottom());
        } else {
            this.toolbar.setPadding(this.toolbar.getPaddingLeft(), this.toolbar.getPaddingTop(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13.0F, resources.getDisplayMetrics()) + left, this.toolbar.getPaddingBottom());
        }

    }

    /**
     * Does nothing; this strategy sets menu padding only through applyMenuPadding.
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
        // A null icon or null resources leaves the icon as it was.
        if (null != navIcon && null != resource) {
            NearKitUtils.tintDrawable(navIcon, resource.getColor(R.color.theme3_black));
        }

    }

    @Override
    public void setNavButtonMinSize(ImageButton navButtonView, DisplayMetrics displayMetrics) {
        // Only the minimum width is set, 56 px at density 2.0; the minimum height is not touched.
        int minimumSidePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28.0F, displayMetrics);
        navButtonView.setMinimumWidth(minimumSidePadding);
    }

    @Override
    public int computeContentLeft(Context context, int left, int contentInsetLeft) {
        // Content starts no earlier than the inset: left 10 with an inset of 48 gives 48.
        return Math.max(left, contentInsetLeft);
    }

    @Override
    public int computeContentRight(Context context, int right, int width, int paddingRight, int contentInsetRight) {
        // Returns a negative value if paddingRight plus contentInsetRight is larger than width.
        return Math.min(right, width - paddingRight - contentInsetRight);
    }

    @Override
    public void setButtonMargin(NearToolbar.LayoutParams layoutParams, DisplayMetrics displayMetrics) {
        // 18dp margin on the start side, so it follows layout direction.
        int startMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18.0F, displayMetrics);
        layoutParams.setMarginStart(startMargin);
    }

    @Override
    public int getLeftInset(ActionMenuView actionMenuView, int left) {
        // Returns its argument, as do the three hooks below, so the menu-derived bounds are never
        // shifted.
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
