/*
 * The cache holds contexts weakly, and each manager keeps only a weak reference too, so a cached
 * manager doesn't keep its own key alive.
 */
package helper;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import androidx.appcompat.content.res.AppCompatResources;

/** Loads drawables for one context; toolbars of a context share one (INSTANCE_CACHE). */
public class TintManager {
    public static final WeakHashMap<Context, TintManager> INSTANCE_CACHE = new WeakHashMap<>();

    private final WeakReference<Context> context;

    public TintManager(Context context) {
        this.context = new WeakReference<>(context);
    }

    public static Drawable getDrawable(TintManager manager, int resId) {
        // The context is read at call time; once it has been collected, get() yields null.
        return AppCompatResources.getDrawable(manager.context.get(), resId);
    }
}
