/*
 * Declares the hooks an image style supplies: an enabled flag, a default style id, image loading
 * and a placeholder resource.
 */
package com.oplus.nearx.uikit.internal.widget

import android.content.Context
import android.widget.ImageView

/** 为后代类准备 用于复写 */
interface ImageStyleProvider {
    fun isEnabled():Boolean;
    fun getDefaultStyle():Int;
    fun loadImage(context: Context, image: ImageView, resId:Int, isLoading:Boolean )
    fun getPlaceholderResId(context: Context):Int;
}
