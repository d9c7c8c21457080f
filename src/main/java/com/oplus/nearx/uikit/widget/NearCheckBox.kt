package com.oplus.nearx.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import com.oplus.nearx.uikit.utils.NearKitUtils
import com.oplus.nearx.uikit.internal.widget.CheckBoxProxy
import com.oplus.nearx.uikit.internal.widget.InnerCheckBox

open class NearCheckBox : InnerCheckBox, Checkable {

    /**
     * Property initializers run before the init block below, so the proxy already exists when
     * initView is called.
     */
    private val proxy: CheckBoxProxy = NearKitUtils.newCheckBoxProxy() as CheckBoxProxy

    init {
        proxy.initView(context, this)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /*** Changes the checked state of this button.
     *
     * @param checked true to check the button, false to uncheck it*/
    override fun setChecked(checked: Boolean) {
        state = if (checked) SELECT_ALL else SELECT_NONE
    }

    /*** @return The current checked state of the button.*/
    override fun isChecked(): Boolean {
        // Any state other than SELECT_ALL, not only SELECT_NONE, reports as unchecked.
        return state == SELECT_ALL
    }
}
