/*
 * Static graphics helpers for path trimming, matrix scale, display density, bitmap resizing and
 * quiet closing. trimPath and getMatrixScale take their scratch objects from per-thread fields, so
 * calls on one thread reuse them and no two threads share one. trimPath turns fractions into
 * lengths and wraps them with MathUtils.floorMod before cutting segments.
 */
package app.animation.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.Closeable;

public final class GraphicsUtils {
    public static final PathMeasureLocal threadPathMeasure  = new PathMeasureLocal();

    /**
     * trimPath builds its result here, and builds any wrapped-around piece in threadSegmentPath,
     * before copying the result back.
     */
    public static final ThreadLocal threadPath = new ThreadLocal() {

        @Override
        public final Object initialValue() {
            return new Path();
        }
    };

    public static final ThreadLocal threadSegmentPath = new ThreadLocal() {

        @Override
        public final Object initialValue() {
            return new Path();
        }

    };

    /**
     * About 0.7071, so the vector (HALF_SQRT2, HALF_SQRT2) has length 1.
     */
    public static final float HALF_SQRT2 = (float) (Math.sqrt(2.0D) / 2D);

    public static float density = -1F;

    public static final ThreadLocal<float[]> threadFloats = new ThreadLocal() {

        @Override
        public final Object initialValue() {
            return new float[4];
        }

    };

    // Trims the path to the given start/end fractions, shifted by offset and wrapped around its length.
    public static void trimPath(Path path, float f, float f1, float f2)
    {
        Object pathMeasure = threadPathMeasure.get();
        Object trimmedPath = (Path)threadPath.get();
        Object segmentPath = (Path)threadSegmentPath.get();

        ((PathMeasure) (pathMeasure)).setPath(path, false);
        float f3 = ((PathMeasure) (pathMeasure)).getLength();
        if(f == 1F && f1 == 0F)
        {
            TraceSections.endSection();
            return;
        }
        // Paths under one unit long, and ranges within 0.01 of the full length, are left
        // unchanged.
        if(f3 < 1F || Math.abs((f1 - f) - 1F) < 0.01D)
        {
            TraceSections.endSection();
            return;
        }
        f = f3 * f;
        f1 *= f3;
        // Example: length 100, start 0.2, end 0.5 and offset 0.7 give f4 = 90 and f5 = 120.
        float f4 = Math.min(f, f1) + f2 * f3;
        float f5 = Math.max(f, f1) + f2 * f3;
        float f6 = f4;
        f = f5;
        if(f4 >= f3)
        {
            f6 = f4;
            f = f5;
            if(f5 >= f3)
            {
                f6 = MathUtils.floorMod(f4, f3);
                f = MathUtils.floorMod(f5, f3);
            }
        }
        f1 = f6;
        // Negative offsets give negative positions: start 0.1, end 0.3 and offset -0.2 give -10,
        // which is wrapped here to 90.
        if(f6 < 0.0F)
        {
            f1 = MathUtils.floorMod(f6, f3);
        }
        f5 = f;
        if(f < 0.0F)
        {
            f5 = MathUtils.floorMod(f, f3);
        }
        if(f1 == f5)
        {
            path.reset();
            TraceSections.endSection();
            return;
        }
        // When the start is at or past the end, it moves back one length, so 90 to 10 becomes -10
        // to 10.
        if(f1 >= f5)
            f1 -= f3;
        ((Path) (trimmedPath)).reset();
        ((PathMeasure) (pathMeasure)).getSegment(f1, f5, ((Path) (trimmedPath)), true);
        // getSegment pins distances to 0..length, so the piece that crosses the path's end is
        // added separately: 0 to 20 in the first example, 90 to 100 in the second.
        if(f5 > f3)
        {
            ((Path) (segmentPath)).reset();
            ((PathMeasure) (pathMeasure)).getSegment(0.0F, f5 % f3, ((Path) (segmentPath)), true);
            ((Path) (trimmedPath)).addPath(((Path) (segmentPath)));
        } else
        if(f1 < 0.0F)
        {
            ((Path) (segmentPath)).reset();
            ((PathMeasure) (pathMeasure)).getSegment(f1 + f3, f3, ((Path) (segmentPath)), true);
            ((Path) (trimmedPath)).addPath(((Path) (segmentPath)));
        }
        path.set(((Path) (trimmedPath)));
        TraceSections.endSection();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception ignored) {
            }
        }
    }

    public static float getDensity() {
        if (density == -1.0f) {
            density = Resources.getSystem().getDisplayMetrics().density;
        }
        return density;
    }

    public static float getMatrixScale(Matrix matrix) {
        float[] floats = threadFloats.get();
        float f = HALF_SQRT2;
        floats[0] = 0.0f;
        floats[1] = 0.0f;
        floats[2] = f;
        floats[3] = f;
        // Maps the origin and a unit diagonal, so translation cancels out. A uniform scale of 2
        // gives 2, and scales sx and sy give sqrt((sx² + sy²) / 2).
        matrix.mapPoints(floats);
        return (float) Math.hypot(floats[2] - floats[0], floats[3] - floats[1]);
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        // Otherwise the input is recycled, so callers must keep only the returned bitmap.
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        bitmap.recycle();
        return scaledBitmap;
    }
}
