/*
 * Adapts menu item views shown in an action bar through ActionMenuViewProxy. Only
 * prepareMenuItemView does real work: for each kind of view it applies a minimum width, a
 * full-height layout with no padding, a ripple background or right padding. The colour hooks do
 * nothing, the adjust hooks return their input, and showOverflowPopup calls the popup's show
 * directly.
 */
package com.oplus.nearx.uikit.internal.widget.menu;

import android.content.res.Resources;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.AppCompatButton;

import com.oplus.nearx.uikit.widget.NearPopupListWindow;

import app.resources2.DimenRes;
import app.resources2.DrawableIds;

public final class ActionBarMenuItemStyleVariant implements ActionMenuViewProxy {

    @Override
    public final void prepareMenuItemView(Resources res, View itemView, MenuBuilder menu, int index, StyleSpan styleSpan, ForegroundColorSpan foregroundColorSpan, boolean iconIsTint) {
        // The button check comes first, so an AppCompatButton never receives the minimum width or
        // the ripple background.
        if (!(itemView instanceof AppCompatButton)) {
            itemView.setMinimumWidth(res.getDimensionPixelSize(DimenRes.nx_actionbar_menu_item_width));
            if (itemView instanceof ActionMenuItemView) {
                // menu.getItem(index) must be a MenuItemImpl or the cast throws
                // ClassCastException; an item with an icon stretches to full height (-1,
                // MATCH_PARENT) and loses its padding.
                if (((MenuItemImpl) menu.getItem(index)).getIcon() != null) {
                    itemView.getLayoutParams().height = -1;
                    itemView.setPadding(0, 0, 0, 0);
                    return;
                }
                // Reached only by ActionMenuItemView items that have no icon.
                itemView.setBackgroundResource(DrawableIds.nx_text_ripple_bg);
                return;
            }
            return;
        }
        // Padding is applied to the right edge alone; the other three sides are set to 0.
        itemView.setPadding(0, 0, res.getDimensionPixelSize(DimenRes.nx_color_actionbar_menu_item_padding), 0);
    }

    @Override
    public final void setIconItemColor(MenuItem item, int iconColor) {
    }

    @Override
    public final void setTextItemColor(MenuItem item, ForegroundColorSpan span) {
    }

    @Override
    public final int adjustItemSpacing(int spacing) {
        return spacing;
    }

    @Override
    public final int adjustLayoutSize(int size, DisplayMetrics metrics) {
        return size;
    }

    @Override
    public final boolean adjustShowIcon(boolean showIcon) {
        return showIcon;
    }

    @Override
    public final void showOverflowPopup(NearPopupListWindow mPopup, View contentView) {
        mPopup.show(contentView);
    }
}
