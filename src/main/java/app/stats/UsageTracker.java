/*
 * Keeps one Counter per key in entries, with pendingCount raised by callers. flush turns each
 * Counter into a TrackEvent with source, category, event and count columns and hands it to the
 * selected recorder. It then empties the map and resets pendingCount, so each count is written
 * once.
 */
package app.stats;

import android.content.Context;

import app.stats.event.TrackEvent;
import app.stats.recorder.RecorderSelector;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts usage records by source, category and event, and writes the counts as track events when
 * flushed. Used on the statistics thread only.
 */
public final class UsageTracker {
    public final Map<String, Counter> entries = new HashMap<>();
    public int pendingCount;

    public static class Counter {
        public final String source;
        public final String category;
        public final String event;
        public long count;

        public Counter(String source, String category, String event) {
            this.source = source;
            this.category = category;
            this.event = event;
        }
    }

    public void flush(Context context) {
        for (Counter counter : entries.values()) {
            TrackEvent trackEvent = new TrackEvent();
            trackEvent.params.put("source", counter.source);
            trackEvent.params.put("category", counter.category);
            trackEvent.params.put("event", counter.event);
            trackEvent.params.put("count", counter.count);
            RecorderSelector.RecorderHolder.instance.record(context, trackEvent);
        }
        // Clearing after the loop, not inside it, avoids changing the map while its values are
        // iterated, which HashMap rejects with ConcurrentModificationException.
        entries.clear();
        pendingCount = 0;
    }
}
