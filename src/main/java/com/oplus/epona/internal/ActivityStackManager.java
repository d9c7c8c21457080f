/*
 * Records every activity this process creates, oldest first, once lifecycleCallbacks is registered
 * with the Application. Creation appends a weak reference and destruction removes it, so the list
 * never keeps an activity in memory. Both updates lock the list itself.
 */
package com.oplus.epona.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** Keeps the activities of this process in the order they were created. */
public class ActivityStackManager {
    /**
     * Readers must lock this list the way the callbacks do. An entry can read null once its
     * activity has been garbage-collected.
     */
    public final List<WeakReference<Activity>> activities = new ArrayList<>();

    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            synchronized (activities) {
                activities.add(new WeakReference<>(activity));
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (activities) {
                // Also drops references the collector has already cleared, so stale entries go
                // away on every destroy, even for an activity that was never added here.
                activities.removeIf(ref -> ref.get() == null || ref.get() == activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    };
}
