/*
 * Stand-in for the vendor framework class android.app.OplusActivityManager, which android-all
 * lacks. It answers from ActivityManager's running tasks.
 */
package android.app;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public class OplusActivityManager {
    /** The top activity of the first running task, or null when no task runs. */
    public ComponentName getTopActivityComponentName() {
        ActivityManager am = (ActivityManager) ActivityThread.currentApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        return tasks == null || tasks.isEmpty() ? null : tasks.get(0).topActivity;
    }
}
