/*
 * Declares an empty abstract type that HolderFrameCallback refers to through its holder field.
 */
package com.oplus.nearx.uikit.internal.widget.rebound;

public abstract class FrameCallbackHolder {
}
