/*
 * Single callback that receives the index of the row the finger left.
 */
package listener;

/** Told the row a finger was lifted on. */
public interface OnFingerUpListener {
    void onUpEvent(int index);
}
