/*
 * Chooses a Recorder on first use and delegates every event to it; the shared instance lives in
 * RecorderHolder.
 */
package app.stats.recorder;

import android.content.ContentValues;
import android.content.Context;

import app.log.DescribableLog;

import app.stats.config.LogConstants;
import app.stats.event.TrackEvent;
import app.stats.log.LogMessages;

public final class RecorderSelector implements Recorder {
    public Recorder recorder;

    public static final class RecorderHolder {
        public static RecorderSelector instance = new RecorderSelector();
    }

    @Override // app.stats.recorder.Recorder
    public final void record(Context context, TrackEvent trackEvent) {
        // The first call probes the support endpoint with a throwaway insert. Success selects
        // ContentProviderRecorder; failure logs a warning and selects LogTags. The choice is
        // cached in recorder, so later calls skip the probe.
        if (this.recorder == null) {
            int level = LogConstants.level;
            // probe whether the statistics provider is available
            ContentValues contentValues = new ContentValues();
            contentValues.put("", "");
            boolean insert = ContentProviderRecorder.insert(context, "content://com.oplus.statistics.provider/support", contentValues);
            if (!insert) {
                DescribableLog.w("ContentProviderRecorder", LogMessages.errorMessage);
            }
            if (insert) {
                this.recorder = new ContentProviderRecorder();
            } else {
                this.recorder = new LogTags();
            }
        }
        this.recorder.record(context, trackEvent);
    }
}
