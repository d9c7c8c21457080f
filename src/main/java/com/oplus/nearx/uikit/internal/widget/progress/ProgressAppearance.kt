package com.oplus.nearx.uikit.internal.widget.progress

/**
 * Colour and stroke setters for a circular progress indicator.
 */
interface ProgressAppearance {

	/**
	 * 设置背景圆颜色
	 *
	 * @param bgCircleColor 背景圆颜色
	 */
	fun setBgCircleColor( bgCircleColor: Int)

	/**
	 * 设置前景圆颜色
	 *
	 * @param circleColor 前景圆颜色
	 */
	fun setCircleColor( circleColor: Int)

	/**
	 * 设置圆越宽
	 */
	fun setStrokeWidth( strokeWidth: Float)
}
