/*
 * Tracks the image assets of an animation and lets decoded bitmaps be attached to them by key. The
 * constructor normalises the folder path, and it keeps the given asset map, delegate and context
 * only when the callback is a View.
 */
package app.animation.asset;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

import java.util.HashMap;
import java.util.Map;

import app.animation.util.Logs;

public final class ImageAssetManager {
    /**
     * The lock is static, so every instance synchronizes its bitmap writes on the same object.
     */
    public static final Object bitmapLock = new Object();
    public String imageFolder;
    public final Map<String, LottieImageAsset> imageAssets;
    public ImageAssetDelegate delegate;
    public final Context context;

    public ImageAssetManager(Drawable.Callback view, String imageAssetsFolder, ImageAssetDelegate delegate, Map<String, LottieImageAsset> images) {
        this.imageFolder = imageAssetsFolder;
        // A missing trailing slash is appended, so "images" becomes "images/"; a null or empty
        // folder is left as it is.
        if (!TextUtils.isEmpty(imageFolder) && imageFolder.charAt(imageFolder.length() - 1) != '/') {
            imageFolder = imageFolder + '/';
        }
        if (!(view instanceof View)) {
            Logs.warn("LottieDrawable must be inside of a view for images to work.");
            this.imageAssets = new HashMap();
            this.context = null;
            return;
        }
        this.context = ((View) view).getContext();
        this.imageAssets = images;
        this.delegate = delegate;
    }

    public final Bitmap putBitmap(String key, Bitmap bitmap) {
        synchronized (bitmapLock) {
            // The key must already name an asset in imageAssets; the bitmap passed in is returned
            // unchanged.
            imageAssets.get(key).setBitmap(bitmap);
            return bitmap;
        }
    }
}
