/*
 * Implements the action menu proxy for the default theme by leaving the view's values as they are.
 * Icon display, item spacing and overflow button size are returned unchanged, the text and icon
 * colour hooks do nothing, and the overflow popup is shown directly on its anchor. Its only real
 * work is prepareMenuItemView, which sizes and decorates each item as InnerActionMenuView measures
 * it.
 */
package com.oplus.nearx.uikit.internal.widget.menu;

import android.content.res.Resources;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.AppCompatButton;

import com.oplus.nearx.uikit.widget.NearPopupListWindow;

import app.resources2.DimenRes;
import app.resources2.DrawableIds;

public final class Theme1MenuViewProxy implements ActionMenuViewProxy {
    @Override
    public final boolean adjustShowIcon(boolean icon) {
        return icon;
    }

    @Override
    public final int adjustItemSpacing(int spacing) {
        return spacing;
    }

    @Override
    public final void prepareMenuItemView(Resources res, View itemView, MenuBuilder menu, int position, StyleSpan bold, ForegroundColorSpan color, boolean iconIsTint) {
        // AppCompatButton children only get a right padding of
        // nx_color_actionbar_menu_item_padding. Every other child gets a minimum width, and an
        // ActionMenuItemView is then either stretched to full height with padding cleared (icon
        // items) or given a text ripple background (text-only items).
        if (!(itemView instanceof AppCompatButton)) {
            itemView.setMinimumWidth(res.getDimensionPixelSize(DimenRes.nx_actionbar_menu_item_width));

            if (itemView instanceof ActionMenuItemView) {
                // The child's position is used as the menu item index, and the cast relies on the
                // builder returning MenuItemImpl instances.
                MenuItemImpl menuItem = (MenuItemImpl) menu.getItem(position);
                if (menuItem.getIcon() != null) {
                    itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    itemView.setPadding(0, 0, 0, 0);
                } else {
                    itemView.setBackgroundResource(DrawableIds.nx_text_ripple_bg);
                }
            }
        } else {
            itemView.setPadding(0, 0, res.getDimensionPixelSize(DimenRes.nx_color_actionbar_menu_item_padding), 0);
        }

    }

    @Override
    public final void setTextItemColor(MenuItem menuItem, ForegroundColorSpan color) {
    }

    @Override
    public final void setIconItemColor(MenuItem menuItem, int color) {
    }

    @Override
    public final int adjustLayoutSize(int layoutSize, DisplayMetrics dm) {
        return layoutSize;
    }

    @Override
    public final void showOverflowPopup(NearPopupListWindow overflowPopup, View anchorView) {
        overflowPopup.show(anchorView);
    }
}
