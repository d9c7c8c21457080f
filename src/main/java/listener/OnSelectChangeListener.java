/*
 * Single callback with no arguments; it carries no detail of the new selection.
 */
package listener;

/** Told that the selected item changed. */
public interface OnSelectChangeListener {
    void onSelectChanged();
}
