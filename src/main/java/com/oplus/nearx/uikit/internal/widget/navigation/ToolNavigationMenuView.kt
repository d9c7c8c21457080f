package com.oplus.nearx.uikit.internal.widget.navigation

import android.content.Context

/** A tool bar: every item shows its label. */
class ToolNavigationMenuView(context: Context) : BottomNavigationMenuView(context)
