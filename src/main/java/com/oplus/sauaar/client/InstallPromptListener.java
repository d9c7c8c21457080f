package com.oplus.sauaar.client;

import android.content.DialogInterface;
import android.os.Message;
import android.os.Process;

import com.oplus.sauaar.core.support.DialogBuilder;

/**
 * Button handler for the install-only dialog: BUTTON_NEGATIVE declines, BUTTON_POSITIVE installs.
 */
public final class InstallPromptListener implements DialogBuilder.OnButtonClickListener {
    public final SauSelfUpdateAgent agent;
    public final SauUpdateCallback callback;
    public final DialogBuilder dialog;

    @Override
    public final void onDialogButtonClick(int id) {
        if (id == DialogInterface.BUTTON_NEGATIVE) {
            this.agent.updateAgent.observer = null;
            if (this.callback != null) {
                this.callback.onInstallPromptDeclined();
            }

            this.dialog.dismiss();
            // Declining a forced update (its button exits) kills the process.
            if (this.agent.isForceUpdate()) {
                Process.killProcess(Process.myPid());
            }
        } else if (id == DialogInterface.BUTTON_POSITIVE) {
            // Confirming clears the observer at once, because this dialog waits for no download
            // callback.
            this.agent.updateAgent.observer = null;
            if (this.callback != null) {
                this.callback.onInstallPromptConfirmed();
            }

            this.agent.context
                    .getSharedPreferences("sau_aar_update_dialog_record", 0)
                    .edit()
                    .putInt("sp_last_pop_update_dialog", 0)
                    .apply();
            Message message = this.agent.updateAgent.handler.obtainMessage(2005);
            message.obj = this.agent.packageName;
            message.arg1 = 0;
            message.sendToTarget();
            this.dialog.dismiss();
            // For the app's own package, the Activity is finished with an installing toast right
            // after the install request.
            if (this.agent.packageName.equals(this.agent.context.getPackageName())) {
                SauSelfUpdateAgent.finishWithInstallToast(this.agent);
            }
        }
    }

    public InstallPromptListener(SauSelfUpdateAgent agent, SauUpdateCallback callback, DialogBuilder dialog) {
        this.agent = agent;
        this.callback = callback;
        this.dialog = dialog;
    }
}
