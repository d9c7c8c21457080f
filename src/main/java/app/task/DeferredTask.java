/*
 * Bundles a tracker, a context and a kind so the work can be queued as a Runnable. run acts only
 * for kind 1, flushing the tracker with the stored context; any other kind does nothing.
 */
package app.task;

import android.content.Context;

import app.stats.UsageTracker;

/** Work run later on the statistics thread; kind 1 flushes the usage counters. */
public final class DeferredTask implements Runnable {
    public final UsageTracker tracker;
    public final Context context;
    public final int kind;

    public DeferredTask(UsageTracker tracker, Context context, int kind) {
        this.tracker = tracker;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            tracker.flush(context);
        }
    }
}
