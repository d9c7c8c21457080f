/*
 * A progress dialog that chooses one of three layouts from the active theme: a horizontal bar for
 * theme1 and theme4, a plain ProgressBar with title, byte and percentage text for theme2, and a
 * circle bar for any other theme. Until onCreate inflates the layout, max and progress are kept in
 * the inherited mMax and mProgressVal fields. After that, the getters and setters read and write
 * the widget found for the active theme. Colors are read only in onCreate, so they must be set
 * before the dialog is created. The title is stored so that it can be applied again once the
 * theme2 text view exists.
 */
package com.oplus.nearx.uikit.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView

import app.resources2.DimenRes
import app.resources2.DrawableIds
import app.resources2.IdRes
import app.resources2.LayoutRes

import com.oplus.nearx.uikit.NearManager.isTheme1
import com.oplus.nearx.uikit.NearManager.isTheme2
import com.oplus.nearx.uikit.NearManager.isTheme3
import com.oplus.nearx.uikit.NearManager.isTheme4
import com.oplus.nearx.uikit.widget.progress.NearCircleProgressBar
import com.oplus.nearx.uikit.widget.progress.NearHorizontalProgressBar

import java.text.NumberFormat

import com.oplus.nearx.uikit.utils.DisplayUtils

/**
 * 进度加载对话框
 */
class NearProgressSpinnerDialog : SpinnerDialog {

    /**
     * Assigned only in onCreate, and only when the theme is not 1, 2 or 4, so it stays null before
     * creation and in those themes.
     */
    private var mCircleProgressBar: NearCircleProgressBar? = null

    private var mHorizontalProgressBar: NearHorizontalProgressBar? = null
    /**
     * Used only under theme2, where the layout holds a stock ProgressBar instead of a custom bar.
     */
    private var mProgressBar: ProgressBar? = null
    /**
     * These three views exist only in the theme2 layout, so setTitle, setByte and setPercentage
     * skip them when they are null.
     */
    private var mTitle: AppCompatTextView? = null
    private var mByte: AppCompatTextView? = null
    private var mPercentage: AppCompatTextView? = null
    /**
     * The title is kept here so that handleTitle can apply it after onCreate; text takes
     * precedence over the resource id when both are set.
     */
    private var mTitleResId: Int = 0
    private var mTitleContent: CharSequence? = null
    /**
     * Set only under theme2 and applied as (progress, max) in setByte; for example, progress 3 and
     * max 10 give "3/10".
     */
    private var mProgressNumberFormat: String? = null
    /**
     * A percent format with no fraction digits, so 0.333 shows as 33% in an English locale.
     */
    private var mProgressPercentFormat: NumberFormat? = null
    /**
     * When true, the cancel button also dismisses the dialog after resetting progress.
     */
    private var isDismissIfClick = false
    /**
     * Assigned in onCreate from the body container of whichever layout was inflated; reading it
     * earlier throws.
     */
    private lateinit var mBody: LinearLayout

    constructor(context: Context) : super(context) {
        initFormats()
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        initFormats()
    }

    constructor(
        context: Context, cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener
    ) : super(
        context, AlertDialog.resolveDialogTheme(
            context,
            0
        )
    ) {
        // Only this constructor sets these; onCreate uses them to add the cancel button and to
        // choose the bottom padding.
        mCancelable = cancelable
        mCancelListener = cancelListener
        initFormats()
    }

    /**
     * -0x1 is opaque white as an ARGB int and serves as the unset marker, so that exact color is
     * never applied.
     */
    var barColor = -0x1
    /**
     * 进度条颜色
     */
    var progressColor = -0x1

    private var mCancelable: Boolean = false
    private var mCancelListener: DialogInterface.OnCancelListener? = null

    /**
     * Called last in onCreate, so a title set before the theme2 views existed still reaches
     * mTitle.
     */
    private fun handleTitle() {
        if (mTitleContent != null) {
            if (isTheme2()) {
                if (mTitle != null)
                    mTitle!!.text = mTitleContent
            } else
                super.setTitle(mTitleContent)
        } else if (mTitleResId != 0) {
            if (isTheme2()) {
                if (mTitle != null)
                    mTitle!!.setText(mTitleResId)
            } else
                super.setTitle(mTitleResId)
        }
    }

    /**
     * Only theme2 gets formats; in other themes both stay null, so setByte and setPercentage do
     * nothing.
     */
    private fun initFormats() {
        if (isTheme2()) {
            mProgressNumberFormat = "%1d/%2d"
            mProgressPercentFormat = NumberFormat.getPercentInstance()
            mProgressPercentFormat!!.maximumFractionDigits = 0
        }
    }

    /**
     * Reads from the active theme's widget and falls back to mMax while that widget has not been
     * inflated.
     */
    override fun getMax(): Int {
        if (isTheme1() || isTheme4()) {
            if (mHorizontalProgressBar != null) {
                return mHorizontalProgressBar!!.max
            }
        } else {
            if (isTheme2()) {
                return if (mProgressBar != null) {
                    mProgressBar!!.max
                } else {
                    mMax
                }
            } else {
                if (mCircleProgressBar != null) {
                    return mCircleProgressBar!!.max
                }
            }
        }
        return mMax
    }

