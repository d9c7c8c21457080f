/*
 * Packs a log tag, an event id and any extra values into one TrackEvent's params, then hands it
 * with the context to the recorder held by RecorderSelector.
 */
package stats.report;

import android.content.Context;

import java.util.Map;

import app.stats.event.TrackEvent;
import app.stats.recorder.RecorderSelector;

/** Sends one statistics event, its values as columns, to the app's recorder. */
public final class StatsReporter {
    public static void report(Context context, String logTag, String eventId, Map<String, String> values) {
        TrackEvent trackEvent = new TrackEvent();
        trackEvent.params.put("logTag", logTag);
        trackEvent.params.put("eventID", eventId);
        // Copied last, so a values key named logTag or eventID replaces the entry set above.
        trackEvent.params.putAll(values);
        RecorderSelector.RecorderHolder.instance.record(context, trackEvent);
    }
}
