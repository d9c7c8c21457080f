/*
 * Builds and shows an update prompt dialog from the owning agent's title, summary, formatted file
 * size, context and flags. Dialog type, buttons and cancelability follow this package's update
 * info and the force-update state, and button clicks go to a ProgressDialogListener.
 */
package com.oplus.sauaar.client;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.oplus.sauaar.aidl.AppUpdateInfo;
import com.oplus.sauaar.core.support.DialogBuilder;

public final class DialogShowTask implements Runnable {
    /**
     * Each run reads the agent's state at that moment, not at construction.
     */
    public final SauSelfUpdateAgent owner;

    public DialogShowTask(SauSelfUpdateAgent sauSelfUpdateAgent) {
        this.owner = sauSelfUpdateAgent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SauSelfUpdateAgent sauSelfUpdateAgent = this.owner;
        SauUpdateCallback listener = SauSelfUpdateAgent.listener;
        String title = sauSelfUpdateAgent.getTitle();
        String summary = sauSelfUpdateAgent.getSummary();
        String size = SauSelfUpdateAgent.formatSize(sauSelfUpdateAgent.getFileSize());
        DialogBuilder builder = new DialogBuilder(sauSelfUpdateAgent.context, sauSelfUpdateAgent.flags);
        builder.setTitle(title);
        builder.setSizeText(size);
        builder.setSummary(summary);
        SauUpdateAgent updateAgent = sauSelfUpdateAgent.updateAgent;
        String packageName = sauSelfUpdateAgent.packageName;
        // A missing entry for this package leaves the dialog type at its default.
        AppUpdateInfo info = (AppUpdateInfo) updateAgent.updateInfos.get(packageName);
        // Bit 4 picks dialog type 1: flags 5 (binary 101) have it set, flags 3 (binary 011) do
        // not.
        if (info != null && (info.downloadFlags & 4) != 0) {
            builder.setDialogType(1);
        }
        // A forced update gets button type 8 and cannot be cancelled; otherwise type 9 and
        // cancelable.
        if (sauSelfUpdateAgent.isForceUpdate()) {
            builder.setButtonsType(8);
            builder.setCancelable(false);
        } else {
            builder.setButtonsType(9);
            builder.setCancelable(true);
        }
        builder.onButtonClickListener = new ProgressDialogListener(sauSelfUpdateAgent, listener, builder);
        // Without an activity the dialog needs an overlay window type (2038)
        if (!(sauSelfUpdateAgent.context instanceof Activity)) {
            // The type is set before show() below, while the window is not yet added; a null
            // dialog or window skips it.
            Dialog dialog = builder.alertDialog;
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setType(2038);
                }
            }
        }
        builder.show();
    }
}
