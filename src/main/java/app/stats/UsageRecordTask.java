/*
 * Counts one usage record on a UsageTracker. run keys the record by its source, category and
 * event, then creates or bumps the matching counter in the tracker's entries. It then raises the
 * tracker's pending count and uses that count to choose between an immediate flush and a delayed
 * one.
 */
package app.stats;

import android.content.Context;

import app.task.DeferredTask;
import app.text.MessageFormatter;
import app.usage.UsageRecord;

import com.oplus.statistics.strategy.WorkThread;

public final class UsageRecordTask implements Runnable {
    public final UsageTracker host;

    public final Context context;

    public final UsageRecord record;

    @Override
    public final void run() {
        String source = record.source;
        String category = record.category;
        String event = record.event;
        String key = MessageFormatter.format(source, category, event);
        // Records with the same source, category and event map to one key and so share one
        // counter; a new counter is stored only after its first increment.
        UsageTracker.Counter counter = host.entries.get(key);
        if (counter == null) {
            UsageTracker.Counter created = new UsageTracker.Counter(source, category, event);
            created.count++;
            host.entries.put(key, created);
        } else {
            counter.count++;
        }
        int pending = host.pendingCount + 1;
        host.pendingCount = pending;
        // Flush at once when 100 records are pending; the first pending record schedules a delayed flush.
        if (pending >= 100L) {
            host.flush(context);
        } else if (pending == 1 && !WorkThread.getInstance().hasMessages(1)) {
            // hasMessages(1) stops a second delayed DeferredTask from being queued while one for
            // message 1 is still waiting; the delay of 300000 ms is five minutes.
            WorkThread.getInstance().postDelay(1, new DeferredTask(host, context, 1), 300000L);
        }
    }

    public UsageRecordTask(final UsageTracker tracker, final Context context, final UsageRecord record) {
        host = tracker;
        this.context = context;
        this.record = record;
    }
}
