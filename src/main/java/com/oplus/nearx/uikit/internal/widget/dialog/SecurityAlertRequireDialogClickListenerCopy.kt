/*
 * Dialog click listener over a SecurityAlertDialog.Builder; whichever button is pressed, the which
 * value is ignored and a null builder.mSecurityAlertDialog raises NullPointerException.
 */
package com.oplus.nearx.uikit.internal.widget.dialog

import android.content.DialogInterface
import java.util.Objects

internal class SecurityAlertRequireDialogClickListenerCopy(
    private val builder: SecurityAlertDialog.Builder
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Only a null check; the dialog is neither dismissed nor changed.
        Objects.requireNonNull(builder.mSecurityAlertDialog)
    }
}
