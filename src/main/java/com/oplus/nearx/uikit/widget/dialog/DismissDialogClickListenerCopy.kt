/*
 * Holds one ImageAlertController, fixed at construction, so a view given this listener closes that
 * controller's dialog and no other.
 */
package com.oplus.nearx.uikit.widget.dialog

import android.view.View

internal class DismissDialogClickListenerCopy(controller: ImageAlertController) : View.OnClickListener {
    private var controller: ImageAlertController

    init {
        this.controller = controller
    }

    /**
     * Any click on the view dismisses the controller's dialog.
     */
    override fun onClick(v: View) {
        controller!!.dialog.dismiss()
    }
}
