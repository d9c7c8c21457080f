/*
 * Gives each thread its own lazily created PathMeasure, used by GraphicsUtils.trimPath.
 */
package app.animation.util;

import android.graphics.PathMeasure;

public final class PathMeasureLocal extends ThreadLocal<PathMeasure> {
    @Override
    public final PathMeasure initialValue() {
        return new PathMeasure();
    }
}
