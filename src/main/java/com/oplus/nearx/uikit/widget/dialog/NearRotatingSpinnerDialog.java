/*
 * Extends AppCompat's AlertDialog rather than the kit's, and sets a ProgressBar as its custom view
 * in the constructor, before the dialog is first shown.
 */
package com.oplus.nearx.uikit.widget.dialog;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

/** An alert dialog that holds only an indeterminate rotating spinner. */
public class NearRotatingSpinnerDialog extends AlertDialog {
    public NearRotatingSpinnerDialog(Context context) {
        super(context);
        setView(new ProgressBar(context));
    }
}
