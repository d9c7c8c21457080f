/*
 * Runs each check on a new thread. The newest release comes from UpdateServer.latest and is
 * compared with the installed version code. When it is newer, it is copied into a fresh UpdateInfo
 * published through the volatile updateInfo field. The result then goes to
 * SauSelfUpdateAgent.listener on that same worker thread, not on the main thread.
 */
package com.oplus.sauaar.core.support;

import android.content.Context;
import android.content.pm.PackageManager;

import com.oplus.sau.UpdateServer;
import com.oplus.sauaar.client.SauSelfUpdateAgent;
import com.oplus.sauaar.client.SauUpdateCallback;

/**
 * The self-check used when no SAU app is installed: asks the update server for the newest release
 * of a package, keeps it in updateInfo when it is newer than the installed one, and ends the check
 * through the agent's callback (1 when there is a new version, 0 otherwise).
 */
public final class UpdateDownloader {
    public final Context context;
    public volatile UpdateInfo updateInfo;

    public UpdateDownloader(Context context) {
        this.context = context;
    }

    public void checkUpdate(int options, String packageName) {
        new Thread(() -> {
            // A null release counts as no update.
            UpdateServer.Release release = UpdateServer.latest(packageName);
            int result = 0;
            // A package that is not installed has version -1, so any release with a version code
            // of 0 or more counts as newer. Example: release 120 over installed 115 stores the
            // info and reports 1.
            if (release != null && release.versionCode > installedVersion(packageName)) {
                UpdateInfo info = new UpdateInfo();
                info.title = release.title;
                info.summary = release.summary;
                // -1 when the release carries no file; otherwise the length of release.file.
                info.fileSize = release.file != null ? release.file.length() : -1;
                info.forceUpdate = release.forced ? 1 : 0;
                // The object is fully filled before this single write publishes it. When there is
                // no newer release, the previous updateInfo stays.
                updateInfo = info;
                result = 1;
            }
            SauUpdateCallback callback = SauSelfUpdateAgent.listener;
            if (callback != null) {
                // On this path the info argument is always -1 and dialogShown is always false.
                callback.onCheckResult(result, -1, false);
            }
        }, "UpdateDownloader").start();
    }

    private long installedVersion(String packageName) {
        try {
            // getLongVersionCode combines versionCode and versionCodeMajor into one long, which is
            // what the release's versionCode is compared against.
            return context.getPackageManager().getPackageInfo(packageName, 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
