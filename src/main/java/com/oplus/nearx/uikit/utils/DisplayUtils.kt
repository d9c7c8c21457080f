/*
 * Converts dp to whole pixels using the system density, rounding to nearest; for example, 10 dp at
 * density 2.75 gives 28.
 */
package com.oplus.nearx.uikit.utils

import android.content.res.Resources

object DisplayUtils {
    @JvmField
    val density: Float = Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dpToPx(dp: Int) = (dp * density + 0.5f).toInt()
}
