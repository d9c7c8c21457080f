/*
 * Drives an app's check for its own update: it reads update data cached in a shared
 * SauUpdateAgent, decides whether and which prompt dialog to post, and reports every matching
 * check result to a static callback. The nested observer receives check and download results
 * through a weak reference to the agent, so once the agent is collected the flow just stops. A
 * counter kept in shared preferences throttles how often the prompt appears, and clearing
 * updateAgent.observer ends further callbacks whenever no dialog was posted. The getters prefer
 * the bound service's AppUpdateInfo and fall back to helper's UpdateInfo when only a service
 * package is installed.
 */
package com.oplus.sauaar.client;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.oplus.appplatform.R;
import com.oplus.sauaar.core.support.UpdateDownloader;
import com.oplus.sauaar.core.support.UpdateInfo;
import com.oplus.sauaar.aidl.AppUpdateInfo;

import java.lang.ref.WeakReference;

import constants.SauConstants;
import observer.UpdateObserver;
import resources.StringRes;

public final class SauSelfUpdateAgent {
    /**
     * Set when a dialog task is posted; it is passed to the callback and decides whether the
     * observer stays registered for the download result.
     */
    public boolean dialogShown = false;
    public Context context;
    /**
     * Passed unchanged into DialogBuilder by the dialog task.
     */
    public Integer flags;
    public UpdateDownloader helper;
    public Handler handler;
    public SauUpdateAgent updateAgent;
    public String packageName;
    /** Options of the self-check through helper; none is defined yet. */
    public int checkOptions;

    /**
     * Number of checks that must add up before a prompt; 0 means it is chosen from the
     * force-update flag on the first positive result.
     */
    public int popLimit;
    /**
     * Must be true for onDownloadFinished to act; nothing in this class sets it.
     */
    public boolean pendingInstall;
    /**
     * Static, so building a new agent replaces the callback and theme for every agent.
     */
    public static SauUpdateCallback listener;
    public static int themeResId;
    public SelfUpdateObserver observer = new SelfUpdateObserver(this);

    public static final class SelfUpdateObserver extends UpdateObserver {
        /**
         * Holds the agent weakly, so the registered observer does not keep the agent or its
         * context alive.
         */
        public WeakReference agentRef;

