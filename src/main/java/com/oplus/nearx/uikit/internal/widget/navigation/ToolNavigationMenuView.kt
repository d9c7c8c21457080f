package com.oplus.nearx.uikit.internal.widget.navigation

import android.content.Context
import com.google.android.material.bottomnavigation.LabelVisibilityMode

/** A tool bar: every item shows its label. */
class ToolNavigationMenuView(context: Context) : BottomNavigationMenuView(context) {
    init {
        labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED
    }
}
