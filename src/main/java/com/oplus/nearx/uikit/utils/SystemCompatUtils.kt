/*
 * Wraps platform-dependent system calls: fetching the master platform's IBinder, reading night
 * mode and switching off forced dark on a view. getMasterBinder first queries the master content
 * provider and strips a binder from the returned cursor. If that yields nothing, it falls back to
 * a provider call named sendBinder and reads the binder from the result Bundle under the
 * MasterBinderKey key. Failures in the query step are logged and leave the result null.
 */
package com.oplus.nearx.uikit.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.view.View
import com.oplus.epona.ipc.local.MasterBinderKey
import com.oplus.tingle.ipc.cursor.ProviderCursor
import com.oplus.utils.Logger
import logging.NearLogUtil
import platform.PlatformCheck

/**
 * 系统方法抽象层
 */
object SystemCompatUtils {

    @JvmStatic
    fun getMasterBinder(context: Context): IBinder? {
        // 获取master的IBinder
        var iBinder: IBinder? = null
        try {
            val folmeServerAuth = "com.oplus.appplatform.master.provider"
            // 非master平台时拼出的是 "content://null"
            val auth: String? = if (PlatformCheck.isMasterPlatform()) {
                folmeServerAuth
            } else {
                null
            }
            val cursor = context.contentResolver.query(
                Uri.parse("content://$auth"),
                null,
                null,
                null
            )

            if (cursor == null) {
                Logger.c("Tingle->Engine", "Get query cursor null.")
            } else {
                // use closes the cursor after the binder is stripped, even if stripBinder throws.
                cursor.use {
                    iBinder = ProviderCursor.stripBinder(it)
                }
            }
        } catch (e: Exception) {
            iBinder = null
            Logger.c("Tingle->Engine", "Close cursor failed : $e")
        }

        // Reached when the cursor was null, held no binder or the query threw; off the master
        // platform there is no provider to call.
        if (iBinder == null && PlatformCheck.isMasterPlatform()) {
            // Unlike the query, this call sits outside the try block, so any exception it throws
            // reaches the caller.
            val bundle = context.contentResolver.call(
                if (PlatformCheck.isMasterPlatform()) "com.oplus.appplatform.master.provider" else null,
                "sendBinder",
                null,
                null
            )
            if (bundle != null) {
                // If the Bundle has no binder under that key, iBinder stays null and null is
                // returned.
                iBinder = bundle.getBinder(MasterBinderKey.get())
            } else {
                Logger.c("Tingle->Engine", "Get Master IBinder from provider call is null")

            }
        }
        return iBinder
    }


    @JvmStatic
    fun isNightMode(context: Context): Boolean {
        val resources: Resources = context.resources
        // The mask keeps only the night bits, so UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED both
        // return false.
        val currentNightMode = resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK
        return Configuration.UI_MODE_NIGHT_YES == currentNightMode
    }

    /**
     * 关闭View的强制深色，低于Android Q时通过反射调用
     */
    @JvmStatic
    fun disableForceDark(view: View) {
        // Q and later expose a public setter. Earlier releases attempt reflection, and a missing
        // method only produces a log line, leaving the view unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.isForceDarkAllowed = false
        } else {
            try {
                val method = View::class.java.getDeclaredMethod(
                        "setForceDarkAllowed",
                        Boolean::class.javaPrimitiveType
                )
                method.isAccessible = true
                method.invoke(view, false)
            } catch (e: Exception) {
                NearLogUtil.log("NearDarkModeUtil", "not run in android Q, has not method setForceDarkAllowed")
            }
        }
    }
}
