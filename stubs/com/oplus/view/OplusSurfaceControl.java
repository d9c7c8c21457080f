/*
 * Stand-in for the vendor framework class com.oplus.view.OplusSurfaceControl, which android-all
 * lacks. It captures the first physical display with ScreenCapture.
 */
package com.oplus.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.IBinder;
import android.window.ScreenCapture;

import com.android.server.display.DisplayControl;

public final class OplusSurfaceControl {
    private OplusSurfaceControl() {
    }

    /**
     * The part sourceCrop of the display scaled to width x height and turned back by rotation
     * (a Surface.ROTATION_* value); null when there is no display or the capture fails.
     * maxLayer is kept for the callers: ScreenCapture captures every layer.
     */
    public static Bitmap screenshot(Rect sourceCrop, int width, int height, int maxLayer, int rotation) {
        IBinder token;
        try {
            long[] ids = DisplayControl.getPhysicalDisplayIds();
            token = ids == null || ids.length == 0 ? null : DisplayControl.getPhysicalDisplayToken(ids[0]);
        } catch (LinkageError e) {
            // DisplayControl's natives are linked only where the display service runs
            token = null;
        }
        if (token == null) {
            return null;
        }
        ScreenCapture.ScreenshotHardwareBuffer buffer = ScreenCapture.captureDisplay(
                new ScreenCapture.DisplayCaptureArgs.Builder(token).setSourceCrop(sourceCrop)
                        .setSize(width, height).build());
        Bitmap bitmap = buffer == null ? null : buffer.asBitmap();
        if (bitmap == null || rotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(-90 * rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }
}
