/*
 * Tints the icon of one menu item with a fixed color when run, and does nothing if the menu is
 * null or the index is at or past the menu's item count.
 */
package com.oplus.nearx.uikit.widget;

import android.view.Menu;

import com.oplus.nearx.uikit.utils.NearKitUtils;

public final class MenuIconRunnable implements Runnable {
    public final int color;
    public final int index;
    public final Menu menu;

    public MenuIconRunnable(Menu menu, int index, int color) {
        this.menu = menu;
        this.index = index;
        this.color = color;
    }

    @Override
    public final void run() {
        Menu menu = this.menu;
        if (menu != null && this.index < menu.size()) {
            NearKitUtils.tintDrawable(this.menu.getItem(this.index).getIcon(), this.color);
        }
    }
}
