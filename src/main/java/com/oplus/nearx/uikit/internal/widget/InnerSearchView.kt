/*
 * Wraps the AppCompat SearchView and, once its layout is built, looks up the text field, container
 * and three buttons by id to expose them to callers. A search-view click listener is kept on the
 * inner text field. Any click listener set on that field is wrapped so that the plain listener
 * runs first and the search-view listener second.
 */
package com.oplus.nearx.uikit.internal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import com.oplus.nearx.uikit.widget.NearSearchView
import uikit.R

class InnerSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.searchViewStyle
) : SearchView(context, attrs, defStyleAttr) {

    private val searchSrcTextView: InnerSearchAutoComplete
    val searchAutoComplete: AutoCompleteTextView
        get() = searchSrcTextView

    val container: ViewGroup
    val navButton: ImageView
    val closeButton: ImageView
    val moreButton: ImageView

    init {
        // The view with this id must be an InnerSearchAutoComplete, or this typed lookup fails
        // with a cast error.
        searchSrcTextView = findViewById(R.id.search_src_text)
        container = findViewById(R.id.container)
        navButton = findViewById(R.id.animated_cancel)
        closeButton = findViewById(R.id.search_close_btn)
        moreButton = findViewById(R.id.more_button)
    }

    /**
     * This listener fires only through a WrapperListener, which exists once setOnClickListener has
     * been called on the text field.
     */
    fun setOnSearchViewClickListener(listener: NearSearchView.OnSearchViewClickListener) {
        searchSrcTextView.setOnSearchViewClickListener(listener)
    }

    class InnerSearchAutoComplete : SearchAutoComplete {
        private var onSearchViewClickListener: NearSearchView.OnSearchViewClickListener? = null

        constructor(context: Context) : super(context)

        constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

        constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
            context,
            attrs, defStyleAttr
        )

        fun getOnSearchViewClickListener(): NearSearchView.OnSearchViewClickListener? {
            return onSearchViewClickListener
        }

        /**
         * Returning false reports every pre-IME key as unhandled, so none are consumed at this
         * stage.
         */
        override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
            return false
        }

        override fun setOnClickListener(listener: OnClickListener?) {
            // A null listener is wrapped too, so clicks still reach the search-view listener.
            super.setOnClickListener(WrapperListener(listener))
        }

        fun setOnSearchViewClickListener(onSearchViewClickListener: NearSearchView.OnSearchViewClickListener?) {
            this.onSearchViewClickListener = onSearchViewClickListener
        }

        /** Runs the wrapped click listener, then notifies the search view click listener. */
        inner class WrapperListener(private var listener: OnClickListener?) :
            OnClickListener {

            /**
             * Both listeners are read at click time, so later calls to
             * setOnSearchViewClickListener take effect without re-wrapping.
             */
            override fun onClick(v: View?) {
                if (listener != null) {
                    listener!!.onClick(v)
                }
                if (onSearchViewClickListener != null) {
                    onSearchViewClickListener!!.onSearchViewClick()
                }
            }

        }
    }
}
