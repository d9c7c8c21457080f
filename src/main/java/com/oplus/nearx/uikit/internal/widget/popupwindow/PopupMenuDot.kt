package com.oplus.nearx.uikit.internal.widget.popupwindow

/** The red dot of a popup list row: a NearHintRedDot point mode and number. */
class PopupMenuDot(val pointMode: Int, val pointNumber: Int)
