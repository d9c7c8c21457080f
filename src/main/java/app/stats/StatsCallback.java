/*
 * One method taking a Context, so the work can wait until a context exists.
 */
package app.stats;

import android.content.Context;

/** Work that needs the context once it is at hand. */
public interface StatsCallback {
    void accept(Context context);
}
