/*
 * Provides a preference row that embeds a single-line NearEditText, built in the constructor and
 * moved into the bound layout's edittext_container on each bind. The full value lives in text.
 * When ellipsize is on, the field shows a copy cut with "..." to fit its width while unfocused,
 * restores the full value on focus and cuts it again on blur. EllipsizeRunnable, the focus
 * listener and ContentWatcher all read and write text, ellipsize and ellipsized. setInputText is
 * the only path in this class that persists the value.
 */
package com.oplus.nearx.uikit.widget.preference

import android.content.Context
import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.AbsSavedState
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.content.res.TypedArray

import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

import com.oplus.nearx.uikit.widget.NearEditText

import app.resources2.AttrRes
import app.resources2.IdRes
import app.resources2.StyleableRes

import java.util.Locale

open class NearInputPreference @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = AttrRes.nxInputPreferenceStyle,
        defStyleRes: Int = 0) : NearPreference(context, attrs, defStyleAttr) {

    /**
     * Posted from onBindViewHolder so it runs after layout, when editText.width is known. It
     * measures how many leading characters fit between the compound paddings. If not all fit and
     * ellipsize is on, it replaces the field's text with a cut copy ending in "...". The outcome
     * goes into ellipsized, which the focus listener reads to decide whether to restore the full
     * value. Example: 40 characters, 25 fitting and isValidXmlChar false at index 25 shows the
     * first 24 plus "...".
     */
    private class EllipsizeRunnable
    internal constructor(private val sequence: CharSequence?, private val preference: NearInputPreference) : Runnable {
        override fun run() {
            val availableTextViewWidth = preference.editText.width - preference.editText.compoundPaddingLeft - preference.editText.compoundPaddingRight
            var displayedText = sequence.toString()
            val index = preference.editText.paint.breakText(
                    displayedText, true, availableTextViewWidth.toFloat(), null)
            if (index != displayedText.length && preference.ellipsize) {
                // One character more is dropped when the character at the break passes
                // isValidXmlChar; with index 25 only 23 are kept.
                if (preference.isValidXmlChar(displayedText[index])) {
                    displayedText = displayedText.substring(0, index - 2) + "..."
                } else {
                    displayedText = displayedText.substring(0, index - 1) + "..."
                }
                preference.ellipsized = true
            } else {
                preference.ellipsized = false
            }

            // Runs in both branches, so a value that fits is also written back to the field in
            // full.
            preference.editText.setText(displayedText)
        }
    }


    /**
     * Created once per preference from the same attrs, so it outlives any single bind and is
     * re-parented into each bound layout.
     */
    val editText: NearEditText = com.oplus.nearx.uikit.widget.NearEditText(context, attrs).apply {
        setHintEnabled(true)
        uiAndHintUtil.hintVisible = false
        uiAndHintUtil.labelAnimDuration = 200
        uiAndHintUtil.focusAnimDuration = 250
        uiAndHintUtil.requestPaddingTop = 0
        // Both stroke paints have alpha 0 (0x00ffffff) and width 0, so the underline and focus
        // stroke draw nothing visible.
        val strokePaint = Paint().apply {
            color = 0x00ffffff
            strokeWidth = 0f
        }
        val focusStrokePaint = Paint().apply {
            color = 0x00ffffff
            strokeWidth = 0f
        }
        uiAndHintUtil.strokePaint = strokePaint
        uiAndHintUtil.focusStrokePaint = focusStrokePaint
        // onBindViewHolder looks this id up inside the container to tell whether the field is
        // already there.
        id = android.R.id.input
        forceFinishDetach()
        isSingleLine = true
        // Bottom padding shrinks by 10dp converted to pixels; at density 3.0 that is 30px, and
        // toInt truncates any fraction.
        setPadding(
                paddingLeft,
                0,
                paddingRight,
                (paddingBottom - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics)).toInt())
    }
    /**
     * Full value of the preference; with ellipsize on, the field may show only a shortened copy of
     * it.
     */
    private var text: CharSequence? = null
    private var hint: CharSequence? = null
    private var clearButton: ImageView? = null
    /**
     * Read from nxEllipsize (default true) and switched off for the rest of this instance's life
     * once a bind finds a password transformation.
     */
    private var ellipsize = false
    /**
     * True while the field shows a cut copy; set by EllipsizeRunnable and by the blur path of the
     * focus listener.
     */
    private var ellipsized = false
    /**
     * Last focus state seen by the listener, reapplied to the field on each bind.
     */
    private var focused = false
    private var textWatcher: ContentWatcher? = null
    /**
     * Fixed at construction from whether android:title is present in the attributes.
     */
    private val hasTitle: Boolean

    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.NXColorInputPreference, defStyleAttr, 0)
        text = typedArray.getText(StyleableRes.NXColorInputPreference_nxContent)
        hint = typedArray.getText(StyleableRes.NXColorInputPreference_nxHint)
        ellipsize = typedArray.getBoolean(StyleableRes.NXColorInputPreference_nxEllipsize, true)
        typedArray.recycle()

        val typedArrayForSelectAll = context.obtainStyledAttributes(attrs, StyleableRes.NXTextView, defStyleAttr, 0)
        if (typedArrayForSelectAll.getBoolean(StyleableRes.NXTextView_android_selectAllOnFocus, false)) {
            // When android:selectAllOnFocus is true, a single selectAll is posted 100 ms after
            // construction.
            editText.postDelayed({ editText.selectAll() }, 100)
        }
        typedArrayForSelectAll.recycle()

        val preferenceArray = context.obtainStyledAttributes(
                attrs,
                StyleableRes.NXPreference,
                defStyleAttr, 0)
        hasTitle = preferenceArray.getText(StyleableRes.NXPreference_android_title) != null
        preferenceArray.recycle()

        editText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        editText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        // With a title, the field's direction is set opposite to the locale's, so START gravity
        // places the text on the locale's end side; without a title it follows the locale.
        if (hasTitle) {
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                editText.layoutDirection = View.LAYOUT_DIRECTION_LTR
            } else {
                editText.layoutDirection = View.LAYOUT_DIRECTION_RTL
            }
        } else {
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                editText.layoutDirection = View.LAYOUT_DIRECTION_RTL
            } else {
                editText.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }
        }

    }

    override fun shouldDisableDependents(): Boolean {
        // The emptiness test reads the field's live content when ellipsize is off and the stored
        // text when it is on, since only then can the field hold a cut copy.
        return TextUtils.isEmpty(if (!this.ellipsize) this.editText.getText() else this.text) || super.shouldDisableDependents()
    }

    fun setInputText(charSequence: CharSequence?) {
        // With ellipsize off, the value goes straight into the field and text, with no
        // notifyChanged, persistence or dependency update.
        if (!ellipsize) {
            editText.setText(charSequence)
            text = charSequence
            return
        }
        if (!TextUtils.equals(text, charSequence)) {
            // notifyChanged requests a rebind, which posts EllipsizeRunnable again for the new
            // value.
            notifyChanged()
        }
        // shouldDisableDependents() is read before and after the change, so
        // notifyDependencyChange runs only when its result flips.
        val wasBlocking = shouldDisableDependents()
        text = charSequence
        // A null value is kept in text but not persisted, so the stored string keeps its previous
        // value.
        if (charSequence != null) {
            persistString(charSequence.toString())
        }
        val isBlocking = shouldDisableDependents()
        if (isBlocking != wasBlocking) {
            notifyDependencyChange(isBlocking)
        }
    }

    override fun onBindViewHolder(preferenceViewHolder: PreferenceViewHolder) {
        super.onBindViewHolder(preferenceViewHolder)
        val viewGroup = preferenceViewHolder.findViewById(IdRes.edittext_container) as? ViewGroup
        // The field is moved only when the container does not already hold it. It is first
        // detached from its old parent, because a view can have only one parent.
        if (viewGroup != null && editText != viewGroup.findViewById<EditText>(android.R.id.input)) {
            val parent = editText.parent as? ViewGroup
            parent?.removeView(editText)
            viewGroup.removeAllViews()
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            viewGroup.addView(editText, -1, -2)
        }
        clearButton = preferenceViewHolder.findViewById(android.R.id.button1) as? ImageView
        clearButton?.let { clearButton ->

            if (hasTitle) {
                // Titled rows never show the clear button; the field uses 14sp text with a fixed
                // 20dp height.
                clearButton.visibility = View.GONE
                editText.textSize = 14f
                editText.uiAndHintUtil.refreshTextColors()
                editText.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, editText.resources.displayMetrics).toInt()
            } else {
                // Untitled rows hide the button while keeping its space, and the field's text size
                // is copied in pixels from the title's.
                clearButton.visibility = View.INVISIBLE

                val textView = preferenceViewHolder.findViewById(android.R.id.title) as TextView
                val titleSize = textView.textSize
                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
                editText.uiAndHintUtil.refreshTextColors()

                // Clearing empties the field, refocuses it and hides the button again.
                clearButton.setOnClickListener {
                    editText.setText("")
                    editText.requestFocus()
                    clearButton.visibility = View.INVISIBLE
                }
            }
            val input = editText.getTransformationMethod()

            // A password field turns ellipsize off for good, so its content is never cut and never
            // swapped on focus.
            if (input is PasswordTransformationMethod) {
                this.ellipsize = false
            }
            val inputText = if (!this.ellipsize) editText.getText() else this.text

            if (!TextUtils.isEmpty(inputText)) {
                // Posted so the cut runs after the field has been laid out and has a width.
                editText.post(EllipsizeRunnable(inputText, this))
            }
            val sequence = this.hint
            if (!TextUtils.isEmpty(sequence)) {
                this.editText.setTopHint(sequence)
            }
            // Reapplies the last seen focus, since the field may just have been moved into a new
            // layout.
            if (this.focused) {
                editText.requestFocus()
            } else {
                editText.clearFocus()
            }

            editText.isEnabled = isEnabled()

            // Installed on every bind and replaces the previous listener. It switches between the
            // full value while editing and the cut copy afterwards.
            editText.onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View?, focus: Boolean) {
                    val et = view as EditText
                    focused = focus
                    // One ContentWatcher is created lazily and reused, so removing it on blur
                    // detaches the same instance that was added on focus.
                    if (textWatcher == null) {
                        textWatcher = ContentWatcher()
                    }
                    val ellipsizedText = text
                    if (focus) {
                        // When a cut copy is showing, the full value is put back before editing. A
                        // selection from 0 to the full value's length is turned back into
                        // select-all after the swap.
                        if (ellipsized) {
                            val start = editText.selectionStart
                            val end = editText.selectionEnd
                            val fullyElected = (ellipsizedText != null) && start == 0 && end == ellipsizedText.length
                            et.setText(text)
                            if (fullyElected) {
                                et.selectAll()
                            }
                        }
                        et.addTextChangedListener(textWatcher)

                    } else {
                        // The watcher is removed first, so the setText calls below do not feed the
                        // cut copy back into text.
                        et.removeTextChangedListener(textWatcher)
                        if (ellipsize) {
                            // Stores and persists the edited value through setInputText before the
                            // display is cut.
                            setInputText(ellipsizedText)
                        }
                        ellipsizedText?.let {
                            // Repeats EllipsizeRunnable's cut inline, using the width the field
                            // already has.
                            val availableTextViewWidth = editText.width - editText.compoundPaddingLeft - editText.compoundPaddingRight
                            val displayedText = ellipsizedText.toString()
                            val index = et.paint.breakText(displayedText, true, availableTextViewWidth.toFloat(), null)

                            if (index != displayedText.length && ellipsize) {
                                // input is only ellipsized at the end
                                var newDisplayedText: String
                                if (isValidXmlChar(displayedText[index])) {
                                    newDisplayedText = displayedText.substring(0, index - 2) + "..."
                                } else {
                                    newDisplayedText = displayedText.substring(0, index - 1) + "..."
                                }
                                ellipsized = true
                                et.setText(newDisplayedText)
                            } else {
                                ellipsized = false
                            }
                        }
                    }
                    // The clear button follows the stored text, not the field's current display.
                    updateClearButton(this@NearInputPreference, focus, TextUtils.isEmpty(text))
                }
            }
        }
    }

    /**
     * Returns true only for characters outside every listed range. For example, 'a' (0x61) gives
     * false, while 0xFFFE or the lone surrogate 0xD800 gives true.
     */
    private fun isValidXmlChar(ch: Char): Boolean {
        return !((ch.toInt() == 0x0) || (ch.toInt() == 0x9) || (ch.toInt() == 0xA) || (ch.toInt() == 0xD) || (ch.toInt() >= 0x20 && ch.toInt() <= 0xD7FF)
                || (ch.toInt() >= 0xE000 && ch.toInt() <= 0xFFFD) || (ch.toInt() >= 0x10000 && ch.toInt() <= 0x10FFFF))
    }

    override fun onRestoreInstanceState(parcelable: Parcelable) {
        // Only an exact SavedState takes the custom path; any other state, including subclasses,
        // goes straight to the superclass.
        if (parcelable.javaClass != SavedState::class.java) {
            super.onRestoreInstanceState(parcelable)
            return
        }
        val savedState = parcelable as SavedState
        super.onRestoreInstanceState(savedState.getSuperState())
        // Restoring goes through setInputText, so with ellipsize on the value is persisted and
        // dependents are updated as for a user change.
        setInputText(savedState.mText)
    }

    override fun onSaveInstanceState(): Parcelable {
        super.onSaveInstanceState()
        val absSavedState = AbsSavedState.EMPTY_STATE

        // A persistent preference returns only the empty state and keeps no text in the saved
        // state.
        if (isPersistent) {
            return absSavedState
        }

        val savedState = SavedState(absSavedState)
        if (text != null) {
            savedState.mText = text!!.toString()
        }
        return savedState
    }

    override fun onClick() {
        // Tapping the row moves focus into the field, which sets off the focus listener's swap to
        // the full value.
        editText.requestFocus()
    }

    override fun onSetInitialValue(restoreValue: Boolean, obj: Any?) {
        // No persisted or default value is applied unless nxContent gave a non-empty text; that
        // text is also the fallback when nothing is persisted.
        if (TextUtils.isEmpty(text)) {
            return
        }
        var text: String
        if (restoreValue) {
            text = getPersistedString(this.text.toString())
        } else {
            // obj must be a non-null String here, as onGetDefaultValue produces; anything else
            // throws at the cast.
            text = obj as String
        }
        setInputText(text)
    }

    override fun onGetDefaultValue(typedArray: TypedArray, i: Int): Any? {
        return typedArray.getString(i)
    }

    /**
     * Attached only while the field has focus, so it sees user edits but not the swaps between
     * full value and cut copy. Those swaps happen before it is added and after it is removed.
     */
    private inner class ContentWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable) {
            val content = editable.toString()
            // With ellipsize on, content containing "..." is never copied to text, so a shortened
            // display can't replace the full value. Typed text containing "..." is not stored
            // then either.
            if (!ellipsize || !content.contains("...")) {
                text = editable.toString()
            }
            // Passes focus as true, since the watcher runs only while the field is focused.
            updateClearButton(this@NearInputPreference, true, TextUtils.isEmpty(text))

        }
    }

    /**
     * Carries text through view-state save and restore. It is written after the superclass's
     * fields, and the Parcel constructor reads them in the same order.
     */
    internal class SavedState : Preference.BaseSavedState {
        internal var mText: String? = null

        internal constructor(parcel: Parcel) : super(parcel) {
            mText = parcel.readString()
        }

        internal constructor(absSavedState: Parcelable) : super(absSavedState)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeString(mText)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(i: Int): Array<SavedState?> {
                    return arrayOfNulls(i)
                }
            }
         }

    }

    companion object {

        /**
         * isGone means the text is empty, not a visibility. For example, focus true with isGone
         * false makes the button VISIBLE, any other pair makes it INVISIBLE, and a titled row
         * always gets GONE.
         */
        @JvmStatic
        protected fun updateClearButton(
                nearColorInputPreference: NearInputPreference,
                focus: Boolean,
                isGone: Boolean) {
            nearColorInputPreference.clearButton?.let {
                if (nearColorInputPreference.hasTitle) {
                    it.visibility = View.GONE
                    return
                }
                if (focus && !isGone) {
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.INVISIBLE
                }
            }

        }
    }

}
