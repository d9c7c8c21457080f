/*
 * Alert dialog with an image header driven by an ImageAlertController. The constructors install
 * that controller, and each throws IllegalArgumentException when the dialog has no window. Once
 * super.onCreate has built the content, onCreate looks up the template views and stores them on
 * the controller. It hides the image parts, wires the header-less close button to dismiss the
 * dialog, and sets margins, padding and colours depending on whether NearManager reports theme 2.
 */
package com.oplus.nearx.uikit.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.oplus.nearx.uikit.NearManager
import com.oplus.nearx.uikit.internal.widget.dialog.ColorGradientLinearLayout
import app.resources2.DimenRes
import app.resources2.DrawableIds
import app.resources2.IdRes
import app.resources2.StyleRes

/**
 * 带图片标题的弹窗
 */
open class NearImageDialog : AlertDialog {

    constructor(context: Context, theme: Int, cancelable: Boolean) : super(context, theme, cancelable, 0) {
        createDialogNearxRelease(0)
    }

    constructor(context: Context, theme: Int, cancelable: Boolean, clickStyle: Int) : super(context, theme, cancelable, clickStyle) {
        createDialogNearxRelease(clickStyle)
    }

    /**
     * Sets up the controller directly instead of through createDialogNearxRelease. The window
     * animation and outside-touch setting are therefore left as they are, and only cancelable and
     * the cancel listener are applied.
     */
    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener) : super(context, resolveDialogTheme(context, Resources.ID_NULL)) {
        val window = this.window
        if (window == null) {
            throw IllegalArgumentException(" window must not be null ")
        }
        this.mAlert = ImageAlertController(context, this, window)
        setCancelable(cancelable)
        setOnCancelListener(cancelListener)
    }

    /**
     * Installs no controller itself, yet onCreate requires mAlert to be an ImageAlertController.
     */
    constructor(context: Context) : super(context) {}

    constructor(context: Context, theme: Int) : this(context, theme, true) {}

    /**
     * showStyle is ignored: every style gets the same controller, no cancel on outside touch and
     * the shared animation.
     */
    internal open fun createDialogNearxRelease(showStyle: Int) {
        val window = this.window
        if (window == null) {
            throw IllegalArgumentException(" window must not be null ")
        }
        mAlert = ImageAlertController(context, this, window)
        setCanceledOnTouchOutside(false)
        window.setWindowAnimations(StyleRes.NXColorDialogAnimation)
    }

    override fun createDialog(showStyle: Int) {
        createDialogNearxRelease(showStyle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This cast throws ClassCastException unless a constructor path has installed an
        // ImageAlertController.
        val mController = mAlert as ImageAlertController;
        val mScrollView: ColorGradientLinearLayout = mController.mWindow.findViewById(IdRes.parentPanel)
        // These lookups need the layout that super.onCreate inflates. The !! uses below throw if
        // any of these ids is missing from it.
        mController.mContainer = mController.mWindow.findViewById(IdRes.image_template)
        mController.mTitleImg = mController.mWindow.findViewById(IdRes.top_img)
        mController.mClose = mController.mWindow.findViewById(IdRes.iv_close)
        mController.mNoHeaderClose = mController.mWindow.findViewById(IdRes.no_heard_close)
        mController.mTitleContainer = mController.mWindow.findViewById(IdRes.fl_container_title)
        // The image area, top image and close button start hidden, and nothing in this method
        // shows them again.
        mController.mContainer!!.visibility = View.GONE
        mController.mTitleImg!!.visibility = View.GONE
        mController.mClose!!.visibility = View.GONE
        // Outside theme 2 the title container is pushed down by the NXM5 dimension. The cast
        // requires its parent to be a LinearLayout.
        if (!NearManager.isTheme2()) {
            val margin_top = mController.mContext.resources.getDimensionPixelSize(DimenRes.NXM5)
            val lp: LinearLayout.LayoutParams = mController.mTitleContainer!!.layoutParams as LinearLayout.LayoutParams
            lp.setMargins(0, margin_top, 0, 0)
            mController.mTitleContainer!!.layoutParams = lp
        }
        // The close button used without a header dismisses the dialog through a listener built on
        // the controller.
        mController.mNoHeaderClose!!.setOnClickListener(DismissDialogClickListener(mController))
        if (NearManager.isTheme2()) {
            mController.mClose!!.visibility = View.GONE
            val topPanel: ViewGroup = mController.mWindow.findViewById(IdRes.topPanel);
            val scrollView: FrameLayout = mController.mWindow.findViewById(IdRes.scrollView);
            val margin = mController.mContext.resources.getDimensionPixelSize(DimenRes.nx_dialog_margin_horizontal_theme2)
            // With no title, the top panel uses the theme-2 margin above and below it. With a
            // title, the bottom padding becomes the smaller child margin instead.
            // TextUtils.isEmpty counts null as empty.
            if (TextUtils.isEmpty(mController.title)) {
                topPanel.setPadding(0, margin, 0, margin);
            } else {
                topPanel.setPadding(0, margin, 0, mController.mContext.resources.getDimensionPixelSize(DimenRes.nx_dialog_child_margin_theme2));
            }
            // Bottom padding is added under the scroll area only when there is a message.
            if (!TextUtils.isEmpty(mController.message)) {
                scrollView.setPadding(0, 0, 0, margin);
            }
        }
        // Outside theme 2, both buttons share the cancel drawable as background and the title text
        // is drawn white.
        if (!NearManager.isTheme2()) {
            val cancelResId = DrawableIds.nx_dialog_img_cancel
            mController.positiveButton!!.setBackgroundResource(cancelResId)
            mController.negativeButton!!.setBackgroundResource(cancelResId)
            mController.titleText!!.setTextColor(Color.WHITE)
        }

    }

}
