/*
 * Draws a GradientDrawable into its own layer and then erases a rectangle from it, so whatever
 * lies behind shows through the gap. setCutout stores the rectangle and redraws. An empty
 * rectangle means no cutout, and both removeCutout and hasCutout rely on this.
 */
package com.oplus.nearx.uikit.internal.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;

/** The box of a NearEditText in rect mode, with a gap cut out of its outline for the label. */
public class NearCutoutDrawable extends GradientDrawable {
    private final Paint cutoutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cutoutBounds = new RectF();

    public NearCutoutDrawable() {
        cutoutPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        cutoutPaint.setColor(Color.WHITE);
        // DST_OUT clears the layer wherever this paint draws. The fill is opaque, so the gap is
        // cleared fully.
        cutoutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    public boolean hasCutout() {
        return !cutoutBounds.isEmpty();
    }

    public void setCutout(RectF bounds) {
        // The bounds are copied, so the caller may reuse its RectF.
        cutoutBounds.set(bounds);
        invalidateSelf();
    }

    public void removeCutout() {
        setCutout(new RectF());
    }

    @Override
    public void draw(Canvas canvas) {
        // The offscreen layer keeps the erase to this drawable's pixels. Without it, DST_OUT would
        // also cut through what is already on the canvas.
        int layer = canvas.saveLayer(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom, null);
        super.draw(canvas);
        canvas.drawRect(cutoutBounds, cutoutPaint);
        canvas.restoreToCount(layer);
    }
}
