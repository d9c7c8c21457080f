/*
 * Draws and animates a switch made of a pill-shaped bar, an outer thumb that slides along it and
 * an inner circle on top of the thumb, reading every size, color and moving value from a
 * SwitchBean. bindView must run first, because it builds the interpolator and the two circleScaleX
 * animators that setup reuses. setup starts an AnimatorSet whose ObjectAnimators write
 * circleTranslation, innerCircleAlpha, barColor and circleScaleX through properties of the bound
 * view. startAnimation and update instead write the end state straight into the bean. draw turns
 * the bean into trackRect and thumbRect and paints the bar, the outer thumb and the inner circle,
 * back to front. Except in setup, where variant 1 sets barColor at once rather than animating it,
 * each branch of every when runs the same code.
 */
package com.oplus.nearx.uikit.internal.widget

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.animation.PathInterpolator
import com.google.android.material.internal.ViewUtils

/**
 * variant is fixed at construction and only selects a branch in each method; any value other than
 * 0 or 1 falls to the else branch.
 */
class ToggleAnimator(private val variant: Int) : ViewEffectDrawer {
    /**
     * Null until the first setup call, which replaces it on each call; clear checks for null
     * before touching it.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Each layer has its own Paint, so the color and alpha set for one layer never carry over to
     * another within a frame.
     */
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val outerCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val innerCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Outer thumb bounds, rewritten on every draw by updateTrackRect; all zeros until the first
     * draw, and getBounds hands out this same instance.
     */
    private val trackRect: RectF = RectF()
    /**
     * Inner circle bounds, inset from trackRect by updateThumbRect, so it is only valid after
     * trackRect has been computed for the same frame.
     */
    private val thumbRect: RectF = RectF()
    /**
     * These lateinit fields are assigned only in bindView, so calling setup before bindView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var interpolator: PathInterpolator
    /**
     * Both scale animators are created once and reused by every AnimatorSet that setup builds;
     * they stay tied to the view passed to the latest bindView.
     */
    private lateinit var scaleXEnlargeAnimator: ObjectAnimator
    private lateinit var scaleXShrinkAnimator: ObjectAnimator

    /**
     * Returns the live trackRect object, so a caller holding it sees its values change after each
     * draw.
     */
    override fun getBounds(): RectF {
        return when (variant) {
            0 -> trackRect
            1 -> trackRect
            else -> trackRect
        }
    }

    /**
     * Builds the shared animators against bindView; calling it again replaces them with animators
     * that target the new view.
     */
    override fun bindView(bindView: View) {
        when (variant) {
            0 -> {
                initAnimators(bindView)
            }

            1 -> {
                initAnimators(bindView)
            }

            else -> {
                initAnimators(bindView)
            }
        }
    }

    /**
     * Geometry is rebuilt from the bean on every call, so changes to circleTranslation or
     * circleScaleX in the bean show up at the next draw with no other bookkeeping.
     */
    override fun draw(canvas: Canvas, isChecked: Boolean, isEnabled: Boolean, isRtl: Boolean, mSwitchBean: SwitchBean) {
        when (variant) {
            0 -> {
                // trackRect comes first because updateThumbRect insets from it; swapping the two
                // calls would put the inner circle at the previous frame's position.
                updateTrackRect(isChecked, isRtl, mSwitchBean)
                updateThumbRect(mSwitchBean)

                // Painted back to front: the bar, then the outer thumb over it, then the inner
                // circle over the thumb.
                drawBar(canvas, isChecked, isEnabled, mSwitchBean)
                // 绘制外圆
                drawOuterCircle(canvas, isChecked, isEnabled, mSwitchBean)
                // 绘制内圆
                drawInnerCircle(canvas, isChecked, isEnabled, mSwitchBean)
            }

            1 -> {
                updateTrackRect(isChecked, isRtl, mSwitchBean)
                updateThumbRect(mSwitchBean)

                drawBar(canvas, isChecked, isEnabled, mSwitchBean)
                // 绘制外圆
                drawOuterCircle(canvas, isChecked, isEnabled, mSwitchBean)
                // 绘制内圆
                drawInnerCircle(canvas, isChecked, isEnabled, mSwitchBean)
            }

            else -> {
                updateTrackRect(isChecked, isRtl, mSwitchBean)
                updateThumbRect(mSwitchBean)

                drawBar(canvas, isChecked, isEnabled, mSwitchBean)
                // 绘制外圆
                drawOuterCircle(canvas, isChecked, isEnabled, mSwitchBean)
                // 绘制内圆
                drawInnerCircle(canvas, isChecked, isEnabled, mSwitchBean)
            }
        }

    }

