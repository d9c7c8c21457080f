/*
 * Holds the theme's hooks that a NearToolbar calls while it inflates and lays out. The toolbar
 * reads attributes once through applyAttributes, then asks for menu padding, insets, offsets, the
 * navigation button's size and margins, and the styling of the title and icons. The methods that
 * take a position or default and return an int give back the value adjusted for the theme.
 */
package com.oplus.nearx.uikit.internal.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;

import com.oplus.nearx.uikit.widget.NearToolbar;

/** The theme's layout rules of a NearToolbar: menu padding, insets, title and navigation button. */
public interface ToolbarLayoutStrategy {
    void applyAttributes(NearToolbar toolbar, TypedArray a, AttributeSet attrs);

    void applyMenuPadding(ActionMenuView actionMenuView, int left);

    /**
     * Gets the title alignment and the layout direction, so the padding can follow both.
     */
    void updateMenuPadding(ActionMenuView actionMenuView, boolean isTitleCenterStyle, boolean isRtl);

    int getNavigationOffset();

    void setOverflowIconStyle(ActionMenuView actionMenuView);

    void applyTitleStyle(TextView titleTextView);

    void tintNavigationIcon(Drawable navIcon, Resources resource);

    void setNavButtonMinSize(ImageButton navButtonView, DisplayMetrics displayMetrics);

    /**
     * Returns the x where content starts, from the layout's left edge and its left inset.
     */
    int computeContentLeft(Context context, int left, int contentInsetLeft);

    /**
     * Returns the x where content ends, from the right edge, the width, the right padding and the
     * right inset.
     */
    int computeContentRight(Context context, int right, int width, int paddingRight, int contentInsetRight);

    void setButtonMargin(NearToolbar.LayoutParams layoutParams, DisplayMetrics displayMetrics);

    int getLeftInset(ActionMenuView actionMenuView, int left);

    int getRightInset(ActionMenuView actionMenuView, int right);

    int getLeftOffset(ActionMenuView actionMenuView, int defaultOffset);

    int getRightOffset(ActionMenuView actionMenuView, int defaultOffset);
}
