/*
 * Loading-dialog controller that, under theme2, stretches the dialog window to full width and
 * switches to a theme2 loading layout. Otherwise it keeps the base controller's window setup and
 * layout.
 */
package com.oplus.nearx.uikit.widget.dialog

import android.content.Context
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import app.resources2.LayoutRes
import com.oplus.nearx.uikit.NearManager

class NearLoadingAlertController(
    context: Context,
    di: AppCompatDialog,
    window: Window?
) : AlertController(context, di, window) {

    override fun setupWindow(){
        super.setupWindow()
        if(NearManager.isTheme2()){
            mWindow.run {
                attributes.run {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    // Assigning the modified attributes back is what makes the window apply the
                    // new width.
                    setAttributes(this)
                }
            }
        }
    }

    override fun selectLayout(): Int {
        mAlertDialogLayout = if(NearManager.isTheme2())LayoutRes.nx_alert_dialog_loading_theme2 else mAlertDialogLayout
        return mAlertDialogLayout
    }

}
