/*
 * Declares an interface that has no members of its own.
 */
package com.oplus.nearx.uikit.internal.widget.progress

interface ProgressMarker
