/*
 * Implements the NearToolbar layout strategy with the fullest styling. applyAttributes sets the
 * divider, minimum height, top padding, background, and title and subtitle colors, and keeps the
 * toolbar that updateMenuPadding reads later. Trailing padding comes from updateMenuPadding, based
 * on menu contents, title centering and direction, while applyMenuPadding does nothing. Once the
 * ActionMenuView has a nonzero left edge, the inset and offset hooks use its laid-out edges,
 * widened by 24dp when the first action item has no icon. Content is kept at least 18dp from both
 * toolbar edges.
 */
package com.oplus.nearx.uikit.internal.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import com.oplus.nearx.uikit.utils.NearKitUtils;

import com.oplus.nearx.uikit.widget.NearToolbar;

import res.DrawableIdsExtKt;

public final class ToolbarLayoutNear implements ToolbarLayoutStrategy {
    /**
     * Set in applyAttributes; updateMenuPadding reads it without a null check, so attributes must
     * be applied first.
     */
    public NearToolbar toolbar;

    public ToolbarLayoutNear() {
    }

    @Override
    public void applyAttributes(NearToolbar toolbar, TypedArray a, AttributeSet attrs) {
        this.toolbar = toolbar;
        Resources resources = toolbar.getResources();
        // Here the divider defaults to shown, the background color to 0, and the divider color to
        // a resource color. All three fields are written on every call, whether or not the
        // attributes are present.
        toolbar.mIsShowDivider = a.getBoolean(R.styleable.NearToolbar_nxShowBottomDivider, true);
        toolbar.mDividerHelper.bgColor = a.getColor(R.styleable.NearToolbar_nxDividerBackgroundColor, 0);
        toolbar.mDividerHelper.color = a.getColor(R.styleable.NearToolbar_nxDividerColor, resources.getColor(R.color.nx_toolbar_divider_color));
        // Margin 0 and height 2 are set before showDivider below, so the divider is shown with
        // these values.
        toolbar.setDividerMargin(0);
        toolbar.setBottomDividerHeight(2);
        // The minimum height is chosen once, from the subtitle present at this moment. A non-empty
        // subtitle takes the multi minimum height integer, otherwise the plain one. Each integer
        // is read as dp, so 56 at density 3.0 gives 168 px.
        if (toolbar.getSubtitle() != null && toolbar.getSubtitle().length() > 0) {
            toolbar.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) resources.getInteger(R.integer.nx_toolbar_multi_minimum_height_value), resources.getDisplayMetrics()));
        } else {
            toolbar.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) resources.getInteger(R.integer.nx_toolbar_minimum_height_value), resources.getDisplayMetrics()));
        }

        // 42dp cap on button height, the same size setNavButtonMinSize gives the navigation
        // button.
        toolbar.mMaxButtonHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42.0F, resources.getDisplayMetrics());
        // Only the top padding changes, again from an integer resource treated as dp; left, right
        // and bottom keep their current values.
        toolbar.setPadding(toolbar.getPaddingLeft(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) resources.getInteger(R.integer.nx_toolbar_padding_top_value), resources.getDisplayMetrics()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        if (toolbar.mIsShowDivider) {
            toolbar.showDivider();
        }

        Context context = toolbar.getContext();
        // android.R.attr.background
        int[] backgroundAttrs = { 16842964 };
        // Reads the background attribute straight from the layout's attribute set. Any exception
        // from getDrawable is swallowed and leaves background null.
        TypedArray ta = context.obtainStyledAttributes(attrs, backgroundAttrs);
        Drawable background = null;

        try {
            background = ta.getDrawable(0);
        } catch (Exception ignored) {
            ;
        }

        // Without a usable background the toolbar gets a solid ColorDrawable from a resource
        // color. The TypedArray is recycled afterwards on both paths.
        toolbar.setBackground(background == null ? new ColorDrawable(resources.getColor(R.color.nx_toolbar_background)) : background);
        ta.recycle();
        toolbar.setTitleTextColor(resources.getColor(R.color.nx_title_color_theme2));
        toolbar.setSubtitleTextColor(resources.getColor(R.color.nx_summary_color_theme2));
    }

    /**
     * Does nothing; this strategy pads the menu side only in updateMenuPadding.
     */
    @Override
    public void applyMenuPadding(ActionMenuView actionMenuView, int left) {
    }

    @Override
    public void updateMenuPadding(ActionMenuView actionMenuView, boolean isTitleCenterStyle, boolean isRtl) {
        MenuBuilder menu;
        Resources resources = this.toolbar.getResources();
        // Current padding is captured before any setPadding call, so the LTR branches keep the
        // existing left padding. No extra offset is added to any of the values chosen below.
        int top = this.toolbar.getPaddingTop();
        int bottom = this.toolbar.getPaddingBottom();
        int left = this.toolbar.getPaddingLeft();
        // isRtl chooses the side: true sets the left padding and zeroes the right, false
        // keeps the left and sets the right. Checked in order: any overflow items give 15dp when
        // isTitleCenterStyle is set, otherwise 10dp. Otherwise isTitleCenterStyle gives the normal menu padding dimen.
        // Otherwise a last action item with an icon gives 10dp, and any other case 18dp. A null or
        // empty menu gives 20dp.
        if (actionMenuView != null && null != actionMenuView.getMenu() && actionMenuView.getMenu().size() > 0) {
            // Worked case at density 2.0: no overflow items, title not centered, and the last
            // action item is text only, so the 18dp branch sets a trailing padding of 36 px.
            menu = (MenuBuilder) actionMenuView.getMenu();
            if (!menu.getNonActionItems().isEmpty()) {
                if (isTitleCenterStyle) {
                    if (isRtl) {
                        this.toolbar.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0F, resources.getDisplayMetrics()), top, 0, bottom);
                    } else {
                        this.toolbar.setPadding(left, top, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0F, resources.getDisplayMetrics()), bottom);
                    }
                } else if (isRtl) {
                    this.toolbar.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, resources.getDisplayMetrics()), top, 0, bottom);
                } else {
                    this.toolbar.setPadding(left, top, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, resources.getDisplayMetrics()), bottom);
                }
            } else if (isTitleCenterStyle) {
                if (isRtl) {
                    this.toolbar.setPadding(resources.getDimensionPixelOffset(R.dimen.NXtoolbar_normal_menu_padding), top, 0, bottom);
                } else {
                    this.toolbar.setPadding(left, top, resources.getDimensionPixelOffset(R.dimen.NXtoolbar_normal_menu_padding), bottom);
                }
            } else if (menu.getActionItems().size() > 0 && menu.getActionItems().get(menu.getActionItems().size() - 1).getIcon() != null) {
                if (isRtl) {
                    this.toolbar.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, resources.getDisplayMetrics()), top, 0, bottom);
                } else {
                    this.toolbar.setPadding(left, top, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, resources.getDisplayMetrics()), bottom);
                }
            } else if (isRtl) {
                this.toolbar.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18.0F, resources.getDisplayMetrics()), top, 0, bottom);
            } else {
                this.toolbar.setPadding(left, top, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18.0F, resources.getDisplayMetrics()), bottom);
            }
        } else if (isRtl) {
            this.toolbar.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, resources.getDisplayMetrics()), top, 0, bottom);
        } else {
            this.toolbar.setPadding(left, top, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, resources.getDisplayMetrics()), bottom);
        }

    }

    @Override
    public int getLeftInset(ActionMenuView actionMenuView, int left) {
        // Falls back to left when the view is null or its left edge is 0. Otherwise the view's
        // left edge is used, moved 24dp further left when the first action item has no icon: 900
        // at density 3.0 gives 900 - 72 = 828.
        int realLeft = left;
        if (actionMenuView != null && actionMenuView.getLeft() != 0) {
            if (actionMenuView.getMenu() != null && ((MenuBuilder) actionMenuView.getMenu()).getActionItems().size() > 0 && ((MenuBuilder) actionMenuView.getMenu()).getActionItems().get(0).getIcon() == null) {
                realLeft = (int) ((float) actionMenuView.getLeft() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0F, actionMenuView.getResources().getDisplayMetrics()));
            } else {
                realLeft = actionMenuView.getLeft();
            }
        }

        return realLeft;
    }

    @Override
    public int getRightInset(ActionMenuView actionMenuView, int right) {
        // Uses the same left-edge guard as getLeftInset but returns the view's right edge. That
        // edge is pushed 24dp outward for an icon-less first action item, so 1000 at density 3.0
        // gives 1072.
        int realRight = right;
        if (actionMenuView != null && actionMenuView.getLeft() != 0) {
            if (actionMenuView.getMenu() != null && ((MenuBuilder) actionMenuView.getMenu()).getActionItems().size() > 0 && ((MenuBuilder) actionMenuView.getMenu()).getActionItems().get(0).getIcon() == null) {
                realRight = (int) ((float) actionMenuView.getRight() + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0F, actionMenuView.getResources().getDisplayMetrics()));
            } else {
                realRight = actionMenuView.getRight();
            }
        }

        return realRight;
    }

    @Override
    public int getLeftOffset(ActionMenuView actionMenuView, int defaultOffset) {
        // Same computation as getLeftInset, with defaultOffset returned when the view is null or
        // its left edge is 0.
        int result = defaultOffset;
        if (actionMenuView != null && actionMenuView.getLeft() != 0) {
            if (actionMenuView.getMenu() != null && ((MenuBuilder) actionMenuView.getMenu()).getActionItems().size() > 0 && ((MenuBuilder) actionMenuView.getMenu()).getActionItems().get(0).getIcon() == null) {
                result = (int) ((float) actionMenuView.getLeft() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0F, actionMenuView.getResources().getDisplayMetrics()));
            } else {
                result = actionMenuView.getLeft();
            }
        }

        return result;
    }

    @Override
    public int getRightOffset(ActionMenuView actionMenuView, int defaultOffset) {
        // Mirrors getRightInset, returning defaultOffset when the view is null or its left edge is
        // 0.
        int result = defaultOffset;
        if (actionMenuView != null && actionMenuView.getLeft() != 0) {
            if (actionMenuView.getMenu() != null && ((MenuBuilder) actionMenuView.getMenu()).getActionItems().size() > 0 && ((MenuBuilder) actionMenuView.getMenu()).getActionItems().get(0).getIcon() == null) {
                result = (int) ((float) actionMenuView.getRight() + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0F, actionMenuView.getResources().getDisplayMetrics()));
            } else {
                result = actionMenuView.getRight();
            }
        }

        return result;
    }

    @Override
    public int getNavigationOffset() {
        return 0;
    }

    @Override
    public void setOverflowIconStyle(ActionMenuView actionMenuView) {
        // The loaded drawable is tinted again with the theme2 popup window color before it is set,
        // the same color tintNavigationIcon uses.
        Drawable overflowIcon = DrawableIdsExtKt.tintDrawable(actionMenuView.getContext(), R.drawable.nx_ic_more_vert);
        NearKitUtils.tintDrawable(overflowIcon, actionMenuView.getResources().getColor(R.color.nx_toolbar_popup_window_color_theme2));
        actionMenuView.setOverflowIcon(overflowIcon);
    }

    @Override
    public void applyTitleStyle(TextView titleTextView) {
        // setTextSize(float) takes scaled pixels, so the title is 12sp.
        titleTextView.setTextSize(12.0F);
    }

    @Override
    public void tintNavigationIcon(Drawable navIcon, Resources resource) {
        // Leaves the icon untouched when either argument is null.
        if (navIcon != null && resource != null) {
            NearKitUtils.tintDrawable(navIcon, resource.getColor(R.color.nx_toolbar_popup_window_color_theme2));
        }

    }

    @Override
    public void setNavButtonMinSize(ImageButton navButtonView, DisplayMetrics displayMetrics) {
        // 42dp in both directions, which is 126 px at density 3.0.
        int minimumSidePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42.0F, displayMetrics);
        navButtonView.setMinimumWidth(minimumSidePadding);
        navButtonView.setMinimumHeight(minimumSidePadding);
    }

    @Override
    public int computeContentLeft(Context context, int left, int contentInsetLeft) {
        // contentInsetLeft is not used; the floor is always 18dp.
        int minimumTrailingPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18.0F, context.getResources().getDisplayMetrics());
        // At density 3.0 the floor is 54, so left 20 becomes 54 while left 100 stays 100.
        return Math.max(left, minimumTrailingPadding);
    }

    @Override
    public int computeContentRight(Context context, int right, int width, int paddingRight, int contentInsetRight) {
        int minimumTrailingPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18.0F, context.getResources().getDisplayMetrics());
        // paddingRight and contentInsetRight are not used. At density 3.0 with width 1080 the cap is
        // 1080 - 54 = 1026.
        return Math.min(right, width - minimumTrailingPadding);
    }

    @Override
    public void setButtonMargin(NearToolbar.LayoutParams layoutParams, DisplayMetrics displayMetrics) {
        // 5dp start margin, 15 px at density 3.0; it sits on the start side, so it follows layout
        // direction.
        int startMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, displayMetrics);
        layoutParams.setMarginStart(startMargin);
    }
}
