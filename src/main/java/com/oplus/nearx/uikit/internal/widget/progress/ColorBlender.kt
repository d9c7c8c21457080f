/*
 * Declares a contract that combines two integer colors into one.
 */
package com.oplus.nearx.uikit.internal.widget.progress

internal interface ColorBlender {
    fun blend(color1: Int, color2: Int): Int
}
