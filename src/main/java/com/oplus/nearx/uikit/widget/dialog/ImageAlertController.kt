/*
 * Adds five nullable header view slots to NearImageAlertController. They start null and nothing
 * here assigns them, so readers must check for null.
 */
package com.oplus.nearx.uikit.widget.dialog

import android.content.Context
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatDialog

/**
 * The image dialog's controller: the window layout of NearImageDialogStyle, and the header views
 * NearImageDialog looks up in it.
 */
open class ImageAlertController(context: Context, di: AppCompatDialog, window: Window) :
    NearImageAlertController(context, di, window) {
    var mContainer: View? = null
    var mTitleImg: View? = null
    var mClose: View? = null
    var mNoHeaderClose: View? = null
    var mTitleContainer: View? = null
}
