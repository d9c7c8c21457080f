/*
 * Immutable pair of float scale factors, one per axis, set once in the constructor.
 */
package value;

/** A horizontal and a vertical scale factor. */
public final class ScaleValue {
    public final float scaleX;
    public final float scaleY;

    public ScaleValue(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
