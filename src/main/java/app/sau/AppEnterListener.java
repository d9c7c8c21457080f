/*
 * Watches app-switch events and starts CheckUpdateService when an app is started for the first
 * time under user 0. The app must be in the allowed target list and must be launched from a
 * package whose last dot-separated segment is launcher. Only onAppEnter acts; the activity and
 * exit callbacks are empty. It collects four conditions from the enter info and the current user,
 * then also requires the platform version before starting the service.
 */
package app.sau;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.UserHandle;

import com.oplus.app.OplusAppEnterInfo;
import com.oplus.app.OplusAppExitInfo;
import com.oplus.app.OplusAppSwitchManager;
import com.oplus.appplatform.sau.CheckUpdateService;

import java.util.ArrayList;

public final class AppEnterListener implements OplusAppSwitchManager.OnAppSwitchObserver {
    public final Context context;
    public final Handler handler;
    /**
     * Target names that may trigger the update check, matched with contains, so a target absent
     * from this list never starts the service; being static, it is shared by every listener
     * instance.
     */
    public static final ArrayList allowedTargets = new ArrayList();

    public AppEnterListener(Context context) {
        handler = new Handler(Looper.getMainLooper());
        this.context = context;
    }

    @Override
    public final void onAppEnter(OplusAppEnterInfo appInfo) {
        boolean status = false;
        if (appInfo != null) {
            String pkg = appInfo.launchedFromPackage;
            if (pkg != null) {
                // Keeps the last dot-separated segment, e.g. com.example.launcher gives launcher;
                // an empty package name splits into one empty segment and fails the launcher
                // check.
                String last = pkg.split("\\.")[pkg.split("\\.").length -1];
                boolean isLauncher = "launcher".equals(last);
                String target = appInfo.targetName;
                boolean targetMatches = allowedTargets.contains(target);
                boolean firstStart = appInfo.firstStart;
                int userId = ActivityManager.getCurrentUser();
                // Both the foreground user and the user this process runs as must be user 0, so a
                // listener running in another user never triggers the service.
                boolean isPrimaryUser = (userId == 0 && userId == UserHandle.myUserId());
                if (isLauncher && targetMatches && isPrimaryUser && firstStart) {
                    status = true;
                }
            }
        }

        // A match is acted on only on Android R or later; on older releases it is ignored.
        if (status && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent intent = new Intent(context, CheckUpdateService.class);
            context.startService(intent);
        }
    }

    @Override
    public final void onActivityEnter(OplusAppEnterInfo appInfo) {}

    @Override
    public final void onActivityExit(OplusAppExitInfo appInfo) {
    }

    @Override
    public final void onAppExit(OplusAppExitInfo appInfo) {}
}
