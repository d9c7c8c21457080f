/*
 * setRelative records start and end and resolves them to left and right using isRtl as it is at
 * call time; flipping isRtl later doesn't re-resolve.
 */
package helper;

/**
 * The toolbar's content insets: explicit left/right, or relative start/end resolved to left and
 * right by the layout direction (Integer.MIN_VALUE: unset, the explicit side applies).
 */
public class ContentInsets {
    public int left;
    public int right;
    public int start = Integer.MIN_VALUE;
    public int end = Integer.MIN_VALUE;
    public int explicitLeft;
    public int explicitRight;
    public boolean isRtl;
    public boolean isRelative;

    public void setRelative(int start, int end) {
        this.start = start;
        this.end = end;
        isRelative = true;
        // In RTL, start 16 and end 8 give left 8 and right 16; an unset side keeps its previous
        // left or right.
        int leftSide = isRtl ? end : start;
        int rightSide = isRtl ? start : end;
        if (leftSide != Integer.MIN_VALUE) {
            left = leftSide;
        }
        if (rightSide != Integer.MIN_VALUE) {
            right = rightSide;
        }
    }
}
