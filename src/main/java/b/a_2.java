package b;

import android.content.Context;
import android.graphics.drawable.Drawable;

import compat.ResourceLoader;

/** A drawable by id (see compat.ResourceLoader). */
public final class a_2 {
    private a_2() {
    }

    public static Drawable a(Context context, int resId) {
        return ResourceLoader.getDrawable(context, resId);
    }
}
