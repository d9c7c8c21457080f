/*
 * Starts at most one self-update check at a time, using the static sNeedCheck flag as the guard.
 * onCreate builds a SauSelfUpdateAgent whose callback is an UpdateCheckCallback. onStartCommand
 * then does one of three things: it posts message 2001 to the SAU update agent's handler, it runs
 * a local UpdateDownloader check, or it clears the flag when neither is possible. Every callback
 * method clears the flag through resetCheckFlag, and some also post RecheckTask.DEFAULT on the
 * main looper to run the check again.
 */
package com.oplus.appplatform.sau;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.oplus.appplatform.R;
import com.oplus.appplatform.gc.RecheckTask;
import com.oplus.sauaar.client.SauSelfUpdateAgent;
import com.oplus.sauaar.client.SauUpdateAgent;
import com.oplus.sauaar.client.SauUpdateCallback;
import com.oplus.sauaar.core.support.UpdateDownloader;
import com.oplus.utils.Logger;

public class CheckUpdateService extends Service {
    private static final String TAG = "CheckUpdateService";
    /**
     * True while a check is in flight. It is static so that the static callback class can clear it
     * through resetCheckFlag without a reference to the service instance.
     */
    private static boolean sNeedCheck = false;
    private SauSelfUpdateAgent mSauCheckSelfUpdate;

    @Override
    public void onCreate() {
        // The theme is set before super.onCreate, so the context already carries it when it is
        // handed to the agent builder below.
        setTheme(R.style.NX_Theme_Theme1_Green);
        super.onCreate();
        SauSelfUpdateAgent.Builder builder = new SauSelfUpdateAgent.Builder(this);
        builder.callback = new UpdateCheckCallback();
        builder.popLimit = 1;
        builder.flags = getResources().getColor(R.color.nxColorGreenBlack);
        mSauCheckSelfUpdate = new SauSelfUpdateAgent(builder);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start request that arrives while a check is pending does nothing, so repeated starts
        // never stack up checks.
        if (!sNeedCheck) {
            Logger.info(TAG, "check to update");
            sNeedCheck = true;
            SauSelfUpdateAgent selfUpdateAgent = mSauCheckSelfUpdate;
            if (selfUpdateAgent.isSauInstalled()) {
                // Hand the check over to the SAU service
                SauUpdateAgent updateAgent = selfUpdateAgent.updateAgent;
                // The observer is copied onto the update agent before the message is sent, so it
                // is already in place when the handler processes the message.
                updateAgent.observer = selfUpdateAgent.observer;
                String packageName = selfUpdateAgent.packageName;
                Message message = updateAgent.handler.obtainMessage(2001);
                message.obj = packageName;
                message.arg1 = 0;
                message.sendToTarget();
            } else if (selfUpdateAgent.isSelfCheckAvailable()) {
                (selfUpdateAgent.helper = new UpdateDownloader(selfUpdateAgent.context))
                        .checkUpdate(selfUpdateAgent.checkOptions, selfUpdateAgent.packageName);
            } else {
                // Nothing can check now, so no callback will clear the flag.
                sNeedCheck = false;
            }
        }
        // With START_NOT_STICKY, the system does not restart the service after killing it unless
        // new start requests are pending.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service is driven only by start requests.
        return null;
    }

    public static final class UpdateCheckCallback extends SauUpdateCallback {
        public final RecheckTask checkPolicy = RecheckTask.DEFAULT;
        public final Handler handler = new Handler(Looper.getMainLooper());

        public UpdateCheckCallback() {
            super(3);
        }

        /**
         * Any pending recheck is removed before posting, so at most one RecheckTask is queued. For
         * example, two results that arrive within ten minutes leave a single post, timed from the
         * later one.
         */
        public final void scheduleCheck(long delayMillis) {
            if (handler.hasCallbacks(checkPolicy)) {
                handler.removeCallbacks(checkPolicy);
            }
            handler.postDelayed(checkPolicy, delayMillis);
        }

        @Override
        public final void onInstallPromptDeclined() {
            // This path clears the flag and rechecks immediately. onProgressDialogDeclined() does the
            // same.
            CheckUpdateService.resetCheckFlag();
            scheduleCheck(0);
        }

        @Override
        public final void onCheckResult(int result, int info, boolean dialogShown) {
            boolean recheck = true;
            Logger.info(TAG, "result = " + result + "pop = " + dialogShown);
            CheckUpdateService.resetCheckFlag();
            // recheck stays true unless result is nonzero and dialogShown is true. Only that case skips the
            // recheck. 600000 ms is 10 minutes.
            if (!((result == 0) || !dialogShown)) {
                recheck = false;
            }
            if (recheck) {
                scheduleCheck(600000);
            }
        }

        @Override
        public final void onProgressDialogDeclined() {
            CheckUpdateService.resetCheckFlag();
            scheduleCheck(0);
        }

        @Override
        public final void onProgressDialogConfirmed() {
            // onProgressDialogConfirmed() and onInstallPromptConfirmed() only clear the flag and
            // schedule no recheck.
            CheckUpdateService.resetCheckFlag();
        }

        @Override
        public final void onInstallPromptConfirmed() {
            CheckUpdateService.resetCheckFlag();
        }
    }

    /**
     * Static so that callbacks can clear the guard and let the next onStartCommand start a new
     * check.
     */
    public static void resetCheckFlag() {
        sNeedCheck = false;
    }
}