    /**
     * Mirrors getMax: it returns the widget's value when the widget exists and mProgressVal
     * otherwise.
     */
    override fun getProgress(): Int {
        if (isTheme1() || isTheme4()) {
            if (mHorizontalProgressBar != null) {
                return mHorizontalProgressBar!!.progress
            }
        } else {
            if (isTheme2()) {
                return if (mProgressBar != null) {
                    mProgressBar!!.progress
                } else {
                    mProgressVal
                }
            } else {
                if (mCircleProgressBar != null) {
                    return mCircleProgressBar!!.progress
                }
            }
        }
        return mProgressVal
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val inflater = LayoutInflater.from(context)
        val layoutResId =
            if (isTheme1() || isTheme4())
                LayoutRes.nx_progress_dialog_horizontal_theme1
            else
                if (isTheme2()) {
                    LayoutRes.nx_near_loading_horizontal_layout
                } else {
                    LayoutRes.nx_near_progress_dialog_circle
                }
        val view = inflater.inflate(layoutResId, null)
        // All three layouts use the same progress id, so the cast type must match the layout
        // chosen above.
        if (isTheme1() || isTheme4()) {
            mHorizontalProgressBar = view.findViewById<NearHorizontalProgressBar>(
                IdRes.progress
            )

            if (barColor != -0x1 && mHorizontalProgressBar != null) {
                mHorizontalProgressBar!!.setBarColor(barColor)
            }
            if (progressColor != -0x1) {
                if (mHorizontalProgressBar != null) {
                    mHorizontalProgressBar!!.setProgressColor(progressColor)
                }
            }
        } else if (isTheme2()) {
            mProgressBar = view.findViewById<ProgressBar>(
                IdRes.progress
            )
            mByte = view.findViewById<AppCompatTextView>(
                IdRes.tv_byte
            )
            mTitle = view.findViewById<AppCompatTextView>(
                IdRes.tv_title
            )
            mPercentage = view.findViewById<AppCompatTextView>(
                IdRes.tv_percentage
            )

            if (barColor != -0x1) {
                if (mProgressBar != null) {
                    mProgressBar!!.setBackgroundColor(barColor)
                }
            }
            if (progressColor != -0x1) {
                // Wrapping the color in a horizontal ClipDrawable makes ProgressBar reveal only
                // the part matching its level, which it derives from progress.
                val d =
                    ClipDrawable(ColorDrawable(progressColor), Gravity.START, ClipDrawable.HORIZONTAL)
                if (mProgressBar != null) {
                    mProgressBar!!.progressDrawable = d
                }
            }
        } else {
            mCircleProgressBar = view.findViewById<NearCircleProgressBar>(
                IdRes.progress
            )

            if (barColor != -0x1 && mCircleProgressBar != null) {
                mCircleProgressBar!!.setBgCircleColor(barColor)
            }
            if (progressColor != -0x1) {
                if (mCircleProgressBar != null) {
                    mCircleProgressBar!!.setCircleColor(progressColor)
                }
            }
        }
        // Every layout provides this body container; theme2 keeps the layout's own padding because
        // neither branch below matches it.
        mBody = view.findViewById<LinearLayout>(
            IdRes.body
        )
        val ctx: Context? = context
        val res = ctx!!.resources
        // Under theme3 the bottom padding is smaller when there is no cancel button beneath the
        // body: a fixed 26dp instead of the cancelable dimension.
        if (isTheme3()) {
            if (mCancelable) {
                mBody.setPadding(
                    0, res.getDimensionPixelSize(
                        DimenRes.nx_loading_dialog_padding_top
                    ), 0, res.getDimensionPixelSize(
                        DimenRes.nx_loading_cancelable_dialog_padding_bottom
                    )
                )
            } else {
                mBody.setPadding(
                    0,
                    res.getDimensionPixelSize(DimenRes.nx_loading_dialog_padding_top),
                    0,
                    DisplayUtils.dpToPx(26)
                )
            }
        }
        if (isTheme1() || isTheme4()) {
            if (mCancelable) {
                mBody.setPadding(
                    0, res.getDimensionPixelSize(
                        DimenRes.nx_progress_dialog_padding_top
                    ), 0, res.getDimensionPixelSize(
                        DimenRes.nx_progress_cancelable_dialog_padding_bottom
                    )
                )
            } else {
                mBody.setPadding(
                    0,
                    res.getDimensionPixelSize(DimenRes.nx_progress_dialog_padding_top),
                    0,
                    res.getDimensionPixelSize(DimenRes.nx_progress_dialog_padding_bottom)
                )
            }
        }
        // The view and button must be registered before super.onCreate so that the alert
        // controller builds them into the window.
        setView(view)
        if (mCancelable) {
            setButton(
                DialogInterface.BUTTON_NEUTRAL,
                context.getString(android.R.string.cancel),
                DialogInterface.OnClickListener { dialog, which ->
                    if (mCancelListener != null) {
                        // The listener runs before the reset, so it still sees the current
                        // progress.
                        mCancelListener!!.onCancel(dialog)
                    }

                    //把进度设置为0
                    setProgress(0)
                    // Without this flag, the click leaves the dialog open with progress reset.
                    if (isDismissIfClick) {
                        dismiss()
                    }
                })

        }
        super.onCreate(savedInstanceState)
        if (isTheme2()) {
            // The neutral button exists only after super.onCreate, which is why theme2 styling
            // happens here.
            val neutralBtn = mAlert.mButtonNeutral
            neutralBtn.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimensionPixelSize(DimenRes.NXTD06).toFloat()
            )
            neutralBtn.setTextColor(Color.BLACK)
            neutralBtn.setBackgroundResource(DrawableIds.nx_theme2_loading_dialog_button_bg)
            neutralBtn.isAllCaps = true

            val parent = mAlert.mWindowView.findViewById<View>(IdRes.buttonPanel)
            val topPadding =
                mAlert.mContext.resources.getDimensionPixelSize(DimenRes.NXtheme2_loading_dialog_margin_top)
            val leftPadding =
                mAlert.mContext.resources.getDimensionPixelSize(DimenRes.NXcolor_alert_dialog_message_theme2_margin_left)
            // The panel gets a top margin and equal side insets but no bottom padding.
            parent.setPadding(leftPadding, topPadding, leftPadding, 0)


            // This cast assumes the button sits in a LinearLayout; END gravity aligns it to the
            // trailing edge.
            val layoutParams = neutralBtn.layoutParams as LinearLayout.LayoutParams
            layoutParams.gravity = Gravity.END
            neutralBtn.layoutParams = layoutParams
        }
        handleTitle()
    }

    /**
     * Writes "progress/max" into the byte label; the label and progress bar are not linked, so
     * callers must call this alongside setProgress.
     */
    fun setByte(max: Int, progress: Int) {
        if (mProgressNumberFormat != null && mByte != null) {
            val format = mProgressNumberFormat!!
            val s = String.format(format, progress, max)
            mByte!!.text = s
        }
    }

    /**
     * Writes to the active theme's widget, or to mMax if that widget has not been inflated yet.
     */
    override fun setMax(max: Int) {
        if (isTheme1() || isTheme4()) {
            if (mHorizontalProgressBar != null) {
                mHorizontalProgressBar!!.max = max
            } else {
                mMax = max
            }
        } else {
            if (isTheme2()) {
                if (mProgressBar != null) {
                    mProgressBar!!.max = max
                } else {
                    mMax = max
                }
            } else {
                if (mCircleProgressBar != null) {
                    mCircleProgressBar!!.max = max
                } else {
                    mMax = max
                }
            }
        }
    }

    fun setPercentage(max: Int, progress: Int) {
        if (mProgressPercentFormat != null) {
            // Floating-point division, so a max of 0 does not throw; 45 of 200 gives 0.225, which
            // is shown as 22% because NumberFormat rounds half to even.
            val percent = progress.toDouble() / max.toDouble()
            val tmpStr = mProgressPercentFormat!!.format(percent)
            val tmp = SpannableString(tmpStr)
            // The bold span covers the whole formatted string.
            tmp.setSpan(StyleSpan(Typeface.BOLD), 0, tmp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (mPercentage != null) {
                mPercentage!!.text = tmp
            }
        }
    }

    override fun setProgress(value: Int) {
        // Before the dialog starts, the value is kept in mProgressVal; after it starts, a value
        // arriving while the theme's widget is null is dropped.
        if (mHasStarted) {
            if (isTheme1() || isTheme4()) {
                if (mHorizontalProgressBar != null) {
                    mHorizontalProgressBar!!.progress = value
                }
            } else {
                if (isTheme2()) {
                    if (mProgressBar != null) {
                        mProgressBar!!.progress = value
                    }
                } else {
                    if (mCircleProgressBar != null) {
                        mCircleProgressBar!!.progress = value
                    }
                }
            }
        } else {
            mProgressVal = value
        }
    }

    /**
     * The text is stored for handleTitle; theme2 shows it in its own label instead of the alert
     * title.
     */
    override fun setTitle(title: CharSequence?) {
        this.mTitleContent = title
        if (isTheme2()) {
            if (mTitle != null)
                mTitle!!.text = this.mTitleContent
        } else {
            super.setTitle(this.mTitleContent)
        }
    }

    /**
     * Same routing as the text overload, but the id is kept in mTitleResId, which handleTitle uses
     * only when no text title is set.
     */
    override fun setTitle(titleId: Int) {
        this.mTitleResId = titleId
        if (isTheme2()) {
            if (mTitle != null)
                mTitle!!.setText(this.mTitleResId)
        } else {
            super.setTitle(this.mTitleResId)
        }
    }

    /**
     * Read only by the cancel button's click listener, so it can be changed at any time before the
     * click.
     */
    fun setDialogDismissIfClick(dismissIfClick: Boolean) {
        this.isDismissIfClick = dismissIfClick
    }
}
