/*
 * Draws a toggle switch built on CompoundButton. A theme-chosen ViewEffectDrawer does all painting
 * and animation, and every dimension and color lives in one shared SwitchBean. Construction reads
 * styled attributes into the bean, derives the thumb's travel range, then binds the drawer to this
 * view. Each getter and setter reads or writes a bean field, and each setter invalidates so onDraw
 * repaints through the drawer. A check change animates through proxy.setup when the view is laid
 * out and attached; otherwise it jumps through proxy.update.
 */
package com.oplus.nearx.uikit.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.CompoundButton
import com.google.android.material.internal.ViewUtils
import app.resources2.AttrRes
import app.resources2.StyleableRes
import com.oplus.nearx.uikit.NearManager
import com.oplus.nearx.uikit.internal.widget.CircleSwitchAnimator
import com.oplus.nearx.uikit.internal.widget.SwitchBean
import com.oplus.nearx.uikit.internal.widget.ToggleAnimator
import com.oplus.nearx.uikit.internal.widget.ViewEffectDrawer
import com.oplus.nearx.uikit.utils.SystemCompatUtils
import kotlin.math.max

open class NearSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CompoundButton(context, attrs, defStyleAttr) {


    /**
     * When true, toggle() fires haptic feedback after flipping the state; calling setChecked
     * directly never does.
     */
    var isTactileFeedbackEnabled = false
    /**
     * Set by setLaidOut and OR'd with View.isLaidOut, so callers can enable animation before the
     * framework reports a layout pass.
     */
    private var laidOut = false
    /**
     * ToggleAnimator takes 0, 1 or 2 for themes 1, 3 and 4; theme 2 uses a separate
     * CircleSwitchAnimator.
     */
    private val proxy: ViewEffectDrawer = when {
        NearManager.isTheme1() -> ToggleAnimator(0)
        NearManager.isTheme2() -> CircleSwitchAnimator()
        NearManager.isTheme3() -> ToggleAnimator(1)
        else -> ToggleAnimator(2)
    }
    /**
     * Passed by reference to the drawer on every measure, draw and state change, so a setter's
     * value shows up on the next frame.
     */
    private val bean: SwitchBean = SwitchBean()


    init {
        val ta = context.obtainStyledAttributes(
            attrs,
            StyleableRes.NearSwitch,
            AttrRes.NearSwitchStyle, 0
        )
        // Any attribute the style leaves out becomes 0.
        bean.barWidth = ta.getDimensionPixelSize(StyleableRes.NearSwitch_nxBarWidth, 0)
        bean.barHeight = ta.getDimensionPixelSize(StyleableRes.NearSwitch_nxBarHeight, 0)
        bean.outerCircleStrokeWidth =
            ta.getDimensionPixelSize(
                StyleableRes.NearSwitch_nxOuterCircleStrokeWidth,
                0
            )
        bean.barUncheckedColor = ta.getColor(StyleableRes.NearSwitch_nxBarUncheckedColor, 0)
        bean.barCheckedColor = ta.getColor(StyleableRes.NearSwitch_nxBarCheckedColor, 0)
        // Uses getDimensionPixelOffset, which truncates, while the other sizes use
        // getDimensionPixelSize, which rounds and keeps nonzero values at 1 px or more.
        bean.outerCircleWidth = ta.getDimensionPixelOffset(StyleableRes.NearSwitch_nxOuterCircleWidth, 0)
        bean.outerCircleColor = ta.getColor(StyleableRes.NearSwitch_nxOuterCircleColor, 0)
        bean.outerCircleUncheckedColor = ta.getColor(StyleableRes.NearSwitch_nxOuterCircleUncheckedColor, 0)
        bean.innerCircleWidth = ta.getDimensionPixelSize(StyleableRes.NearSwitch_nxInnerCircleWidth, 0)
        bean.innerCircleColor = ta.getColor(StyleableRes.NearSwitch_nxInnerCircleColor, 0)
        bean.outerCircleMargin = ta.getDimensionPixelSize(StyleableRes.NearSwitch_nxCirclePadding, 0)
        bean.barUncheckedDisabledColor = ta.getColor(StyleableRes.NearSwitch_nxBarUncheckedDisabledColor, 0)
        bean.barCheckedDisabledColor = ta.getColor(StyleableRes.NearSwitch_nxBarCheckedDisabledColor, 0)
        bean.innerCircleUncheckedDisabledColor = ta.getColor(
            StyleableRes.NearSwitch_nxInnerCircleUncheckedDisabledColor,
            0
        )
        bean.innerCircleCheckedDisabledColor = ta.getColor(StyleableRes.NearSwitch_nxInnerCircleCheckedDisabledColor, 0)
        bean.outerCircleUncheckedDisabledColor = ta.getColor(
            StyleableRes.NearSwitch_nxOuterCircleUncheckedDisabledColor,
            0
        )
        bean.outerCircleCheckedDisabledColor = ta.getColor(
            StyleableRes.NearSwitch_nxOuterCircleCheckedDisabledColor,
            0
        )
        // Thumb travel is the bar width minus both margins and the thumb width. Example: bar 40,
        // margin 2, thumb 20 gives 40 - 4 - 20 = 16 px.
        bean.maxCircleTranslation = bean.barWidth - 2 * bean.outerCircleMargin - bean.outerCircleWidth
        ta.recycle()
        init()
    }


