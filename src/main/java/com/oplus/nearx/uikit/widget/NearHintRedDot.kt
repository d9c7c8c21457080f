/*
 * Draws a small red hint marker as a View, and leaves sizing, text and painting to a
 * HintRedDotDelegate created by NearKitUtils. Construction reads the mode, number and text from
 * styled attributes, then hands the same attributes to the delegate. The pointText, pointNumber
 * and pointMode setters pass new text to the delegate where needed and request layout. onMeasure
 * takes its sizes from the delegate unless a fixed width and height were both supplied. onDraw
 * fills the whole view bounds and switches to the delegate's text-size variant once a text size or
 * radius is set.
 */
package com.oplus.nearx.uikit.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.oplus.nearx.uikit.utils.NearKitUtils
import app.resources2.AttrRes
import app.resources2.StyleableRes
import com.oplus.nearx.uikit.internal.widget.HintRedDotDelegate

/**
 * 小红点
 */
open class NearHintRedDot @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttrRes.NearHintRedDotStyle
) : View(context, attrs, defStyleAttr) {

    companion object {

        /**
         * Mode values kept in mPointMode and passed unchanged to the delegate when measuring and
         * drawing.
         */
        const val NO_POINT_MODE = 0
        const val POINT_ONLY_MODE = 1
        //点加数字
        const val POINT_WITH_NUM_MODE = 2
        //导航小红点
        const val POINT_NAVI_WITH_NUM = 3
        const val CONSTANT_VALUE_3 = 3
        const val CONSTANT_VALUE_4 = 4
        const val TYPE_BIG_RECT_RADIUS = 2
        const val TYPE_SMALL_RECT_RADIUS = 1

    }

    private var mPointMode = NO_POINT_MODE
    private var mPointNumber = 0
    private val mRectF = RectF()

    var pointText: String? = ""
        set(value) {
            field = value
            mNearHintRedDotDelegate.setText(value)
            requestLayout()
        }

    /**
     * 记录自定义View默认的高度和宽度
     */
    private var redDotHeight = 0

    private var redDotWidth = 0

    /**
     * 记录自定义View传进来的文本大小
     */
    private var textSize = 0

    /**
     * 记录传进来要设置的圆角半径的比例值
     */
    private var radius = 0

    /**
     * 绘制Drawable的代理类
     */
    private val mNearHintRedDotDelegate: HintRedDotDelegate = NearKitUtils.newHintRedDotDrawer() as HintRedDotDelegate

    //设置数字文本
    var pointNumber: Int
        get() = mPointNumber
        set(value) {
            mPointNumber = value
            // Zero clears the text instead of showing "0": a value of 5 sends "5", and 0 sends an
            // empty string.
            if (mPointNumber != 0) {
                mNearHintRedDotDelegate.setText(mPointNumber.toString())
            } else {
                mNearHintRedDotDelegate.setText("")
            }
            requestLayout()
        }

    var pointMode: Int
        get() = mPointMode
        set(value) {
            mPointMode = value
            requestLayout()
        }

    init {
        val typedArray = context.obtainStyledAttributes(
                attrs,
                StyleableRes.NearHintRedDot,
                defStyleAttr,
                0
        )
        mPointMode = typedArray.getInteger(
                StyleableRes.NearHintRedDot_nxHintRedPointMode,
                NO_POINT_MODE
        )
        mPointNumber = typedArray.getInteger(
                StyleableRes.NearHintRedDot_nxHintRedPointNum,
                0
        )
        // Assigning through the property runs its setter, so the delegate gets this text, which is
        // null when the attribute is unset.
        pointText = typedArray.getString(
                StyleableRes.NearHintRedDot_nxHintRedPointText
        )
        mNearHintRedDotDelegate.applyAttributes(
                context,
                attrs,
                StyleableRes.NearHintRedDot,
                defStyleAttr,
                0
        )
        typedArray.recycle()
    }

    /**
     * Stores the text size and radius, and a nonzero value in either makes onDraw use
     * drawWithTextSize. Both layout and redraw are requested, since the size and the look may
     * change.
     */
    fun measuredDimension(textSize: Int, radius: Int) {
        this.textSize = textSize
        this.radius = radius
        requestLayout()
        invalidate()
    }

    public override fun onDraw(canvas: Canvas) {
        mRectF.left = 0f
        mRectF.top = 0f
        mRectF.right = width.toFloat()
        mRectF.bottom = height.toFloat()
        // Both values must be zero for the default draw, so textSize 0 with radius 2 still takes
        // drawWithTextSize.
        if (textSize == 0 && radius == 0) {
            mNearHintRedDotDelegate.draw(canvas, mPointMode, mPointNumber, mRectF)
        } else {
            mNearHintRedDotDelegate.drawWithTextSize(canvas, mPointMode, mPointNumber, mRectF, textSize, radius)
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The fixed size applies only when both values are nonzero. Width 20 with height 0 falls
        // back to the delegate, whose measureContentWidth supplies the second dimension.
        if (redDotWidth == 0 || redDotHeight == 0) {
            setMeasuredDimension(
                    mNearHintRedDotDelegate.measureWidth(
                            mPointMode,
                            mPointNumber
                    ), mNearHintRedDotDelegate.measureContentWidth(mPointMode, mPointNumber)
            )
        } else {
            setMeasuredDimension(redDotWidth, redDotHeight)
        }
    }

    fun measuredDimension(
            redDotWidth: Int,
            redDotHeight: Int,
            textSize: Int,
            radius: Int
    ) {
        this.redDotWidth = redDotWidth
        this.redDotHeight = redDotHeight
        measuredDimension(textSize, radius)
    }
}
