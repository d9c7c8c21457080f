package androidx.appcompat.app;

import android.util.TypedValue;
import android.view.View;

import java.util.Objects;

/**
 * Shared helpers: JSON token names and small numeric helpers.
 */
public class e_2 {

    /** The name of a JSON token kind, as JsonReader.peek returns it. */
    public static String r(int token) {
        switch (token) {
            case 1: return "BEGIN_ARRAY";
            case 2: return "END_ARRAY";
            case 3: return "BEGIN_OBJECT";
            case 4: return "END_OBJECT";
            case 5: return "NAME";
            case 6: return "STRING";
            case 7: return "NUMBER";
            case 8: return "BOOLEAN";
            case 9: return "NULL";
            case 10: return "END_DOCUMENT";
            default: return "null";
        }
    }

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