    /**
     * Runs after the bean is filled, so the drawer is reset and bound with final attribute values.
     * Force dark is turned off so the bean's colors are drawn as given.
     */
    private fun init() {
        SystemCompatUtils.disableForceDark(this)
        proxy.reset()
        proxy.bindView(this)
    }

    /**
     * Feedback only fires when isTactileFeedbackEnabled is true.
     */
    private fun performFeedBack() {
        if (isTactileFeedbackEnabled) {
            performHapticFeedback(302)
        }
    }

    /**
     * Every setter below writes the bean without validation and calls invalidate; none of them
     * re-measures, so size-related values need a separate layout request.
     */
    fun getBarCheckedColor(): Int {
        return bean.barCheckedColor
    }

    fun setBarCheckedColor(barCheckedColor: Int) {
        this.bean.barCheckedColor = barCheckedColor
        invalidate()
    }

    fun getBarCheckedDisabledColor(): Int {
        return bean.barCheckedDisabledColor
    }

    fun setBarCheckedDisabledColor(barCheckedDisabledColor: Int) {
        this.bean.barCheckedDisabledColor = barCheckedDisabledColor
        invalidate()
    }


    fun getBarColor(): Int {
        return bean.barColor
    }

    fun setBarColor(barColor: Int) {
        bean.barColor = barColor
        invalidate()
    }

    fun getBarUnCheckedColor(): Int {
        return bean.barUncheckedColor
    }

    fun setBarUnCheckedColor(barUnCheckedColor: Int) {
        this.bean.barUncheckedColor = barUnCheckedColor
        invalidate()
    }

    fun getBarUncheckedDisabledColor(): Int {
        return bean.barUncheckedDisabledColor
    }

    fun setBarUncheckedDisabledColor(barUncheckedDisabledColor: Int) {
        this.bean.barUncheckedDisabledColor = barUncheckedDisabledColor
        invalidate()
    }

    fun getCircleColor(): Int {
        return bean.circleColor
    }

    fun setCircleColor(circleColor: Int) {
        bean.circleColor = circleColor
        invalidate()
    }

    fun getCircleScale(): Float {
        return bean.circleScale
    }

    fun setCircleScale(circleScale: Float) {
        bean.circleScale = circleScale
        invalidate()
    }

    fun getCircleScaleX(): Float {
        return bean.circleScaleX
    }

    fun setCircleScaleX(circleScaleX: Float) {
        this.bean.circleScaleX = circleScaleX
        invalidate()
    }

    fun getCircleTranslation(): Int {
        return bean.circleTranslation
    }

    fun setCircleTranslation(translation: Int) {
        bean.circleTranslation = translation
        invalidate()
    }

    fun getInnerCircleAlpha(): Float {
        return bean.innerCircleAlpha
    }

    fun setInnerCircleAlpha(alpha: Float) {
        this.bean.innerCircleAlpha = alpha
        invalidate()
    }

    fun getInnerCircleCheckedDisabledColor(): Int {
        return bean.innerCircleCheckedDisabledColor
    }

    fun setInnerCircleCheckedDisabledColor(innerCircleCheckedDisabledColor: Int) {
        this.bean.innerCircleCheckedDisabledColor = innerCircleCheckedDisabledColor
        invalidate()
    }

    fun getInnerCircleColor(): Int {
        return bean.innerCircleColor
    }

    fun setInnerCircleColor(innerCircleColor: Int) {
        this.bean.innerCircleColor = innerCircleColor
        invalidate()
    }

    fun getInnerCircleUncheckedDisabledColor(): Int {
        return bean.innerCircleUncheckedDisabledColor
    }

