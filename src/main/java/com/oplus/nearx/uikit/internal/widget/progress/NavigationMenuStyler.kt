package com.oplus.nearx.uikit.internal.widget.progress

import android.content.Context
import android.widget.ImageView
import com.oplus.nearx.uikit.internal.widget.navigation.BottomNavigationMenuView

/**
 * Styles the icons of a bottom navigation menu. Each attachMenu call is paired with detachMenu for
 * the same menu view.
 */
internal interface NavigationMenuStyler {

	/**
	 * 获取图标尺寸
	 *
	 * @param context 上下文
	 * @return 尺寸
	 */
	fun getIconSize( context: Context): Float

	/**
	 * 设置图标样式
	 *
	 * @param imageView The item's ImageView
	 */
	fun styleImage( imageView: ImageView)

	/**
	 * 绑定导航Menu样式
	 *
	 * @param menuView MenuView
	 */
	fun attachMenu( menuView: BottomNavigationMenuView)

	/**
	 * 解绑定导航Menu样式
	 *
	 * @param menuView MenuView
	 */
	fun detachMenu( menuView: BottomNavigationMenuView)
}
