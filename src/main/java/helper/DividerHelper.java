/*
 * Holds the divider's drawing state; setVisible flips isShowing and schedules a redraw only when
 * the value changes, so repeated calls with the same value cost nothing.
 */
package helper;

import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;

/**
 * The toolbar's bottom divider: a line in color over a full-width strip in bgColor, whose height
 * shrinks from maxHeight to minHeight and whose ends close in by margin as ratio goes 1 to 0.
 */
public class DividerHelper {
    public static final int DEFAULT_BACKGROUND_COLOR = 0;
    public static final int DEFAULT_DIVIDER_COLOR = 0x1F000000;

    public final View view;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Point startPoint = new Point();
    public final Point endPoint = new Point();
    public float ratio;
    public int minHeight;
    public int maxHeight;
    public int dividerHeight;
    public int margin;
    public int bgColor = DEFAULT_BACKGROUND_COLOR;
    public int color = DEFAULT_DIVIDER_COLOR;
    public boolean isShowing;

    public DividerHelper(View view) {
        this.view = view;
        // Both heights start at one dp rounded to pixels, so density 2.75 gives 3 px, and
        // dividerHeight starts at the maximum.
        float density = view.getResources().getDisplayMetrics().density;
        minHeight = Math.round(density);
        maxHeight = Math.round(density);
        dividerHeight = maxHeight;
    }

    public void setVisible(boolean visible) {
        if (isShowing != visible) {
            isShowing = visible;
            // postInvalidate may be called from any thread, unlike invalidate.
            view.postInvalidate();
        }
    }
}