    /**
     * Jumps the bean straight to the end state without animating. When ViewUtils.isLayoutRtl(bindView) is true
     * the translation is mirrored: checked sits at 0 and unchecked at maxCircleTranslation.
     */
    override fun startAnimation(isChecked: Boolean, bindView: View, mSwitchBean: SwitchBean) {
        // Nothing animates here, and a running animatorSet is left as it is, so it can keep
        // writing values after this returns.
        when (variant) {
            0 -> {
                // The direction comes from the view's own layout direction, whereas update takes
                // it as a parameter.
                if (ViewUtils.isLayoutRtl(bindView)) {// 如果是RTL模式
                    mSwitchBean.circleTranslation = if (isChecked) 0 else mSwitchBean.maxCircleTranslation
                } else {// 如果是默认布局（非RTL布局）
                    mSwitchBean.circleTranslation = if (isChecked) mSwitchBean.maxCircleTranslation else 0
                }
                // The inner circle is hidden when checked (alpha 0) and fully shown when unchecked
                // (alpha 1); drawInnerCircle turns this into a paint alpha of 0 or 255.
                mSwitchBean.innerCircleAlpha = if (isChecked) 0f else 1f
                mSwitchBean.barColor = if (isChecked) mSwitchBean.barCheckedColor else mSwitchBean.barUncheckedColor
            }

            1 -> {
                if (ViewUtils.isLayoutRtl(bindView)) {// 如果是RTL模式
                    mSwitchBean.circleTranslation = if (isChecked) 0 else mSwitchBean.maxCircleTranslation
                } else {// 如果是默认布局（非RTL布局）
                    mSwitchBean.circleTranslation = if (isChecked) mSwitchBean.maxCircleTranslation else 0
                }
                mSwitchBean.innerCircleAlpha = if (isChecked) 0f else 1f
                mSwitchBean.barColor = if (isChecked) mSwitchBean.barCheckedColor else mSwitchBean.barUncheckedColor
            }

            else -> {
                if (ViewUtils.isLayoutRtl(bindView)) {// 如果是RTL模式
                    mSwitchBean.circleTranslation = if (isChecked) 0 else mSwitchBean.maxCircleTranslation
                } else {// 如果是默认布局（非RTL布局）
                    mSwitchBean.circleTranslation = if (isChecked) mSwitchBean.maxCircleTranslation else 0
                }
                mSwitchBean.innerCircleAlpha = if (isChecked) 0f else 1f
                mSwitchBean.barColor = if (isChecked) mSwitchBean.barCheckedColor else mSwitchBean.barUncheckedColor
            }
        }
    }

    override fun reset() {
    }

    /**
     * end() jumps every child animator to its final value, so clearing in the middle of a toggle
     * leaves the switch at the target state rather than frozen partway.
     */
    override fun clear() {
        when (variant) {
            0 -> {
                // Before the first setup animatorSet is still null and there is nothing to end.
                if (animatorSet != null) {
                    if (animatorSet!!.isStarted) {
                        animatorSet?.end()
                    }
                }
            }

            1 -> {
                if (animatorSet != null) {
                    if (animatorSet!!.isStarted) {
                        animatorSet?.end()
                    }
                }
            }

            else -> {
                if (animatorSet != null) {
                    if (animatorSet!!.isStarted) {
                        animatorSet?.end()
                    }
                }
            }
        }
    }

    /**
     * Sets the end state without animating. As in startAnimation, RTL mirrors the translation:
     * checked sits at 0 and unchecked at maxCircleTranslation.
     */
    override fun update(isChecked: Boolean, isRtl: Boolean, mSwitchBean: SwitchBean) {
        when (variant) {
            0 -> {
                // The translation is maxCircleTranslation exactly when isChecked and isRtl differ:
                // LTR checked and RTL unchecked go to the maximum, and the other two cases go to
                // 0.
                mSwitchBean.circleTranslation = if (isChecked != isRtl) mSwitchBean.maxCircleTranslation else 0
                mSwitchBean.innerCircleAlpha = if (isChecked) 0f else 1f
                // barColor is set to a plain state color here, but drawBar still replaces it with
                // a disabled color while the switch is disabled.
                mSwitchBean.barColor = if (isChecked) mSwitchBean.barCheckedColor else mSwitchBean.barUncheckedColor
            }

            1 -> {
                mSwitchBean.circleTranslation = if (isChecked != isRtl) mSwitchBean.maxCircleTranslation else 0
                mSwitchBean.innerCircleAlpha = if (isChecked) 0f else 1f
                mSwitchBean.barColor = if (isChecked) mSwitchBean.barCheckedColor else mSwitchBean.barUncheckedColor
            }

            else -> {
                mSwitchBean.circleTranslation = if (isChecked != isRtl) mSwitchBean.maxCircleTranslation else 0
                mSwitchBean.innerCircleAlpha = if (isChecked) 0f else 1f
                mSwitchBean.barColor = if (isChecked) mSwitchBean.barCheckedColor else mSwitchBean.barUncheckedColor
            }
        }
    }

