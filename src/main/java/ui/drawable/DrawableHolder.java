/*
 * Mutable box for a single Drawable, which stays null until assigned.
 */
package ui.drawable;

import android.graphics.drawable.Drawable;

public final class DrawableHolder {
    public Drawable drawable;
    public DrawableHolder() {
    }
}
