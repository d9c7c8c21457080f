package com.oplus.sauaar.client;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.os.Process;

import com.oplus.nearx.uikit.widget.dialog.NearRotatingSpinnerDialog;
import com.oplus.sauaar.core.support.DialogBuilder;
import com.oplus.sauaar.core.support.SpinnerDialogBuilder;

/**
 * Button handler for the download-and-install dialog: BUTTON_NEGATIVE declines, BUTTON_POSITIVE confirms.
 */
public final class ProgressDialogListener implements DialogBuilder.OnButtonClickListener {
    public final SauSelfUpdateAgent agent;
    public final SauUpdateCallback callback;
    public final DialogBuilder dialog;

    @Override
    public final void onDialogButtonClick(int id) {
        // Declining stops observing and dismisses the dialog. Declining a forced update (its
        // button exits) also kills the process.
        if (id == DialogInterface.BUTTON_NEGATIVE) {
            this.agent.updateAgent.observer = null;
            if (this.callback != null) {
                this.callback.onProgressDialogDeclined();
            }

            this.dialog.dismiss();
            if (this.agent.isForceUpdate()) {
                Process.killProcess(Process.myPid());
            }
        } else if (id == DialogInterface.BUTTON_POSITIVE) {
            if (this.callback != null) {
                this.callback.onProgressDialogConfirmed();
            }

            // Confirming resets the pop counter so the next check starts counting from zero.
            this.agent.context
                    .getSharedPreferences("sau_aar_update_dialog_record", 0)
                    .edit()
                    .putInt("sp_last_pop_update_dialog", 0)
                    .apply();
            // Message 2002 carries the package name in obj to the shared agent's handler.
            Message msg = this.agent.updateAgent.handler.obtainMessage(2002);
            msg.obj = this.agent.packageName;
            msg.arg1 = 2080374784;
            msg.sendToTarget();
            this.dialog.dismiss();
            SpinnerDialogBuilder spinnerBuilder = new SpinnerDialogBuilder(this.agent.context);
            Context ref = this.agent.context;
            // The spinner shows only for the app's own package, in a live Activity, when the
            // update is not forced.
            if ((ref instanceof Activity)
                    && !((Activity) ref).isFinishing()
                    && !this.agent.isForceUpdate()
                    && this.agent.packageName.equals(this.agent.context.getPackageName())) {

                NearRotatingSpinnerDialog spinnerDialog = spinnerBuilder.spinnerDialog;
                if (spinnerDialog != null) {
                    spinnerDialog.show();
                }
            }

            // The observer stays registered here, so onDownloadFinished can finish the Activity
            // once pendingInstall is set.
            if (this.agent.packageName.equals(this.agent.context.getPackageName())) {
                this.agent.pendingInstall = true;
            }
        }

    }

    public ProgressDialogListener(SauSelfUpdateAgent agent, SauUpdateCallback callback, DialogBuilder dialog) {
        this.agent = agent;
        this.callback = callback;
        this.dialog = dialog;
    }
}