    /**
     * Start values are read from the bean at call time, not from an end state, so a toggle that
     * arrives during an animation starts from whatever the bean holds at that moment.
     */
    override fun setup(bindView: View, isChecked: Boolean, isRtl: Boolean, mSwitchBean: SwitchBean) {
        when (variant) {
            0 -> {
                // In RTL, the target is maxCircleTranslation if isChecked is false and 0 if
                // it is true. In LTR, the mapping is reversed.
                val translationPosition: Int = when (isRtl) {
                    true -> {
                        if (!isChecked) mSwitchBean.maxCircleTranslation else 0
                    }

                    false -> {
                        if (isChecked) mSwitchBean.maxCircleTranslation else 0
                    }
                }
                // ObjectAnimator looks up setters by property name, so bindView must expose
                // setCircleTranslation taking an Int, and likewise setInnerCircleAlpha,
                // setBarColor and setCircleScaleX with matching types.
                val circleTranslationAnimator = ObjectAnimator.ofInt(
                    bindView,
                    "circleTranslation",
                    mSwitchBean.circleTranslation,
                    translationPosition
                )
                // 383 ms equals the 133 ms enlarge plus the 250 ms shrink, so the thumb reaches
                // its target just as its stretch returns to 1.
                circleTranslationAnimator.duration = 383 // 设置动画时长
                val innerCircleAlphaAnimator = ObjectAnimator.ofFloat(
                    bindView,
                    "innerCircleAlpha",
                    mSwitchBean.innerCircleAlpha,
                    if (isChecked) 0f else 1f
                )
                // At 100 ms the inner circle finishes fading well before the thumb stops moving.
                innerCircleAlphaAnimator.duration = 100 // 设置动画时长
                val barColorAnimator = ObjectAnimator.ofInt(
                    bindView,
                    "barColor",
                    mSwitchBean.barColor,
                    if (isChecked) mSwitchBean.barCheckedColor else mSwitchBean.barUncheckedColor
                )
                // ArgbEvaluator blends each color channel separately; plain int interpolation of
                // the packed value would pass through unrelated colors.
                barColorAnimator.setEvaluator(ArgbEvaluator())
                // At 450 ms the color change is the longest child, so the whole set runs for 450
                // ms in this branch.
                barColorAnimator.duration = 450 // 设置动画时长

                // A running previous set is stopped before it is replaced, so two sets do not
                // drive the same properties at once.
                if (animatorSet?.isRunning == true) {
                    animatorSet?.cancel()
                    animatorSet?.end()
                }

                // A new set is built on every call because its translation, alpha and color
                // children are new each time, while the two scale animators are shared.
                animatorSet = AnimatorSet()
                animatorSet?.run {
                    // Setting the interpolator on the AnimatorSet applies it to every child,
                    // replacing each child's own interpolator.
                    interpolator = this@ToggleAnimator.interpolator
                    // with() starts all children together, and only the shrink animator's 133 ms
                    // start delay orders the stretch: circleScaleX goes from 1 to 1.3 over 0 to
                    // 133 ms, then back from 1.3 to 1 over 133 to 383 ms.
                    play(scaleXEnlargeAnimator).with(scaleXShrinkAnimator)
                        .with(circleTranslationAnimator)
                        .with(innerCircleAlphaAnimator)
                        .with(barColorAnimator)
                }
                animatorSet?.start()
            }

            // Same sequence as variant 0 except that the bar color is not animated.
            1 -> {
                val translationPosition: Int = when (isRtl) {
                    true -> {
                        if (!isChecked) mSwitchBean.maxCircleTranslation else 0
                    }

                    false -> {
                        if (isChecked) mSwitchBean.maxCircleTranslation else 0
                    }
                }
                val circleTranslationAnimator = ObjectAnimator.ofInt(
                    bindView,
                    "circleTranslation",
                    mSwitchBean.circleTranslation,
                    translationPosition
                )
                circleTranslationAnimator.duration = 383 // 设置动画时长
                val innerCircleAlphaAnimator = ObjectAnimator.ofFloat(
                    bindView,
                    "innerCircleAlpha",
                    mSwitchBean.innerCircleAlpha,
                    if (isChecked) 0f else 1f
                )
                innerCircleAlphaAnimator.duration = 100 // 设置动画时长
                // barColor jumps to its target at once, so only translation, scale and inner alpha
                // animate, and the set lasts 383 ms.
                mSwitchBean.barColor = if (isChecked) mSwitchBean.barCheckedColor else mSwitchBean.barUncheckedColor
                if (animatorSet?.isRunning == true) {
                    animatorSet?.cancel()
                    animatorSet?.end()
                }

                animatorSet = AnimatorSet()
                animatorSet?.run {
                    interpolator = this@ToggleAnimator.interpolator
                    play(scaleXEnlargeAnimator).with(scaleXShrinkAnimator)
                        .with(circleTranslationAnimator)
                        .with(innerCircleAlphaAnimator)
                }
                animatorSet?.start()
            }

            else -> {
                // The else branch repeats variant 0 step for step, including the animated bar
                // color.
                val translationPosition: Int = when (isRtl) {
                    true -> {
                        if (!isChecked) mSwitchBean.maxCircleTranslation else 0
                    }

                    false -> {
                        if (isChecked) mSwitchBean.maxCircleTranslation else 0
                    }
                }
                val circleTranslationAnimator = ObjectAnimator.ofInt(
                    bindView,
                    "circleTranslation",
                    mSwitchBean.circleTranslation,
                    translationPosition
                )
                circleTranslationAnimator.duration = 383 // 设置动画时长
                val innerCircleAlphaAnimator = ObjectAnimator.ofFloat(
                    bindView,
                    "innerCircleAlpha",
                    mSwitchBean.innerCircleAlpha,
                    if (isChecked) 0f else 1f
                )
                innerCircleAlphaAnimator.duration = 100 // 设置动画时长
                val barColorAnimator = ObjectAnimator.ofInt(
                    bindView,
                    "barColor",
                    mSwitchBean.barColor,
                    if (isChecked) mSwitchBean.barCheckedColor else mSwitchBean.barUncheckedColor
                )
                barColorAnimator.setEvaluator(ArgbEvaluator())
                barColorAnimator.duration = 450 // 设置动画时长

                if (animatorSet?.isRunning == true) {
                    animatorSet?.cancel()
                    animatorSet?.end()
                }

                animatorSet = AnimatorSet()
                animatorSet?.run {
                    interpolator = this@ToggleAnimator.interpolator
                    play(scaleXEnlargeAnimator).with(scaleXShrinkAnimator)
                        .with(circleTranslationAnimator)
                        .with(innerCircleAlphaAnimator)
                        .with(barColorAnimator)
                }
                animatorSet?.start()
            }
        }
    }

