/*
 * Holds two mutable floats, both starting at zero.
 */
package com.oplus.nearx.uikit.internal.widget.progress

internal class FloatPair {
    var first = 0f
    var second = 0f
}
