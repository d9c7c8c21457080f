package androidx.appcompat.app;

import android.util.TypedValue;
import android.view.View;

import java.util.Objects;

/**
 * Shared helpers: small numeric helpers.
 */
public class e_2 {

    /** A dimension in pixels for the view's display metrics. */
    public static float d(View view, String msg, int unit, float value) {
        Objects.requireNonNull(view.getResources(), msg);
        return TypedValue.applyDimension(unit, value, view.getResources().getDisplayMetrics());
    }

    /** Interpolates from b to a at fraction t, offset by d. */
    public static float c(float a, float b, float t, float d) {
        return (a - b) * t + d;
    }
}
