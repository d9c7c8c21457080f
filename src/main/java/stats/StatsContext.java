/*
 * Holds the Context that statistics are reported with, beside one process-wide switch, on by
 * default and shared by every instance.
 */
package stats;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/** The context statistics are reported with, and the switch that lets them out. */
public final class StatsContext {
    public static final AtomicBoolean enabled = new AtomicBoolean(true);
    public final Context context;

    public StatsContext(Context context) {
        this.context = context;
    }
}
