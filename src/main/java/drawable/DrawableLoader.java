package drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

import compat.ResourceLoader;

/** A drawable by id (see compat.ResourceLoader). */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Drawable load(Context context, int resId) {
        return ResourceLoader.getDrawable(context, resId);
    }
}
