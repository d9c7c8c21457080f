/*
 * Supplies NearToolbar styling and layout rules. applyAttributes stores the toolbar and copies
 * divider settings onto it, and applyMenuPadding later pads that stored toolbar, so
 * applyAttributes has to run first. The other methods set fixed dp sizes converted with the given
 * display metrics, return insets and offsets unchanged, clamp content edges, or tint and replace
 * icons. The title and menu-padding update hooks do nothing.
 */
package com.oplus.nearx.uikit.internal.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import com.oplus.nearx.uikit.utils.NearKitUtils;
import androidx.core.view.ViewCompat;

import com.oplus.nearx.uikit.widget.NearToolbar;

import androidx.appcompat.content.res.AppCompatResources;
import helper.DividerHelper;
import res.ColorIds;
import res.DimenIds;
import res.DrawableIds;
import res.NearToolbarStyleable;

/** Styling handler for the NearToolbar component. */
public final class NearToolbarStyleHandler implements ToolbarLayoutStrategy {
	/**
	 * Assigned only in applyAttributes and null before it.
	 */
	public NearToolbar toolbar;

	@Override
	public void applyAttributes(NearToolbar nearToolbar, TypedArray typedArray, AttributeSet attrs) {
		this.toolbar = nearToolbar;
		// The divider stays hidden unless nxShowBottomDivider is true.
		this.toolbar.mIsShowDivider = typedArray.getBoolean(NearToolbarStyleable.NearToolbar_nxShowBottomDivider, false);

		int backgroundColor = NearToolbarStyleable.NearToolbar_nxDividerBackgroundColor;
		// Colors are written only when their attribute is present, so DividerHelper keeps its
		// current values otherwise; the default passed to getColor is therefore never returned.
		if (typedArray.hasValue(backgroundColor)) {
			this.toolbar.mDividerHelper
					.bgColor = typedArray.getColor(backgroundColor, DividerHelper.DEFAULT_BACKGROUND_COLOR);
		}

		int dividerColor = NearToolbarStyleable.NearToolbar_nxDividerColor;
		if (typedArray.hasValue(dividerColor)) {
			this.toolbar.mDividerHelper
					.color = typedArray.getColor(dividerColor, DividerHelper.DEFAULT_DIVIDER_COLOR);
		}
	}

	@Override
	public void applyTitleStyle(TextView textView) {
	}

	@Override
	public void updateMenuPadding(ActionMenuView menu, boolean isTitleCenterStyle, boolean isRtl) {
	}

	@Override
	public void setNavButtonMinSize(ImageButton imageButton, DisplayMetrics displayMetrics) {
		// Only the minimum width changes: 28dp, e.g. 84px at density 3.
		imageButton.setMinimumWidth(
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28.0F, displayMetrics));
	}

	@Override
	public int computeContentRight(Context context, int right, int width, int paddingRight, int contentInsetRight) {
		// Can go negative when paddingRight and contentInsetRight exceed width, e.g. right 500,
		// width 400, paddingRight 50, contentInsetRight 100 gives min(500, 250) = 250.
		return Math.min(right, width - paddingRight - contentInsetRight);
	}

	@Override
	public void applyMenuPadding(ActionMenuView menu, int width) {
		// RTL puts the extra padding on the left and zeroes the right; LTR puts it on the right
		// and keeps the current left.
		boolean isRtl = ViewCompat.getLayoutDirection(this.toolbar) == ViewCompat.LAYOUT_DIRECTION_RTL;
		MenuBuilder menuBuilder = (MenuBuilder) menu.getMenu();
		int padding;

		// The gap added to the menu width depends on the menu: 9dp when there are overflow items,
		// a dimension resource when the last action item has no icon, otherwise 13dp, which also
		// covers an empty menu. E.g. LTR, width 120px, density 3 and overflow items give right
		// padding 120 + 27 = 147px.
		if (!menuBuilder.getNonActionItems().isEmpty()) {
			if (isRtl) {
				padding = (int) TypedValue
						.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9.0F, toolbar.getResources().getDisplayMetrics());
				// In RTL the right padding is forced to zero, so any earlier right padding is
				// dropped.
				this.toolbar.setPadding(width + padding, this.toolbar.getPaddingTop(), 0,
						this.toolbar.getPaddingBottom());
			} else {
				padding = (int) TypedValue
						.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9.0F, toolbar.getResources().getDisplayMetrics());
				this.toolbar.setPadding(this.toolbar.getPaddingLeft(), this.toolbar.getPaddingTop(), width + padding,
						this.toolbar.getPaddingBottom());
			}
		} else if ((!menuBuilder.getActionItems().isEmpty())
				&& menuBuilder.getActionItems().get(menuBuilder.getActionItems().size() - 1).getIcon()
				== null) {
			if (isRtl) {
				padding = this.toolbar.getResources().getDimensionPixelOffset(DimenIds.NXtoolbar_normal_menu_padding);
				this.toolbar.setPadding(width + padding, this.toolbar.getPaddingTop(), 0,
						this.toolbar.getPaddingBottom());
			} else {
				padding = this.toolbar.getResources().getDimensionPixelOffset(DimenIds.NXtoolbar_normal_menu_padding);
				this.toolbar.setPadding(this.toolbar.getPaddingLeft(), this.toolbar.getPaddingTop(), width + padding,
						this.toolbar.getPaddingBottom());
			}
		} else if (isRtl) {
			padding = (int) TypedValue
					.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13.0F, toolbar.getResources().getDisplayMetrics());
			this.toolbar.setPadding(width + padding, this.toolbar.getPaddingTop(), 0, this.toolbar.getPaddingBottom());
		} else {
			padding = (int) TypedValue
					.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13.0F, toolbar.getResources().getDisplayMetrics());
			this.toolbar.setPadding(this.toolbar.getPaddingLeft(), this.toolbar.getPaddingTop(), width + padding,
					this.toolbar.getPaddingBottom());
		}
	}

	@Override
	public void setOverflowIconStyle(ActionMenuView menu) {
		// The overflow icon is always this one drawable.
		menu.setOverflowIcon(AppCompatResources.getDrawable(menu.getContext(), DrawableIds.nx_color_menu_ic_more));
	}

	/**
	 * Each of the four inset and offset getters returns its input unchanged.
	 */
	@Override
	public int getLeftInset(ActionMenuView menu, int startInset) {
		return startInset;
	}

	@Override
	public int getRightInset(ActionMenuView menu, int endInset) {
		return endInset;
	}

	@Override
	public int getLeftOffset(ActionMenuView menu, int startInset) {
		return startInset;
	}

	@Override
	public int getRightOffset(ActionMenuView menu, int endInset) {
		return endInset;
	}

	@Override
	public int getNavigationOffset() {
		// Returned as is, with no density conversion.
		return -4;
	}

	@Override
	public int computeContentLeft(Context context, int left, int contentInsetLeft) {
		// The larger of the two wins, so the result is never below left.
		return Math.max(left, contentInsetLeft);
	}

	@Override
	public void tintNavigationIcon(Drawable drawable, Resources resources) {
		// A null drawable or null resources leaves the icon untouched.
		if (drawable != null && resources != null) {
			NearKitUtils.tintDrawable(drawable, resources.getColor(ColorIds.nx_toolbar_navigation_color));
		}
	}

	@Override
	public void setButtonMargin(NearToolbar.LayoutParams layoutParams, DisplayMetrics displayMetrics) {
		// Only the start margin is set, to 18dp; other margins keep their values.
		layoutParams.setMarginStart(
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18.0F, displayMetrics));
	}
}
