/*
 * Runnable posted to the main thread that builds and shows the install prompt from the agent's
 * current title, summary and formatted size. A force update makes the dialog uncancellable with
 * its own button set, and button clicks are handed to an InstallPromptListener.
 */
package com.oplus.sauaar.client;

import android.app.Activity;
import android.view.Window;

import com.oplus.sauaar.core.support.DialogBuilder;

public final class ShowDialogTask implements Runnable {
    public final SauSelfUpdateAgent agent;

    public ShowDialogTask(SauSelfUpdateAgent agent) {
        this.agent = agent;
    }

    @Override
    public final void run() {
        // The static callback is read when the task runs, so an agent built after posting supplies
        // its callback.
        SauUpdateCallback callback = SauSelfUpdateAgent.listener;
        String title = agent.getTitle();
        String summary = agent.getSummary();
        // A size of -1, meaning unknown, is shown as "-1.0B".
        String size = SauSelfUpdateAgent.formatSize(agent.getFileSize());
        DialogBuilder dialog = new DialogBuilder(agent.context, agent.flags);
        dialog.setTitle(title);
        dialog.setSizeText(size);
        dialog.setSummary(summary);
        dialog.setDialogType(2);
        if (agent.isForceUpdate()) {
            dialog.setButtonsType(6);
            dialog.setCancelable(false);
        } else {
            dialog.setCancelable(true);
            dialog.setButtonsType(7);
        }

        dialog.onButtonClickListener = new InstallPromptListener(agent, callback, dialog);
        // Without an activity the dialog needs an overlay window type
        if (!(agent.context instanceof Activity)) {
            Window window = dialog.alertDialog.getWindow();
            if (window != null) {
                window.setType(2038);
            }
        }

        dialog.show();
    }
}
