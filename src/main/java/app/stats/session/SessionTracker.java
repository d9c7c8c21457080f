/*
 * Decides whether the app is continuing its previous session or starting a new one, using the last
 * exit time and session id kept in MemoryStore. refreshSession loads the exit time, then either
 * reuses the stored id or generates and stores a fresh UUID.
 */
package app.stats.session;

import android.text.TextUtils;

import app.log.DescribableLog;

import app.stats.pref.MemoryStore;
import app.stats.pref.PreferenceReadException;

import java.util.UUID;

public final class SessionTracker {

    public static final class SessionTrackerHolder {
        public static final SessionTracker instance = new SessionTracker();
    }

    public long exitTime = 0;
    public String sessionId = null;

    public final void refreshSession() {
        // The store is consulted only while exitTime is still 0. A missing or unparsable value
        // leaves it at 0, so the next call reads the store again.
        if (this.exitTime == 0) {
            String storedExitTime = (String) MemoryStore.instance.store.get("AppExitTime");
            long parsedExitTime = 0;
            if (!TextUtils.isEmpty(storedExitTime)) {
                try {
                    parsedExitTime = Long.parseLong(storedExitTime);
                } catch (NumberFormatException e) {
                    DescribableLog.w("MemoryPreference", new PreferenceReadException(storedExitTime, e));
                }
            }
            this.exitTime = parsedExitTime;
        }
        // the previous session continues if the app exited less than 30 seconds ago
        long elapsed = System.currentTimeMillis() - this.exitTime;
        boolean withinSession = true;
        // Worked cases: an exit 10,000 ms ago gives elapsed 10000, inside the window, so the
        // stored id is reused. An exitTime of 0 makes elapsed the whole epoch time, and a clock
        // set earlier than the exit makes it negative; both start a new session.
        if (elapsed <= 0 || elapsed >= 30000) {
            withinSession = false;
        }
        if (!withinSession) {
            String uuid = UUID.randomUUID().toString();
            this.sessionId = uuid;
            MemoryStore.instance.store.put("AppSessionId", uuid);
            return;
        }
        // When the session is reused but no id is stored, sessionId becomes an empty string rather
        // than null.
        String storedSessionId = (String) MemoryStore.instance.store.get("AppSessionId");
        if (TextUtils.isEmpty(storedSessionId)) {
            storedSessionId = "";
        }
        this.sessionId = storedSessionId;
    }
}
