package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** A drawable by id (see ResourceLoader). */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ResourceLoader.getDrawable(context, resId);
    }
}
