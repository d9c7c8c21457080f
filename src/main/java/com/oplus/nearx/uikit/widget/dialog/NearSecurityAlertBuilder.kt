/*
 * Re-exposes SecurityAlertDialog.Builder under this package's name, adding no behavior of its own.
 */
package com.oplus.nearx.uikit.widget.dialog

import android.content.Context
import com.oplus.nearx.uikit.internal.widget.dialog.SecurityAlertDialog

class NearSecurityAlertBuilder (context: Context): SecurityAlertDialog.Builder(context) {
}
