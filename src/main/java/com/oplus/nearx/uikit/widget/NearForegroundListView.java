/*
 * A ListView that, after its normal drawing, makes one extra drawText call with a single space at
 * the origin, using a default Paint. Each constructor creates the Paint once and onDraw reuses it,
 * so no Paint is allocated per frame.
 */
package com.oplus.nearx.uikit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ListView;

public class NearForegroundListView extends ListView {

    private Paint mPaint;

    public NearForegroundListView(Context context) {
        super(context);
        this.mPaint = new Paint();
    }

    public NearForegroundListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mPaint = new Paint();
    }

    public NearForegroundListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mPaint = new Paint();
    }

    @Override // android.widget.ListView, android.widget.AbsListView, android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws a blank string at the origin; nothing visible is rendered.
        canvas.drawText(" ", 0.0f, 0.0f, this.mPaint);
    }
}