    // 初始化动画
    private fun initAnimators(bindView: View) {
        // The interpolator is only stored here; setup applies it when it builds each new
        // AnimatorSet.
        when (variant) {
            0 -> {
                // 使用三阶贝塞尔插值器，插值器参数为(0.3,0f,0.1,1f)
                interpolator = PathInterpolator(0.3f, 0f, 0.1f, 1f)
                // At 1.3 the thumb stretches to 130% of outerCircleWidth; updateTrackRect applies
                // circleScaleX to the width only, never the height.
                scaleXEnlargeAnimator = ObjectAnimator.ofFloat(bindView, "circleScaleX", 1f, 1.3f)
                scaleXEnlargeAnimator.duration = 133 // 设置动画时长
                scaleXShrinkAnimator = ObjectAnimator.ofFloat(bindView, "circleScaleX", 1.3f, 1f)
                // The delay equals the enlarge duration, so the shrink starts from 1.3 just as the
                // enlarge reaches it.
                scaleXShrinkAnimator.startDelay = 133 // 延后
                scaleXShrinkAnimator.duration = 250 // 设置动画时长
            }

            1 -> {
                // 使用三阶贝塞尔插值器，插值器参数为(0.3,0f,0.1,1f)
                interpolator = PathInterpolator(0.3f, 0f, 0.1f, 1f)
                scaleXEnlargeAnimator = ObjectAnimator.ofFloat(bindView, "circleScaleX", 1f, 1.3f)
                scaleXEnlargeAnimator.duration = 133 // 设置动画时长
                scaleXShrinkAnimator = ObjectAnimator.ofFloat(bindView, "circleScaleX", 1.3f, 1f)
                scaleXShrinkAnimator.startDelay = 133 // 延后
                scaleXShrinkAnimator.duration = 250 // 设置动画时长
            }

            else -> {
                // 使用三阶贝塞尔插值器，插值器参数为(0.3,0f,0.1,1f)
                interpolator = PathInterpolator(0.3f, 0f, 0.1f, 1f)
                scaleXEnlargeAnimator = ObjectAnimator.ofFloat(bindView, "circleScaleX", 1f, 1.3f)
                scaleXEnlargeAnimator.duration = 133 // 设置动画时长
                scaleXShrinkAnimator = ObjectAnimator.ofFloat(bindView, "circleScaleX", 1.3f, 1f)
                scaleXShrinkAnimator.startDelay = 133 // 延后
                scaleXShrinkAnimator.duration = 250 // 设置动画时长
            }
        }
    }

