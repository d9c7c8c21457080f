/*
 * A Runnable whose type picks the job. Type 0 parses the File payload with the ParseQueue target's
 * parser and queues the outcome; any other value passes the Context payload to a StatsCallback
 * target. target and payload are cast according to type, so a mismatched pair fails with
 * ClassCastException at run time.
 */
package app.plugin;

import android.content.Context;

import core.LogManager;
import app.stats.StatsCallback;

import java.io.File;

public final class ParseTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object payload;

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ParseQueue queue = (ParseQueue) target;
                File file = (File) payload;
                ParseQueue.ParseResult result = new ParseQueue.ParseResult();
                // Any Throwable from parsing, errors included, is captured in the result instead
                // of escaping the task, so a bad archive still yields a result.
                try {
                    result.scanFile = file;
                    result.parsed = queue.parser.parse(file);
                } catch (Throwable throwable) {
                    result.throwable = throwable;
                }
                // If the thread is interrupted while waiting for queue space, the result is
                // dropped, the interrupt flag is restored, and the thread name is recorded.
                try {
                    queue.results.put(result);
                    return;
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    queue.workerThreadName = Thread.currentThread().getName();
                    LogManager.getLogger().warn("submit interrupted, currentThread is: " + queue.workerThreadName);
                    return;
                }
            default:
                ((StatsCallback) target).accept((Context) payload);
                break;
        }
    }

    public ParseTask(Object target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }
}
