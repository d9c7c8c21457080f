/*
 * Declares the theme hooks that InnerActionMenuView calls. At construction they adjust icon
 * display and item spacing. During each measure they style every item and apply text and icon
 * colours. For the overflow button they resize it when it is added and show its popup when it is
 * clicked.
 */
package com.oplus.nearx.uikit.internal.widget.menu;

import android.content.res.Resources;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

import com.oplus.nearx.uikit.widget.NearPopupListWindow;

public interface ActionMenuViewProxy {
    boolean adjustShowIcon(boolean icon);

    int adjustItemSpacing(int spacing);

    void prepareMenuItemView(Resources res, View itemView, MenuBuilder menu, int position,
                             StyleSpan bold, ForegroundColorSpan color, boolean iconIsTint);

    void setTextItemColor(MenuItem menuItem, ForegroundColorSpan color);

    void setIconItemColor(MenuItem menuItem, int color);

    int adjustLayoutSize(int layoutSize, DisplayMetrics dm);

    void showOverflowPopup(NearPopupListWindow overflowPopup, View anchorView);
}