    // 更新内圆区域
    private fun updateThumbRect(mSwitchBean: SwitchBean) {
        // The inset applies on all four sides. Example: trackRect 6..30 horizontally with
        // outerCircleStrokeWidth 4 gives 10..26. Because thumbRect derives from trackRect, the inner
        // circle also stretches with circleScaleX.
        when (variant) {
            0 -> {
                mSwitchBean.run {
                    // If outerCircleStrokeWidth exceeds half of outerCircleWidth, top passes
                    // bottom, and RectF.set stores that inverted rect unchanged.
                    thumbRect.set(
                        trackRect.left + outerCircleStrokeWidth,
                        trackRect.top + outerCircleStrokeWidth,
                        trackRect.right - outerCircleStrokeWidth,
                        trackRect.bottom - outerCircleStrokeWidth
                    )
                }
            }

            1 -> {
                mSwitchBean.run {
                    thumbRect.set(
                        trackRect.left + outerCircleStrokeWidth,
                        trackRect.top + outerCircleStrokeWidth,
                        trackRect.right - outerCircleStrokeWidth,
                        trackRect.bottom - outerCircleStrokeWidth
                    )
                }
            }

            else -> {
                mSwitchBean.run {
                    thumbRect.set(
                        trackRect.left + outerCircleStrokeWidth,
                        trackRect.top + outerCircleStrokeWidth,
                        trackRect.right - outerCircleStrokeWidth,
                        trackRect.bottom - outerCircleStrokeWidth
                    )
                }
            }
        }
    }

