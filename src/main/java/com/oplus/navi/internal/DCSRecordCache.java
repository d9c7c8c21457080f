/*
 * Keeps one statistics map per plugin action and reports those maps from a dedicated background
 * thread. Callers put maps into records and, using lastFlushTime, decide when to send a message to
 * flushHandler. That handler ignores the message contents, reports each stored map as a
 * "navi_load"/"load_result" event when stats are enabled, and then clears records.
 */
package com.oplus.navi.internal;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import stats.StatsContext;
import stats.StatsContextProvider;
import stats.report.StatsReporter;

public final class DCSRecordCache {
    /**
     * Created lazily by PluginCache's handler with double-checked locking; volatile makes the
     * constructed instance visible to other threads.
     */
    public static volatile DCSRecordCache instance; // 单例引用
    /**
     * Keyed by action name, each value a Map of string statistics.
     */
    public final ConcurrentHashMap records = new ConcurrentHashMap();
    /**
     * Starts at construction, so the first flush interval is measured from the moment the cache is
     * created.
     */
    public long lastFlushTime = System.currentTimeMillis();
    public final Handler flushHandler;

    @SuppressLint("WrongConstant")
    public DCSRecordCache() {
        // Each instance starts its own looper thread, and nothing here ever stops it.
        HandlerThread sendDCSHandlerThread = new HandlerThread("sendDCSMsgsThread");
        sendDCSHandlerThread.start();
        final Looper handlerLooper = sendDCSHandlerThread.getLooper();
        this.flushHandler =
                new Handler(handlerLooper) {
                    @Override
                    public void handleMessage(Message msg) {
                        ConcurrentHashMap concurrentHashMap = DCSRecordCache.this.records;
                        synchronized (concurrentHashMap) {
                            Iterator it =
                                    DCSRecordCache.this.records.values().iterator();
                            while (it.hasNext()) {
                                Map map = (Map) it.next();
                                StatsContext statsContext =
                                        StatsContextProvider.get();
                                // A missing stats context throws here, ending the handler before
                                // clear() runs, so the stored records stay in place.
                                Objects.requireNonNull(statsContext);
                                // When stats are disabled, the maps are still cleared below, so
                                // they are dropped without being reported.
                                if (StatsContext.enabled.get()) {
                                    StatsReporter.report(
                                            statsContext.context, "navi_load", "load_result", map);
                                }
                            }
                            DCSRecordCache.this.records.clear();
                        }
                    }
                };
    }
}
