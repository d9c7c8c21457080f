/*
 * Runs queued work in order on one lazily started HandlerThread; postDelay tags a delayed task
 * with a what code that hasMessages can look up.
 */
package com.oplus.statistics.strategy;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/** The one background thread of the statistics code. */
public final class WorkThread {
    private static final class Holder {
        static final WorkThread INSTANCE = new WorkThread();
    }

    private final Handler handler;

    private WorkThread() {
        HandlerThread thread = new HandlerThread("statistics-work");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static WorkThread getInstance() {
        return Holder.INSTANCE;
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    public boolean hasMessages(int what) {
        return handler.hasMessages(what);
    }

    public void postDelay(int what, Runnable task, long delayMillis) {
        // The task becomes the message callback, so the looper runs it; hasMessages sees it only
        // until it is dequeued to run.
        Message message = Message.obtain(handler, task);
        message.what = what;
        handler.sendMessageDelayed(message, delayMillis);
    }
}
