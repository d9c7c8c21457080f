/*
 * Strategy for delivering one tracking event, given a Context.
 */
package app.stats.recorder;

import android.content.Context;

import app.stats.event.TrackEvent;

public interface Recorder {
    void record(Context context, TrackEvent trackEvent);
}
