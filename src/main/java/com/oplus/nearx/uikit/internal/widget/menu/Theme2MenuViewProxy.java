/*
 * Implements the theme-2 action menu behaviour with no state of its own: icon visibility, item
 * spacing and layout size come back unchanged, item views are prepared by a theme-1 proxy, and
 * colours are written onto the MenuItem itself. The caller supplies the resources, spans and popup
 * on each call.
 */
package com.oplus.nearx.uikit.internal.widget.menu;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import com.oplus.nearx.uikit.utils.NearKitUtils;

import com.oplus.nearx.uikit.widget.NearPopupListWindow;

/**
 * The theme-2 menu proxy: items laid out as in theme 1, text and icon items take the given
 * colours, and the overflow list opens at the top end of the anchor.
 */
public class Theme2MenuViewProxy implements ActionMenuViewProxy {
    /**
     * Created once per proxy and used only for prepareMenuItemView.
     */
    private final ActionMenuViewProxy theme1 = new Theme1MenuViewProxy();

    @Override
    public boolean adjustShowIcon(boolean icon) {
        return icon;
    }

    @Override
    public int adjustItemSpacing(int spacing) {
        return spacing;
    }

    @Override
    public void prepareMenuItemView(Resources res, View itemView, MenuBuilder menu, int position,
                                    StyleSpan bold, ForegroundColorSpan color, boolean iconIsTint) {
        theme1.prepareMenuItemView(res, itemView, menu, position, bold, color, iconIsTint);
    }

    @Override
    public void setTextItemColor(MenuItem menuItem, ForegroundColorSpan color) {
        if (menuItem == null || menuItem.getTitle() == null || color == null) {
            return;
        }
        // toString drops any spans already on the title, so afterwards the colour span is the only
        // styling left.
        SpannableString title = new SpannableString(menuItem.getTitle().toString());
        // EXCLUSIVE_EXCLUSIVE: text later inserted at either end of the title is not coloured.
        title.setSpan(color, 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        menuItem.setTitle(title);
    }

    @Override
    public void setIconItemColor(MenuItem menuItem, int color) {
        if (menuItem != null && menuItem.getIcon() != null) {
            // mutate gives this icon its own drawable state, so tinting it does not recolour other
            // items that share the same resource.
            menuItem.setIcon(NearKitUtils.tintDrawable(menuItem.getIcon().mutate(), color));
        }
    }

    @Override
    public int adjustLayoutSize(int layoutSize, DisplayMetrics dm) {
        return layoutSize;
    }

    @Override
    public void showOverflowPopup(NearPopupListWindow overflowPopup, View anchorView) {
        overflowPopup.showTopEnd(anchorView);
    }
}
