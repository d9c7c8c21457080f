package com.oplus.nearx.uikit.internal.widget.popupwindow

import android.graphics.drawable.Drawable

/** One row of a NearPopupListWindow. */
class PopupListItem(val icon: Drawable?, val title: String, val isEnabled: Boolean, val dot: PopupMenuDot?)