        @Override
        public final void onCheckUpdateResult(String packageName, int resultCode) {
            SauSelfUpdateAgent selfAgent = (SauSelfUpdateAgent) this.agentRef.get();
            // Without an agent or a target package nothing can proceed; a live agent also detaches
            // the observer so no further results arrive.
            if (selfAgent == null || selfAgent.packageName == null) {
                if (selfAgent != null) {
                    SauLog.e("SauSelfUpdateAgent", "some thing error, set observer to null");
                    selfAgent.updateAgent.observer = null;
                }
                SauLog.e("SauSelfUpdateAgent", "agent == null");
            } else if (selfAgent.packageName.equals(packageName)) {
                if (resultCode == 1) {
                    SauUpdateAgent sauAgent = selfAgent.updateAgent;
                    String pkgName = selfAgent.packageName;
                    AppUpdateInfo info = (AppUpdateInfo) sauAgent.updateInfos.get(pkgName);
                    boolean notAllowPop = false;
                    // notAllowPop ends up true only when status is 1 or 2 and installFlag is 1;
                    // missing cached info or any other combination lets the pop logic run.
                    if ((info == null || info.status != 2) ? ((info == null || info.status != 1) ? false : true) : true) {
                        sauAgent = selfAgent.updateAgent;
                        pkgName = selfAgent.packageName;
                        if ((sauAgent.updateInfos.get(pkgName) == null
                                || ((AppUpdateInfo) sauAgent.updateInfos.get(pkgName)).installFlag != 1
                                ? false : true)) {
                            notAllowPop = true;
                        }
                    }
                    if (notAllowPop) {
                        SauLog.i("SauSelfUpdateAgent", "not allow to pop");
                        if (SauSelfUpdateAgent.listener != null) {
                            SauSelfUpdateAgent.listener
                                    .onCheckResult(resultCode, selfAgent.updateAgent.getUpdateInfo(selfAgent.packageName),
                                            selfAgent.dialogShown);
                        }
                        // Silent path: the callback is still told the result, then the observer is
                        // dropped.
                        selfAgent.updateAgent.observer = null;
                        return;
                    }
                    SharedPreferences sp = selfAgent.context
                            .getSharedPreferences("sau_aar_update_dialog_record", 0);
                    // The stored count plus this check; with a limit of 2, a stored 0 gives 1 (no
                    // prompt, 1 stored), and the next check gives 2 (prompt, counter reset).
                    int popCount = sp.getInt("sp_last_pop_update_dialog", 0) + 1;
                    // Force updates need two checks per prompt and others one, so with limit 1
                    // every positive check prompts.
                    if (selfAgent.popLimit == 0) {
                        if (selfAgent.isForceUpdate()) {
                            selfAgent.popLimit = 2;
                        } else {
                            selfAgent.popLimit = 1;
                        }
                    }
                    if (popCount >= selfAgent.popLimit) {
                        // Counter is reset before any dialog attempt, so a failed attempt still
                        // starts a new cycle.
                        sp.edit().putInt("sp_last_pop_update_dialog", 0).apply();
                        sauAgent = selfAgent.updateAgent;
                        pkgName = selfAgent.packageName;
                        AppUpdateInfo installInfo = (AppUpdateInfo) sauAgent.updateInfos.get(pkgName);
                        // An install-only prompt needs a downloaded package of update type 8 or
                        // 32; everything else goes to the download-and-install branch.
                        boolean onlyInstall = installInfo != null
                                && (installInfo.updateType == 8 || installInfo.updateType == 32)
                                && installInfo.isDownloaded();
                        String logMsg;
                        if (onlyInstall) {
                            Context context = selfAgent.context;
                            // A dialog is posted only for an activity that is not finishing, or
                            // for a service; any other context gets just a log line.
                            if ((context instanceof Activity) && !((Activity) context).isFinishing()
                                    || selfAgent.context instanceof Service) {
                                try {
                                    // The task runs later on the main looper; dialogShown is set
                                    // once post returns, and the catch covers only exceptions from
                                    // post itself.
                                    selfAgent.handler.post(new ShowDialogTask(selfAgent));
                                    selfAgent.dialogShown = true;
                                    SauLog.d("SauSelfUpdateAgent",
                                            "create only install dialog success !");
                                } catch (Exception ex) {
                                    logMsg = String.valueOf(ex.getMessage());
                                    StringBuilder builder = (new StringBuilder())
                                            .append("create only install dialog error : ");
                                    SauLog.d("SauSelfUpdateAgent", builder.append(logMsg).toString());
                                }
                            } else {
                                SauLog.d("SauSelfUpdateAgent",
                                        "context is not activity or service context !");
                            }
                        } else {
                            sauAgent = selfAgent.updateAgent;
                            pkgName = selfAgent.packageName;
                            int updateType = sauAgent.updateInfos.get(pkgName) != null ? ((AppUpdateInfo) sauAgent.updateInfos
                                    .get(pkgName)).updateType : -1;
                            SauUpdateAgent currentAgent = selfAgent.updateAgent;
                            String packName = selfAgent.packageName;
                            AppUpdateInfo downloadInfo = (AppUpdateInfo) currentAgent.updateInfos.get(packName);
                            // Taken when no info is cached (-1) or type 32 is not yet downloaded,
                            // and in both cases bit 2 of downloadFlags is set; for example type 8
                            // not downloaded falls to the log branch.
                            if ((updateType == -1 || updateType == 32 && (downloadInfo == null || !downloadInfo
                                    .isDownloaded())) && SauSelfUpdateAgent.isDownloading(selfAgent)) {
                                Context context = selfAgent.context;
                                if ((context instanceof Activity) && !((Activity) context).isFinishing()
                                        || selfAgent.context instanceof Service) {
                                    try {
                                        selfAgent.handler.post(new DialogShowTask(selfAgent));
                                        selfAgent.dialogShown = true;
                                        SauLog.d("SauSelfUpdateAgent",
                                                "create download and install dialog success !");
                                    } catch (Exception ex) {
                                        logMsg = String.valueOf(ex.getMessage());
                                        StringBuilder builder = (new StringBuilder())
                                                .append("create download and install dialog error : ");
                                        SauLog.d("SauSelfUpdateAgent",
                                                builder.append(logMsg).toString());
                                    }
                                } else {
                                    SauLog.d("SauSelfUpdateAgent",
                                            "context is not activity or service context !");
                                }
                            } else {
                                // The log text is picked from the same downloadFlags bit that
                                // isDownloading reads.
                                logMsg = SauSelfUpdateAgent.isDownloading(selfAgent) ?
                                        (selfAgent.packageName + " is downloading")
                                        : "has no network";
                                SauLog.i("SauSelfUpdateAgent", logMsg);
                            }
                        }

                        if (SauSelfUpdateAgent.listener != null) {
                            SauSelfUpdateAgent.listener
                                    .onCheckResult(resultCode, selfAgent.updateAgent.getUpdateInfo(selfAgent.packageName),
                                            selfAgent.dialogShown);
                        }

                        // The observer is kept only while a dialog was posted, so
                        // onDownloadFinished can still reach this agent.
                        if (!selfAgent.dialogShown) {
                            selfAgent.updateAgent.observer = null;
                        }
                    } else {
                        // Below the limit the incremented count is stored and no dialog is tried.
                        sp.edit().putInt("sp_last_pop_update_dialog", popCount).apply();
                        if (SauSelfUpdateAgent.listener != null) {
                            SauSelfUpdateAgent.listener
                                    .onCheckResult(resultCode, selfAgent.updateAgent.getUpdateInfo(selfAgent.packageName),
                                            selfAgent.dialogShown);
                        }
                        selfAgent.updateAgent.observer = null;
                    }
                } else {
                    SauLog.i("SauSelfUpdateAgent", "no new update version");
                    if (SauSelfUpdateAgent.listener != null) {
                        SauSelfUpdateAgent.listener
                                .onCheckResult(resultCode, selfAgent.updateAgent.getUpdateInfo(selfAgent.packageName),
                                        selfAgent.dialogShown);
                    }
                    if (!selfAgent.dialogShown) {
                        selfAgent.updateAgent.observer = null;
                    }
                }
            } else {
                SauLog.d("SauSelfUpdateAgent",
                        "packageName=" + packageName + ", target=" + selfAgent.packageName + ", mismatch only return");
            }
        }

