/*
 * Creates the rotating spinner dialog only for an Activity context and makes it non-cancelable, so
 * back presses and outside touches do not dismiss it. Callers must check spinnerDialog for null
 * and dismiss it themselves.
 */
package com.oplus.sauaar.core.support;

import android.app.Activity;
import android.content.Context;

import com.oplus.nearx.uikit.widget.dialog.NearRotatingSpinnerDialog;

/**
 * The "downloading" spinner shown after the user confirms the download in an Activity. It is built
 * only for an Activity, which is the only context that shows it; it stays null otherwise.
 */
public final class SpinnerDialogBuilder {
    public NearRotatingSpinnerDialog spinnerDialog;

    public SpinnerDialogBuilder(Context context) {
        if (context instanceof Activity) {
            spinnerDialog = new NearRotatingSpinnerDialog(context);
            spinnerDialog.setCancelable(false);
        }
    }
}
