/*
 * params holds the event's columns by name; ArrayMap keeps small maps compact.
 */
package app.stats.event;

import android.util.ArrayMap;

/** One event for the statistics provider: its columns by name. */
public final class TrackEvent {
    public final ArrayMap<String, Object> params = new ArrayMap<>();
}
