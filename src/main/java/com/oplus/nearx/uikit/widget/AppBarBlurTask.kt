/*
 * Creates a blur helper for the app bar only when the holder's referenced layout is present and
 * none exists yet. It then points the helper at toBluredView, stores it and posts a redraw.
 */
package com.oplus.nearx.uikit.widget

import com.oplus.nearx.uikit.internal.utils.blur.NearBlurUtil

class AppBarBlurTask(val holder: NearAppBarLayout.LayoutRef, val appBarLayout: NearAppBarLayout) : Runnable {
    override fun run() {
        try {
            if ((holder.layoutRef.get() !== null) && appBarLayout.colorBlurUtil == null) {
                val blurUtil = NearBlurUtil(appBarLayout)
                // Re-checked after the helper is built. If the reference is gone by then, the
                // helper is dropped and colorBlurUtil stays null, so a later run can try again.
                if ((holder.layoutRef.get() != null)) {
                    blurUtil.setBlurView(appBarLayout.toBluredView)
                    appBarLayout.colorBlurUtil = blurUtil
                    appBarLayout.post { appBarLayout.invalidate() }
                }
            }
        } catch (e: Exception) {
            // errors during blur setup are ignored
        }
    }
}