        @Override
        public final void onDownloadFinished(String packageName, long receivedBytes, long totalBytes, long elapsedMillis, int status) {
            SauSelfUpdateAgent sauAgent = (SauSelfUpdateAgent) this.agentRef.get();
            // Acts only on a complete download: receivedBytes must equal totalBytes and be neither
            // 0 nor -1, so 5000 of 5000 passes while 0 of 0 does not.
            if (sauAgent != null && sauAgent.packageName != null && sauAgent.packageName.equals(packageName)
                    && sauAgent.pendingInstall && receivedBytes != -1L && receivedBytes != 0L && receivedBytes == totalBytes) {
                // Detached first so a repeated finish report cannot finish the activity twice.
                sauAgent.updateAgent.observer = null;
                SauSelfUpdateAgent.finishWithInstallToast(sauAgent);
            }
        }

        public SelfUpdateObserver(SauSelfUpdateAgent agent) {
            super();
            this.agentRef = new WeakReference(agent);
        }
    }

    public SauSelfUpdateAgent(SauSelfUpdateAgent.Builder builder) {
        Context context = builder.context;
        this.context = context;
        this.popLimit = builder.popLimit;
        // Static fields, so this constructor overwrites the callback and theme shared by all
        // agents.
        listener = builder.callback;
        this.packageName = builder.packageName;
        themeResId = builder.themeResId;
        this.flags = builder.flags;
        // The singleton is created with the application context, which outlives any activity
        // passed in.
        Context application = context.getApplicationContext();
        // Double-checked locking so concurrent constructors create at most one SauUpdateAgent.
        if (SauUpdateAgent.instance == null) {
            synchronized (SauUpdateAgent.class) {
                if (SauUpdateAgent.instance == null) {
                    SauUpdateAgent.instance = new SauUpdateAgent(application);
                }
            }
        }

        this.updateAgent = SauUpdateAgent.instance;
        // Dialog tasks are posted here, so they run on the UI thread whatever thread builds the
        // agent.
        this.handler = new Handler(Looper.getMainLooper());
        SauUpdateCallback callback = listener;
        if (callback != null) {
            // Gives the callback a weak link back to this agent.
            callback.agentRef = new WeakReference<>(this);
        }

    }

    /** True when the update server can be asked directly, that is, a network is there. */
    public final boolean isSelfCheckAvailable() {
        ConnectivityManager cm = this.context.getSystemService(ConnectivityManager.class);
        // True only when there is an active network; no server contact is made here.
        return cm != null && cm.getActiveNetwork() != null;
    }

    public final boolean isSauBound() {
        return this.updateAgent.isBound();
    }

