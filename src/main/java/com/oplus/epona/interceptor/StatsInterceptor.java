/*
 * Before passing each call on, records its time in a per-caller window inside the limiter and
 * warns when that count tops limiter.maxRequests. It also posts a usage record to WorkThread when
 * EponaCore has a context.
 */
package com.oplus.epona.interceptor;

import android.content.Context;
import android.os.SystemClock;

import app.log.DescribableLog;

import app.stats.ChattyMessage;
import app.stats.RequestLimiter;
import app.stats.UsageRecordTask;
import app.stats.UsageTracker;
import app.usage.UsageRecord;

import com.oplus.epona.EponaCore;
import com.oplus.epona.Interceptor;
import com.oplus.epona.Request;
import com.oplus.statistics.strategy.WorkThread;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Watches how often each caller calls (a "Chatty" log line when one goes over the limit) and
 * counts every call as a usage record for the statistics provider. The call always goes on.
 */
public final class StatsInterceptor implements Interceptor {
    private static final String TAG = "StatsInterceptor";

    public final RequestLimiter limiter = new RequestLimiter(new RequestLimiter.Builder());
    public final UsageTracker tracker = new UsageTracker();

    @Override
    public void intercept(Chain chain) {
        Request request = chain.request();
        // String.valueOf turns a missing caller into "null", so all unnamed callers share one
        // history.
        String caller = String.valueOf(request.getCallerPackageName());
        long count = countRecent(caller, SystemClock.elapsedRealtime());
        // The test is strictly greater: with maxRequests 10, the eleventh call in the window
        // warns, and so does each later one.
        if (count > limiter.maxRequests) {
            DescribableLog.w(TAG, new ChattyMessage(limiter, caller, count));
        }
        Context context = EponaCore.getContext();
        // Without a context no record is made, but the call still proceeds.
        if (context != null) {
            UsageRecord record = new UsageRecord(caller, request.getComponentName(), request.getActionName());
            WorkThread.getInstance().post(new UsageRecordTask(tracker, context, record));
        }
        chain.proceed();
    }

    /** Adds this request to the caller's history and returns how many fall in the window. */
    private long countRecent(String caller, long now) {
        // The limiter's map and queues are shared by all calls, so they are updated under the
        // limiter's monitor.
        synchronized (limiter) {
            Queue<Long> times = limiter.recentRequests.get(caller);
            if (times == null) {
                times = new ArrayDeque<>();
                limiter.recentRequests.put(caller, times);
            }
            // With windowMillis 1000 and now 5000, a time of 4000 is dropped and 4001 is kept.
            while (!times.isEmpty() && now - times.peek() >= limiter.windowMillis) {
                times.poll();
            }
            times.add(now);
            // The count includes this call, so a caller's first call counts 1.
            return times.size();
        }
    }
}
