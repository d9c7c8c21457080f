/*
 * Gives the self-update flow one object to notify: a check result, and the confirm or decline of
 * two dialogs. All hooks are empty here, so a subclass overrides only what it needs.
 */
package com.oplus.sauaar.client;

import java.lang.ref.WeakReference;

/** The base of the self-update callbacks; its hooks do nothing here. */
public class SauUpdateCallback {
    /** Set by the self-update agent to a weak reference to itself. */
    public WeakReference agentRef;

    /**
     * kind is accepted and not stored.
     */
    public SauUpdateCallback(int kind) {
    }

    /** The update check ended with this result; dialogShown tells whether a dialog is up. */
    public void onCheckResult(int result, int info, boolean dialogShown) {
    }

    /** The download-and-install dialog was declined. */
    public void onProgressDialogDeclined() {
    }

    /** The download-and-install dialog was confirmed. */
    public void onProgressDialogConfirmed() {
    }

    /** The install-only dialog was declined. */
    public void onInstallPromptDeclined() {
    }

    /** The install-only dialog was confirmed. */
    public void onInstallPromptConfirmed() {
    }
}
