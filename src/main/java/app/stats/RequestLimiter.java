/*
 * Holds a request limit and window copied from a Builder, plus an LruCache that keeps queues of
 * Long values for at most 100 string keys.
 */
package app.stats;

import android.util.LruCache;

import java.util.Queue;

public final class RequestLimiter {
    public static final class Builder {
        /**
         * Math.max against zero leaves the fixed defaults unchanged, always 120 requests and
         * 120000 ms.
         */
        public final int maxRequests = Math.max(120, 0);

        public final long windowMillis = Math.max(120000L, 0L);
    }

    public final int maxRequests;

    public final long windowMillis;

    public final LruCache<String, Queue<Long>> recentRequests;

    public RequestLimiter(Builder builder) {
        maxRequests = builder.maxRequests;
        windowMillis = builder.windowMillis;
        recentRequests = new LruCache<>(100);
    }
}
