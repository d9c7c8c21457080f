/*
 * Dialog controller whose layout comes from the image-dialog style's layout attribute instead of
 * the base controller's default. The lateinit view fields are not assigned here, so they must be
 * set before they are read.
 */
package com.oplus.nearx.uikit.widget.dialog

import android.content.Context
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatDialog
import app.resources2.AttrRes
import app.resources2.StyleableRes

open class NearImageAlertController(
    context: Context,
    di: AppCompatDialog,
    window: Window
) : AlertController(context, di, window) {
    lateinit var imageView: ImageView
    lateinit var secondaryImageView: ImageView
    lateinit var contentRoot:RelativeLayout
    lateinit var frameContainer:FrameLayout
    lateinit var divider: View
    init {
        val indexTypedArray =
            context.obtainStyledAttributes(null, StyleableRes.AlertDialog, AttrRes.NearImageDialogStyle, 0)
        // Runs after the superclass constructor, so it replaces whatever layout that constructor
        // chose. If the style defines no layout, the id becomes 0.
        mAlertDialogLayout = indexTypedArray.getResourceId(StyleableRes.AlertDialog_android_layout, 0)
        indexTypedArray.recycle()
    }
}