    /**
     * Each package lookup failure is logged and swallowed; the result is true if either of the two
     * service packages is present.
     */
    public final boolean isSauInstalled() {
        PackageInfo oldIsntall = null;
        PackageInfo newInstall = null;
        try {
            oldIsntall = this.context.getPackageManager().getPackageInfo(SauConstants.OLD_SAU_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            SauLog.e("SauSelfUpdateAgent", " not support old sau");
            String errorInfo = nameNotFoundException.getMessage();
            SauLog.d("SauSelfUpdateAgent", "the errorInfo is " + errorInfo);
        }
        try {
            newInstall = this.context.getPackageManager().getPackageInfo("com.oplus.sau", 0);
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            SauLog.e("SauSelfUpdateAgent", " not support oplus sau");
            String errorInfo = nameNotFoundException.getMessage();
            SauLog.d("SauSelfUpdateAgent", "the errorInfo is " + errorInfo);
        }
        return (oldIsntall != null || newInstall != null) ? true : false;
    }

    /**
     * Same source order as the other getters: bound service cache, then helper when a service
     * package is installed, else null.
     */
    public final String getTitle() {
        if (isSauBound()) {
            SauUpdateAgent updateAgent = this.updateAgent;
            String pkgName = this.packageName;
            AppUpdateInfo info = (AppUpdateInfo) updateAgent.updateInfos.get(pkgName);
            return info != null ? info.title : null;
        } else if (isSauInstalled()) {
            UpdateDownloader update = this.helper;
            UpdateInfo info = update != null ? update.updateInfo : null;
            return info != null ? info.title : null;
        } else {
            return null;
        }
    }

    public final String getSummary() {
        if (isSauBound()) {
            SauUpdateAgent updateAgent = this.updateAgent;
            String pkgName = this.packageName;
            AppUpdateInfo info = (AppUpdateInfo) updateAgent.updateInfos.get(pkgName);
            return info != null ? info.summary : null;
        } else if (isSauInstalled()) {
            UpdateDownloader update = this.helper;
            UpdateInfo info = update != null ? update.updateInfo : null;
            return info != null ? info.summary : null;
        } else {
            return null;
        }
    }

    /**
     * -1 means no size is known, either from a missing source or missing info.
     */
    public final long getFileSize() {
        if (isSauBound()) {
            SauUpdateAgent updateAgent = this.updateAgent;
            String pkgName = this.packageName;
            AppUpdateInfo info = (AppUpdateInfo) updateAgent.updateInfos.get(pkgName);
            return info != null ? info.fileSize : -1L;
        } else if (isSauInstalled()) {
            UpdateDownloader update = this.helper;
            UpdateInfo info = update != null ? update.updateInfo : null;
            return info != null ? info.fileSize : -1L;
        } else {
            return -1L;
        }
    }

    /**
     * Only a forceUpdate value of exactly 1 counts; any missing source or info gives false.
     */
    public final boolean isForceUpdate() {
        if (isSauBound()) {
            SauUpdateAgent updateAgent = this.updateAgent;
            String pkgName = this.packageName;
            AppUpdateInfo info = (AppUpdateInfo) updateAgent.updateInfos.get(pkgName);
            return info != null && info.forceUpdate == 1;
        } else if (isSauInstalled()) {
            UpdateDownloader update = this.helper;
            UpdateInfo info = update != null ? update.updateInfo : null;
            return info != null && info.forceUpdate == 1;
        } else {
            return false;
        }
    }

    /**
     * Reads bit 2 of downloadFlags from the cached info; with no cached info for the package it
     * returns false.
     */
    public static boolean isDownloading(SauSelfUpdateAgent agent) {
        SauUpdateAgent sauUpdateAgent = agent.updateAgent;
        String packageName = agent.packageName;
        AppUpdateInfo info = (AppUpdateInfo) sauUpdateAgent.updateInfos.get(packageName);
        return (info == null ? false : (info.downloadFlags & 2) != 0);
    }

    public static String formatSize(long size) {
        String[] units = new String[]{"B", "KB", "MB", "GB"};
        double value = (double) size;

        int unitIndex;
        // Divides by 1024 until under 1024, stepping the unit each time; 1536 becomes 1.5 with
        // index 1.
        for (unitIndex = 0; value >= 1024.0; ++unitIndex) {
            value /= 1024.0;
        }

        // Rounds to one decimal, so 1536 gives "1.5KB", 0 gives "0.0B" and -1 gives "-1.0B"
        // because the loop never runs.
        return Math.round(value * 10.0) / 10.0F + units[unitIndex];
    }

    public static void finishWithInstallToast(SauSelfUpdateAgent agent) {
        Context context = agent.context;
        // Only an activity context is finished and toasted; for any other context nothing happens.
        if (context instanceof Activity && context != null) {
            Activity activity = (Activity) context;
            activity.finish();
            Toast.makeText(agent.context, StringRes.sau_dialog_upgrade_installing, 0).show();
        }

    }

    public static final class Builder {
        public Context context;
        public String packageName;
        public int themeResId;
        public Integer flags;
        public SauUpdateCallback callback;
        /**
         * 0 leaves the prompt limit to the force-update rule in the observer.
         */
        public int popLimit = 0;

        public Builder(Context context) {
            this.context = context;
            this.packageName = context.getPackageName();
            // Defaults to the calling app's own package and the platform alert dialog theme.
            this.themeResId = R.style.NXTheme_COUI_Dialog_Alert;
        }
    }
}
