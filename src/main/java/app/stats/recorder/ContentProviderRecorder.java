/*
 * Writes statistics events into a content provider. record flattens an event's parameters into
 * ContentValues and calls insert, whose boolean result reports whether the write went through
 * without a listed failure.
 */
package app.stats.recorder;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;
import android.util.ArrayMap;

import app.log.DescribableLog;

import app.stats.event.TrackEvent;
import app.stats.log.LogMessage;

import java.util.Map;

public final class ContentProviderRecorder implements Recorder {
    public static boolean insert(Context context, String str, ContentValues contentValues) {
        Uri uri = Uri.parse(str);
        ContentResolver contentResolver = context.getContentResolver();
        if (contentResolver == null) {
            return false;
        }
        // An unstable client means that if the provider's process dies, this process is not taken
        // down with it. A null client means no provider answers for the URI.
        ContentProviderClient client = contentResolver.acquireUnstableContentProviderClient(uri);
        if (client == null) {
            return false;
        }
        boolean success = true;
        try {
            client.insert(uri, contentValues);
        } catch (IllegalArgumentException | IllegalStateException | RemoteException e) {
            DescribableLog.w("ContentProviderRecorder", new LogMessage(e, 1));
            success = false;
        } catch (Throwable th) {
            client.close();
            throw th;
        }
        // The Uri returned by insert is not checked, so true only means no listed exception was
        // thrown.
        client.close();
        return success;
    }

    @Override // app.stats.recorder.Recorder
    public final void record(Context context, TrackEvent trackEvent) {
        ContentValues contentValues = new ContentValues();
        // Iterates over a copy of params. Only String, Integer, Long and Boolean values are
        // carried over, others are dropped silently, and the result of insert is ignored.
        for (Map.Entry entry : new ArrayMap<>(trackEvent.params).entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            if (value instanceof String) {
                contentValues.put(key, (String) value);
            } else if (value instanceof Integer) {
                contentValues.put(key, (Integer) value);
            } else if (value instanceof Long) {
                contentValues.put(key, (Long) value);
            } else if (value instanceof Boolean) {
                contentValues.put(key, (Boolean) value);
            }
        }
        insert(context, "content://com.oplus.statistics.provider/track_event", contentValues);
    }
}
