// Stand-in for the vendor's hidden android.app.OplusActivityManager, which android-all lacks.
// Only the member SettingsFilter calls: the component of the top activity, taken from the first
// running task of the current application's ActivityManager.
package android.app;

import android.content.ComponentName;

import java.util.List;

public class OplusActivityManager {
    public OplusActivityManager() {
    }

    public ComponentName getTopActivityComponentName() {
        ActivityManager am = ActivityThread.currentApplication().getSystemService(ActivityManager.class);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        return tasks.isEmpty() ? null : tasks.get(0).topActivity;
    }
}