    // 更新外圆区域
    private fun updateTrackRect(isChecked: Boolean, isRtl: Boolean, mSwitchBean: SwitchBean) {
        // One horizontal edge is anchored and the width outerCircleWidth * circleScaleX grows away
        // from it; isChecked and isRtl together decide which edge is anchored.
        when (variant) {
            0 -> {
                var foBackRectLeft: Float // 外圆的左边距
                var foBackRectRight: Float // 外圆的右边距
                // isChecked is the state being drawn, so during a toggle the anchored edge follows
                // the target state rather than the starting one.
                if (isChecked) {
                    if (!isRtl) { // 默认模式
                        // Example, LTR checked with barWidth 40, outerCircleMargin 2,
                        // maxCircleTranslation 16, circleTranslation 8, padding 4,
                        // outerCircleWidth 20, circleScaleX 1.3: right = 40 - 2 - (16 - 8) + 4 =
                        // 34 and left = 34 - 26 = 8, so the stretch extends to the left.
                        foBackRectRight = (mSwitchBean.barWidth - mSwitchBean.outerCircleMargin - (mSwitchBean.maxCircleTranslation - mSwitchBean.circleTranslation) + mSwitchBean.padding).toFloat()
                        foBackRectLeft = foBackRectRight - mSwitchBean.outerCircleWidth * mSwitchBean.circleScaleX
                    } else { // RTL
                        // RTL swaps the anchors: when checked the left edge is measured, so the
                        // stretch grows to the right.
                        foBackRectLeft = (mSwitchBean.outerCircleMargin + mSwitchBean.circleTranslation + mSwitchBean.padding).toFloat()
                        foBackRectRight = (foBackRectLeft + mSwitchBean.outerCircleWidth * mSwitchBean.circleScaleX)
                    }
                } else {
                    if (isRtl) {
                        foBackRectRight =
                            (mSwitchBean.barWidth - mSwitchBean.outerCircleMargin - (mSwitchBean.maxCircleTranslation - mSwitchBean.circleTranslation) + mSwitchBean.padding).toFloat()
                        foBackRectLeft =
                            (foBackRectRight - mSwitchBean.outerCircleWidth * mSwitchBean.circleScaleX)
                    } else {
                        // Same inputs, LTR unchecked: left = 2 + 8 + 4 = 14 and right = 14 + 26 =
                        // 40. At circleScaleX 1 both formulas give the same rect, for example
                        // 6..26 at translation 0.
                        foBackRectLeft = (mSwitchBean.outerCircleMargin + mSwitchBean.circleTranslation + mSwitchBean.padding).toFloat()
                        foBackRectRight = (foBackRectLeft + mSwitchBean.outerCircleWidth * mSwitchBean.circleScaleX)
                    }
                }
                // The vertical position ignores circleScaleX and centres the thumb in the bar:
                // barHeight 24, outerCircleWidth 20 and padding 4 give top 2 + 4 = 6 and bottom
                // 26.
                val foBackRectTop: Float =
                    ((mSwitchBean.barHeight - mSwitchBean.outerCircleWidth) / 2f + mSwitchBean.padding)
                val foBackRectBottom: Float = (foBackRectTop + mSwitchBean.outerCircleWidth)
                trackRect.set(foBackRectLeft, foBackRectTop, foBackRectRight, foBackRectBottom)
            }

            // Variant 1 and the else branch compute the same rect as variant 0.
            1 -> {
                var foBackRectLeft: Float // 外圆的左边距
                var foBackRectRight: Float // 外圆的右边距
                if (isChecked) {
                    if (!isRtl) { // 默认模式
                        foBackRectRight = (mSwitchBean.barWidth - mSwitchBean.outerCircleMargin - (mSwitchBean.maxCircleTranslation - mSwitchBean.circleTranslation) + mSwitchBean.padding).toFloat()
                        foBackRectLeft = foBackRectRight - mSwitchBean.outerCircleWidth * mSwitchBean.circleScaleX
                    } else { // RTL
                        foBackRectLeft = (mSwitchBean.outerCircleMargin + mSwitchBean.circleTranslation + mSwitchBean.padding).toFloat()
                        foBackRectRight = (foBackRectLeft + mSwitchBean.outerCircleWidth * mSwitchBean.circleScaleX)
                    }
                } else {
                    if (isRtl) {
                        foBackRectRight =
                            (mSwitchBean.barWidth - mSwitchBean.outerCircleMargin - (mSwitchBean.maxCircleTranslation - mSwitchBean.circleTranslation) + mSwitchBean.padding).toFloat()
                        foBackRectLeft =
                            (foBackRectRight - mSwitchBean.outerCircleWidth * mSwitchBean.circleScaleX)
                    } else {
                        foBackRectLeft = (mSwitchBean.outerCircleMargin + mSwitchBean.circleTranslation + mSwitchBean.padding).toFloat()
                        foBackRectRight = (foBackRectLeft + mSwitchBean.outerCircleWidth * mSwitchBean.circleScaleX)
                    }
                }
                val foBackRectTop: Float =
                    ((mSwitchBean.barHeight - mSwitchBean.outerCircleWidth) / 2f + mSwitchBean.padding)
                val foBackRectBottom: Float = (foBackRectTop + mSwitchBean.outerCircleWidth)
                trackRect.set(foBackRectLeft, foBackRectTop, foBackRectRight, foBackRectBottom)
            }

            else -> {
                var foBackRectLeft: Float // 外圆的左边距
                var foBackRectRight: Float // 外圆的右边距
                if (isChecked) {
                    if (!isRtl) { // 默认模式
                        foBackRectRight = (mSwitchBean.barWidth - mSwitchBean.outerCircleMargin - (mSwitchBean.maxCircleTranslation - mSwitchBean.circleTranslation) + mSwitchBean.padding).toFloat()
                        foBackRectLeft = foBackRectRight - mSwitchBean.outerCircleWidth * mSwitchBean.circleScaleX
                    } else { // RTL
                        foBackRectLeft = (mSwitchBean.outerCircleMargin + mSwitchBean.circleTranslation + mSwitchBean.padding).toFloat()
                        foBackRectRight = (foBackRectLeft + mSwitchBean.outerCircleWidth * mSwitchBean.circleScaleX)
                    }
                } else {
                    if (isRtl) {
                        foBackRectRight =
                            (mSwitchBean.barWidth - mSwitchBean.outerCircleMargin - (mSwitchBean.maxCircleTranslation - mSwitchBean.circleTranslation) + mSwitchBean.padding).toFloat()
                        foBackRectLeft =
                            (foBackRectRight - mSwitchBean.outerCircleWidth * mSwitchBean.circleScaleX)
                    } else {
                        foBackRectLeft = (mSwitchBean.outerCircleMargin + mSwitchBean.circleTranslation + mSwitchBean.padding).toFloat()
                        foBackRectRight = (foBackRectLeft + mSwitchBean.outerCircleWidth * mSwitchBean.circleScaleX)
                    }
                }
                val foBackRectTop: Float =
                    ((mSwitchBean.barHeight - mSwitchBean.outerCircleWidth) / 2f + mSwitchBean.padding)
                val foBackRectBottom: Float = (foBackRectTop + mSwitchBean.outerCircleWidth)
                trackRect.set(foBackRectLeft, foBackRectTop, foBackRectRight, foBackRectBottom)
            }
        }
    }