    fun setInnerCircleUncheckedDisabledColor(innerCircleUncheckedDisabledColor: Int) {
        this.bean.innerCircleUncheckedDisabledColor = innerCircleUncheckedDisabledColor
        invalidate()
    }

    fun getOuterCircleCheckedDisabledColor(): Int {
        return bean.outerCircleCheckedDisabledColor
    }

    fun setOuterCircleCheckedDisabledColor(outerCircleCheckedDisabledColor: Int) {
        this.bean.outerCircleCheckedDisabledColor = outerCircleCheckedDisabledColor
        invalidate()
    }

    fun getOuterCircleColor(): Int {
        return bean.outerCircleColor
    }

    fun setOuterCircleColor(outerCircleColor: Int) {
        this.bean.outerCircleColor = outerCircleColor
        invalidate()
    }

    fun getOuterCircleUncheckedColor(): Int {
        return bean.outerCircleUncheckedColor
    }

    fun setOuterCircleUncheckedColor(outerCircleUncheckedColor: Int) {
        this.bean.outerCircleUncheckedColor = outerCircleUncheckedColor
        invalidate()
    }

    fun getOuterCircleUncheckedDisabledColor(): Int {
        return bean.outerCircleUncheckedDisabledColor
    }

    fun setOuterCircleUncheckedDisabledColor(outerCircleUncheckedDisabledColor: Int) {
        this.bean.outerCircleUncheckedDisabledColor = outerCircleUncheckedDisabledColor
        invalidate()
    }

    /**
     * Called by the framework when drawable transitions should be skipped; the drawer is cleared
     * at the same point.
     */
    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        proxy.clear()
    }

    /**
     * The measure specs are ignored and the size comes only from the bean. Example: barWidth 40,
     * barHeight 20, outerCircleWidth 24, padding 4 gives width 40 + 8 + 4*2 = 56 and height 24 + 8
     * + 4 = 36.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs on every measure pass with the current checked state.
        proxy.startAnimation(isChecked, this, bean)
        val measureWidth =
            bean.barWidth + bean.padding * 2 + max(0, bean.outerCircleWidth - bean.barHeight) * 2
        val measureHeight =
            max(bean.outerCircleWidth, bean.barHeight) + bean.padding * 2 + max(0, bean.outerCircleWidth - bean.barHeight)
        setMeasuredDimension(measureWidth, measureHeight)
    }

    override fun setChecked(checked: Boolean) {
        // An unchanged state returns early: nothing is animated or invalidated.
        if (checked == isChecked) return
        super.setChecked(checked)

        // proxy is still null while the CompoundButton constructor applies the checked attribute
        if (proxy==null) return
        val hasLaidOut = laidOut || isLaidOut

        // Animates only when the view is laid out and attached; during inflation or before attach
        // the new state is applied directly.
        if (hasLaidOut && isAttachedToWindow) {
            animateWhenStateChanged(isChecked)
        } else {
            modifyWhenStateChanged(isChecked)
        }

        invalidate()
    }

    /**
     * Flips the state, then gives haptic feedback if enabled.
     */
    override fun toggle() {
        setChecked(!isChecked)
        performFeedBack();
    }

    /**
     * Same as setChecked, but animation=false always applies the state without animating.
     */
    fun setChecked(checked: Boolean, animation: Boolean) {
        if (checked == isChecked) return
        super.setChecked(checked)

        if (proxy==null) return
        val hasLaidOut = laidOut || isLaidOut

        if (hasLaidOut && isAttachedToWindow && animation) {
            animateWhenStateChanged(isChecked)
        } else {
            modifyWhenStateChanged(isChecked)
        }

        invalidate()
    }

    /**
     * Layout direction is read on every call, so it follows the current direction rather than the
     * one at bind time.
     */
    private fun animateWhenStateChanged(checked: Boolean) {
        proxy.setup(this, checked, ViewUtils.isLayoutRtl(this), bean)
    }

    private fun modifyWhenStateChanged(checked: Boolean) {
        proxy.update(checked, ViewUtils.isLayoutRtl(this), bean)
    }


    /**
     * May return null, since the drawer's getBounds is nullable.
     */
    fun getCircleRect(): RectF? {
        return proxy.getBounds()
    }

    /**
     * super.onDraw is not called, so CompoundButton's own button drawable and text are not
     * painted; the drawer draws everything.
     */
    override fun onDraw(canvas: Canvas) {
        proxy.draw(canvas, isChecked, isEnabled, ViewUtils.isLayoutRtl(this), bean)
    }

    /**
     * One-way: nothing in this class sets laidOut back to false.
     */
    fun setLaidOut() {
        this.laidOut = true
    }
}
