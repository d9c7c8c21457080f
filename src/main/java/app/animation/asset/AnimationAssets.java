/*
 * Gathers what an animation drawable needs to load assets: the AssetManager of the View that hosts
 * the callback, font and image maps, a reusable kind-0 key pair and a default font extension.
 * Without a View host it only logs a warning, and assets stays null.
 */
package app.animation.asset;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;

import app.animation.model.TypedPair;
import app.animation.util.Logs;

public final class AnimationAssets {
    public final AssetManager assets;
    public final TypedPair keyPair = new TypedPair(0);
    public final HashMap fonts = new HashMap();
    public final HashMap images = new HashMap();
    public String fontExtension = ".ttf";

    public AnimationAssets(Drawable.Callback callback) {
        if (!(callback instanceof View)) {
            Logs.warn("LottieDrawable must be inside of a view for images to work.");
            this.assets = null;
            return;
        }
        Context context = ((View) callback).getContext();
        this.assets = context.getAssets();
    }
}