    // 绘制开关控件的背景区域
    private fun drawBar(
        canvas: Canvas,
        isChecked: Boolean,
        isEnabled: Boolean,
        mSwitchBean: SwitchBean,
    ) {
        when (variant) {
            0 -> {
                // The bar spans from (padding, padding) to (barWidth + padding, barHeight +
                // padding), the same padding offset that updateTrackRect adds, so the thumb lines
                // up inside it.
                canvas.save()
                // 绘制背景
                barPaint.color = mSwitchBean.barColor
                // While disabled, the current barColor is ignored and one of two fixed colors is
                // chosen by isChecked alone.
                if (!isEnabled) {
                    barPaint.color = if (isChecked) mSwitchBean.barCheckedDisabledColor else mSwitchBean.barUncheckedDisabledColor
                }

                // 背景圆角矩形
                val backRadius: Float = (mSwitchBean.barHeight / 2f)
                // A radius of half the bar height turns the rect into a pill; barHeight 24 gives
                // radius 12.
                canvas.drawRoundRect(
                    mSwitchBean.padding.toFloat(), mSwitchBean.padding.toFloat(),
                    (mSwitchBean.barWidth + mSwitchBean.padding).toFloat(),
                    (mSwitchBean.barHeight + mSwitchBean.padding).toFloat(),
                    backRadius, backRadius, barPaint
                )
                canvas.restore()
            }

            1 -> {
                canvas.save()
                // 绘制背景
                barPaint.color = mSwitchBean.barColor
                if (!isEnabled) {
                    barPaint.color = if (isChecked) mSwitchBean.barCheckedDisabledColor else mSwitchBean.barUncheckedDisabledColor
                }

                // 背景圆角矩形
                val backRadius: Float = (mSwitchBean.barHeight / 2f)
                canvas.drawRoundRect(
                    mSwitchBean.padding.toFloat(), mSwitchBean.padding.toFloat(),
                    (mSwitchBean.barWidth + mSwitchBean.padding).toFloat(),
                    (mSwitchBean.barHeight + mSwitchBean.padding).toFloat(),
                    backRadius, backRadius, barPaint
                )
                canvas.restore()
            }

            else -> {
                canvas.save()
                // 绘制背景
                barPaint.color = mSwitchBean.barColor
                if (!isEnabled) {
                    barPaint.color = if (isChecked) mSwitchBean.barCheckedDisabledColor else mSwitchBean.barUncheckedDisabledColor
                }

                // 背景圆角矩形
                val backRadius: Float = (mSwitchBean.barHeight / 2f)
                canvas.drawRoundRect(
                    mSwitchBean.padding.toFloat(), mSwitchBean.padding.toFloat(),
                    (mSwitchBean.barWidth + mSwitchBean.padding).toFloat(),
                    (mSwitchBean.barHeight + mSwitchBean.padding).toFloat(),
                    backRadius, backRadius, barPaint
                )
                canvas.restore()
            }
        }
    }

    // 绘制外圆
    private fun drawOuterCircle(
        canvas: Canvas,
        isChecked: Boolean,
        isEnabled: Boolean,
        mSwitchBean: SwitchBean,
    ) {
        when (variant) {
            0 -> {
                // 绘制外圆
                canvas.save()
                // 外圆与内圆按相同比例缩放
                canvas.scale(
                    mSwitchBean.circleScale, mSwitchBean.circleScale, trackRect.centerX(),
                    trackRect.centerY()
                )
                // The color is reassigned on every frame, so a disabled color from an earlier
                // frame never lingers once the switch is enabled again.
                outerCirclePaint.color = mSwitchBean.outerCircleColor
                if (!isEnabled) {
                    outerCirclePaint.color = if (isChecked) mSwitchBean.outerCircleCheckedDisabledColor else mSwitchBean.outerCircleUncheckedDisabledColor
                }
                // The radius is half of outerCircleWidth, which is the rect's height, so the ends
                // stay round however far circleScaleX stretches the width.
                val circleRadius: Float = (mSwitchBean.outerCircleWidth / 2f)
                canvas.drawRoundRect(
                    trackRect, circleRadius, circleRadius,
                    outerCirclePaint
                )
                // restore undoes the scale so the next layer starts from an unscaled canvas;
                // drawInnerCircle then applies the same scale about the same centre, keeping both
                // layers aligned.
                canvas.restore()
            }

            1 -> {
                // 绘制外圆
                canvas.save()
                // 外圆与内圆按相同比例缩放
                canvas.scale(
                    mSwitchBean.circleScale, mSwitchBean.circleScale, trackRect.centerX(),
                    trackRect.centerY()
                )
                outerCirclePaint.color = mSwitchBean.outerCircleColor
                if (!isEnabled) {
                    outerCirclePaint.color = if (isChecked) mSwitchBean.outerCircleCheckedDisabledColor else mSwitchBean.outerCircleUncheckedDisabledColor
                }
                val circleRadius: Float = (mSwitchBean.outerCircleWidth / 2f)
                canvas.drawRoundRect(
                    trackRect, circleRadius, circleRadius,
                    outerCirclePaint
                )
                canvas.restore()
            }

            else -> {
                // 绘制外圆
                canvas.save()
                // 外圆与内圆按相同比例缩放
                canvas.scale(
                    mSwitchBean.circleScale, mSwitchBean.circleScale, trackRect.centerX(),
                    trackRect.centerY()
                )
                outerCirclePaint.color = mSwitchBean.outerCircleColor
                if (!isEnabled) {
                    outerCirclePaint.color = if (isChecked) mSwitchBean.outerCircleCheckedDisabledColor else mSwitchBean.outerCircleUncheckedDisabledColor
                }
                val circleRadius: Float = (mSwitchBean.outerCircleWidth / 2f)
                canvas.drawRoundRect(
                    trackRect, circleRadius, circleRadius,
                    outerCirclePaint
                )
                canvas.restore()
            }
        }
    }

