/*
 * Builds a security alert dialog. The Builder inflates one of two layouts depending on
 * NearManager.isTheme2() and stores the inflated root and the statement text view on a
 * SecurityAlertDialog holder. show() later hands that root to a NearAlertDialog along with a
 * back-key listener. Both lateinit fields are written in the Builder's init block, so a Builder
 * must exist before they are read. TermsTouchListener reaches the statement view through the same
 * holder.
 */
package com.oplus.nearx.uikit.internal.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.oplus.nearx.uikit.NearManager
import com.oplus.nearx.uikit.widget.NearCheckBox
import com.oplus.nearx.uikit.widget.dialog.AlertDialog
import com.oplus.nearx.uikit.widget.dialog.NearAlertDialog
import java.nio.charset.StandardCharsets
import java.util.Objects
import app.resources2.IdRes
import app.resources2.LayoutRes

class SecurityAlertDialog {
    /**
     * Reading this before a Builder sets it throws UninitializedPropertyAccessException.
     */
    lateinit var mLayout: View
        private set

    lateinit var mStatementTextView: TextView
        private set

    companion object {
        /**
         * Key passed to SystemProperties.get below: a byte array decoded as UTF-8, between a "ro."
         * prefix and a ".regionmark" suffix.
         */
        val REGION_MARK_PROPERTY_KEY = "ro.${String(byteArrayOf(111, 112, 112, 111), StandardCharsets.UTF_8)}" + ".regionmark"
    }
    open class Builder constructor(val mContext: Context) {
        val mSecurityAlertDialog = SecurityAlertDialog()
        /**
         * Returns false for every key, so the dialog's default key handling still runs, including
         * for back presses.
         */
        private val mKeyListener: DialogInterface.OnKeyListener

        init {
            mKeyListener = DialogInterface.OnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    Objects.requireNonNull(mSecurityAlertDialog)
                }
                false
            }
            // A null root means the view stays detached until show() sets it on the dialog.
            mSecurityAlertDialog.mLayout = LayoutInflater.from(mContext).inflate(
                if (NearManager.isTheme2()) LayoutRes.nx_theme2_security_alert_dialog
                else LayoutRes.nx_color_security_alert_dialog,
                null
            )
            val scrollView = mSecurityAlertDialog.mLayout.findViewById<NestedScrollView>(IdRes.scrollView)
            val messageView = mSecurityAlertDialog.mLayout.findViewById<TextView>(IdRes.color_security_alertdailog_message)
            mSecurityAlertDialog.mStatementTextView =
                mSecurityAlertDialog.mLayout.findViewById(IdRes.color_security_alertdialog_statement)
            val checkBox = mSecurityAlertDialog.mLayout.findViewById<NearCheckBox>(IdRes.color_security_alertdailog_checkbox)
            val classLoader = mContext.classLoader
            // reads the region mark through the hidden SystemProperties API
            try {
                // The loadClass, getDeclaredMethod, invoke and cast steps are all inside the try,
                // and the catch swallows any Exception, so construction continues when reflection
                // fails. An unset property yields the default "".
                val systemProperties = classLoader.loadClass("android.os.SystemProperties")
                val regionMark = systemProperties
                    .getDeclaredMethod("get", String::class.java, String::class.java)
                    .invoke(systemProperties, REGION_MARK_PROPERTY_KEY, "") as String
                Objects.equals(regionMark, "EUEX")
            } catch (e: Exception) {
            }
        }

        /** Shows the security layout in the kit's bottom alert; back keys reach the key listener. */
        fun show(): AlertDialog = NearAlertDialog(mContext).apply {
            setView(mSecurityAlertDialog.mLayout)
            // Attaching the listener before show() means it is already in place for the first back
            // press.
            setOnKeyListener(mKeyListener)
            show()
        }
    }
}
