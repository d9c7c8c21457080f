/*
 * Small numeric and point helpers, plus one key-path collection step; floorMod does the wrapping
 * in GraphicsUtils.trimPath.
 */
package app.animation.util;

import android.graphics.PointF;

import java.util.List;

import app.animation.content.ContentModel;
import app.animation.model.KeyPath;

public final class MathUtils {
    public static PointF sharedPoint = new PointF();

    public static PointF addPoints(PointF a, PointF b) {
        return new PointF(a.x + b.x, a.y + b.y);
    }

    /**
     * Appends to accumulator only when keyPath matches the content's name at this depth; otherwise
     * nothing changes.
     */
    public static void collectMatchingKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath, ContentModel content) {
        if (keyPath.matches(content.getName(), depth)) {
            accumulator.add(currentPartialKeyPath.addKey(content.getName()).resolve(content));
        }
    }

    // Floor modulus of the integer parts of both values.
    public static int floorMod(float dividend, float divisor) {
        // Truncation drops fractions: floorMod(-10.7, 100.4) uses -10 and 100, moves quotient 0 to
        // -1 because the signs differ, and returns 90. A divisor smaller than 1 in magnitude
        // truncates to 0 and throws ArithmeticException.
        int x = (int) dividend;
        int y = (int) divisor;
        int quotient = x / y;
        int signs = x ^ y;
        int remainder = x % y;
        return x - (y * ((signs >= 0 || remainder == 0) ? quotient : quotient - 1));
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int clampToByte(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