    private fun drawInnerCircle(
        canvas: Canvas,
        isChecked: Boolean,
        isEnabled: Boolean,
        mSwitchBean: SwitchBean
    ) {
        when (variant) {
            0 -> {
                // 绘制内圆
                canvas.save()
                // The scale is taken about trackRect's centre; thumbRect is inset equally on all
                // sides, so it has the same centre and both layers scale together.
                canvas.scale(
                    mSwitchBean.circleScale, mSwitchBean.circleScale, trackRect.centerX(),
                    trackRect.centerY()
                )
                // thumbRect's height is outerCircleWidth - 2 * outerCircleStrokeWidth, while the corner
                // radius comes from innerCircleWidth.
                val circleRadius: Float = (mSwitchBean.innerCircleWidth / 2f)
                innerCirclePaint.color = mSwitchBean.innerCircleColor
                // Both color assignments come before the alpha assignment below, because setting a
                // Paint color also overwrites its alpha.
                if (!isEnabled) {
                    innerCirclePaint.color = if (isChecked) mSwitchBean.innerCircleCheckedDisabledColor else mSwitchBean.innerCircleUncheckedDisabledColor
                }
                // 此处需要做alpha
                innerCirclePaint.alpha = (mSwitchBean.innerCircleAlpha * 255).toInt()
                // innerCircleAlpha 0.5 becomes 127 after truncation; this replaces the color's own
                // alpha rather than combining with it.
                canvas.drawRoundRect(
                    thumbRect, circleRadius, circleRadius, innerCirclePaint
                )
                canvas.restore()
            }

            // Variant 1 and the else branch draw the same way as variant 0.
            1 -> {
                // 绘制内圆
                canvas.save()
                canvas.scale(
                    mSwitchBean.circleScale, mSwitchBean.circleScale, trackRect.centerX(),
                    trackRect.centerY()
                )
                val circleRadius: Float = (mSwitchBean.innerCircleWidth / 2f)
                innerCirclePaint.color = mSwitchBean.innerCircleColor
                if (!isEnabled) {
                    innerCirclePaint.color = if (isChecked) mSwitchBean.innerCircleCheckedDisabledColor else mSwitchBean.innerCircleUncheckedDisabledColor
                }
                // 此处需要做alpha
                innerCirclePaint.alpha = (mSwitchBean.innerCircleAlpha * 255).toInt()
                canvas.drawRoundRect(
                    thumbRect, circleRadius, circleRadius, innerCirclePaint
                )
                canvas.restore()
            }

            else -> {
                // 绘制内圆
                canvas.save()
                canvas.scale(
                    mSwitchBean.circleScale, mSwitchBean.circleScale, trackRect.centerX(),
                    trackRect.centerY()
                )
                val circleRadius: Float = (mSwitchBean.innerCircleWidth / 2f)
                innerCirclePaint.color = mSwitchBean.innerCircleColor
                if (!isEnabled) {
                    innerCirclePaint.color = if (isChecked) mSwitchBean.innerCircleCheckedDisabledColor else mSwitchBean.innerCircleUncheckedDisabledColor
                }
                // 此处需要做alpha
                innerCirclePaint.alpha = (mSwitchBean.innerCircleAlpha * 255).toInt()
                canvas.drawRoundRect(
                    thumbRect, circleRadius, circleRadius, innerCirclePaint
                )
                canvas.restore()
            }
        }
    }
}
