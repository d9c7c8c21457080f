/*
 * Is a mutable record of a switch's sizes, colours and current animation values. The switch fills
 * in the sizes and colours, and its animator writes the translation, the scales, the alpha and the
 * current bar and circle colours that drawing reads.
 */
package com.oplus.nearx.uikit.internal.widget

/** The sizes, colours and animation state of a NearSwitch, shared with its animator. */
class SwitchBean {
    var barWidth = 0
    var barHeight = 0
    var barCheckedColor = 0
    var barUncheckedColor = 0
    var outerCircleWidth = 0
    /** The width of the outer circle's ring: the inner circle sits this far inside it. */
    var outerCircleStrokeWidth = 0
    var outerCircleColor = 0
    var outerCircleUncheckedColor = 0
    var innerCircleWidth = 0
    var innerCircleColor = 0
    var barUncheckedDisabledColor = 0
    var barCheckedDisabledColor = 0
    var innerCircleUncheckedDisabledColor = 0
    var innerCircleCheckedDisabledColor = 0
    var outerCircleUncheckedDisabledColor = 0
    var outerCircleCheckedDisabledColor = 0
    /** The gap between the bar's edge and the outer circle (nxCirclePadding). */
    var outerCircleMargin = 0
    var padding = 0
    var circleTranslation = 0
    /** barWidth - 2 * outerCircleMargin - outerCircleWidth. */
    var maxCircleTranslation = 0
    /**
     * Both scales start at 1, meaning no scaling. Every other field starts at zero.
     */
    var circleScaleX = 1f
    var circleScale = 1f
    var innerCircleAlpha = 0f
    var barColor = 0
    var circleColor = 0
}
