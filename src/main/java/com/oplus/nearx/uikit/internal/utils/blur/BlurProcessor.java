/*
 * blur copies the source's pixels into an int array and runs boxBlur along rows into a temporary
 * array, then down columns back into the first array. It writes the result into a bitmap taken
 * from the size cache. Because that bitmap is reused, a later blur of the same size overwrites a
 * bitmap already returned, so callers that keep a result must copy it.
 */
package com.oplus.nearx.uikit.internal.utils.blur;

import android.graphics.Bitmap;
import android.util.SparseArray;

/**
 * Blurs bitmaps with a two-pass box blur (rows, then columns). The output bitmaps are kept per
 * size in {@link #bitmapCache} and reused; {@link #blurredBitmap} is the last result. One shared
 * instance; the app bar drops it with its resources.
 */
public final class BlurProcessor {
    public static BlurProcessor instance;
    public Bitmap blurredBitmap;
    public SparseArray<Bitmap> bitmapCache = new SparseArray<>();

    /**
     * Creates the shared instance lazily; synchronized so that two first calls cannot create two
     * instances.
     */
    public static synchronized BlurProcessor getInstance() {
        if (instance == null) {
            instance = new BlurProcessor();
        }
        return instance;
    }

    /** The blurred copy of {@code source}; null when the source is recycled. */
    public synchronized Bitmap blur(Bitmap source, int radius) {
        // A null source also yields null, and nothing is cached.
        if (source == null || source.isRecycled()) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        // Recreated here whenever the public field holds null.
        if (bitmapCache == null) {
            bitmapCache = new SparseArray<>();
        }
        // Packs width above height in one int: for example, 100x50 gives 6553600 + 50 = 6553650.
        // Keys stay distinct while both sides are below 65536.
        int key = width << 16 | height;
        Bitmap out = bitmapCache.get(key);
        if (out == null || out.isRecycled()) {
            out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmapCache.put(key, out);
        }
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] temp = new int[pixels.length];
        boxBlur(pixels, temp, width, height, 1, width, radius);
        // Swapping length with lines and the two steps makes the same loop walk columns: a step of
        // width moves down one row.
        boxBlur(temp, pixels, height, width, width, 1, radius);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        blurredBitmap = out;
        return out;
    }

    /**
     * Averages each pixel with up to {@code radius} neighbours on both sides along one direction:
     * {@code lines} lines of {@code length} pixels, {@code step} apart within a line and
     * {@code lineStep} apart between lines. Edges average over the pixels that exist.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int step, int lineStep, int radius) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int from = Math.max(0, i - radius);
                int to = Math.min(length - 1, i + radius);
                int a = 0, r = 0, g = 0, b = 0;
                for (int j = from; j <= to; j++) {
                    int c = in[base + j * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                }
                // Edge windows are shorter: with radius 2, pixel 0 averages pixels 0 to 2, so n is
                // 3. Integer division truncates each channel, so averages only round down.
                int n = to - from + 1;
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
