/*
 * Alert dialog shown at the bottom edge, stretched across the width, using the shared dialog
 * animation. The short constructors chain down to the four-argument one with click style 0, which
 * calls createDialogNearxRelease to pick the controller and the outside-touch rule. The superclass
 * createDialog hook is routed to that same method. The cancel-listener constructor only installs a
 * plain controller.
 */
package com.oplus.nearx.uikit.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import app.resources2.StyleRes

/**
 * 弹窗
 */
open class NearAlertDialog : AlertDialog {

    constructor(context: Context, themeResId: Int, createThemeContextWrapper: Boolean, clickStyle: Int) : super(context, themeResId, createThemeContextWrapper, clickStyle) {
        createDialogNearxRelease(clickStyle)
    }

    constructor(context: Context) : this(context, 0)

    constructor(context: Context, themeResId: Int) : this(context, themeResId, true)

    constructor(context: Context, themeResId: Int, createThemeContextWrapper: Boolean) : this(context, themeResId, createThemeContextWrapper, 0)

    constructor(context: Context, createThemeContextWrapper: Boolean, cancelListener: DialogInterface.OnCancelListener) : super(context, createThemeContextWrapper, cancelListener) {
        // This path skips createDialogNearxRelease, so animation, gravity and outside-touch
        // behaviour stay at their defaults.
        this.mAlert = AlertController(context, this, window)
    }

    internal open fun createDialogNearxRelease(clickStyle: Int) {
        // A positive style builds the controller with that style and lets touches outside the
        // dialog cancel it. Zero or a negative style, which the short constructors pass, uses the
        // default controller and ignores outside touches.
        if (clickStyle > 0) {
            mAlert = AlertController(context, this, window, clickStyle)
            setCanceledOnTouchOutside(true)
        } else {
            mAlert = AlertController(context, this, window)
            setCanceledOnTouchOutside(false)
        }
        window?.setWindowAnimations(StyleRes.NXColorDialogAnimation)
        val window: Window? = window;
        val layoutParams: WindowManager.LayoutParams? = window?.attributes;
        // Changes the window's attributes in place to dock the dialog at the bottom at full width.
        layoutParams?.gravity = Gravity.BOTTOM or Gravity.FILL_HORIZONTAL;
    }

    override fun createDialog(clickStyle: Int) {
        createDialogNearxRelease(clickStyle)
    }
}
