/*
 * Holds the NearSecurityAlertBuilder it is built with, so each click checks that builder's current
 * mSecurityAlertDialog, whatever di and which the click reports.
 */
package com.oplus.nearx.uikit.widget.dialog

import android.content.DialogInterface
import java.util.Objects

internal class NearSecurityAlertRequireDialogClickListener(private val builder: NearSecurityAlertBuilder) : DialogInterface.OnClickListener {

    // Only requires that the builder's dialog has been set; no further action is taken.
    override fun onClick(di: DialogInterface?, which: Int) {
        // Throws NullPointerException if the click arrives before the builder's dialog is
        // assigned.
        Objects.requireNonNull(builder.mSecurityAlertDialog)
        Objects.requireNonNull(builder)
    }
}
