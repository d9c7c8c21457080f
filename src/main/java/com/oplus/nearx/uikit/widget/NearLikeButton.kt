/*
 * A CompoundButton subclass that adds no behavior of its own. Each constructor passes its
 * arguments straight to CompoundButton, so checked state and drawing come from there.
 */
package com.oplus.nearx.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton

open class NearLikeButton : CompoundButton {
    /**
     * Creates LikeButton.
     */
    constructor(context: Context) : super(context)

    /**
     * Creates LikeButton.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Creates LikeButton.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
