/*
 * record ignores context and writes the event's params at the priority in LogConstants.level under
 * the tag Statistics, with ArrayMap printing entries as {key=value}.
 */
package app.stats.recorder;

import android.content.Context;
import android.util.Log;

import app.stats.config.LogConstants;
import app.stats.event.TrackEvent;

/** The recorder used when the statistics provider is missing: each event goes to the log. */
public final class LogTags implements Recorder {
    private static final String TAG = "Statistics";

    @Override
    public void record(Context context, TrackEvent trackEvent) {
        Log.println(LogConstants.level, TAG, "track event " + trackEvent.params);
    }
}
