/*
 * Shows a preference list inside an activity by placing a nested PreferenceFragmentCompat into a
 * container that the subclass chooses. addPreferencesFromResource creates the fragment and puts
 * the XML resource id in its arguments. The fragment inflates that XML in its own onCreate, and
 * once the activity exists it calls back onCreateFragmentViewForActivity on its host. The lookup,
 * list, screen and divider accessors all forward to the stored fragment. They need
 * addPreferencesFromResource to have run first, and the list and screen reads also need the commit
 * to have taken effect.
 */
package com.oplus.nearx.uikit.nearactivity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import androidx.recyclerview.widget.RecyclerView

/**
 * <p><B>系统描述：</B>偏好设置界面，用于显示一个偏好选择列表。</p>
 * <p><B>功能描述：</B>偏好设置界面，用于显示一个偏好选择列表。</p>
 */
abstract class NearBasePreferenceActivity : AppCompatActivity() {

    class InnerPreferenceFragment : PreferenceFragmentCompat() {

        /**
         * Left empty because the preferences come from the res_id argument in onCreate, not from
         * rootKey.
         */
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        }

        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            val activity = this.activity
            // The cast throws ClassCastException if this fragment is attached to an activity of
            // another type.
            if (activity != null) {
                (activity as NearBasePreferenceActivity).onCreateFragmentViewForActivity()
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Without arguments no preferences load, and a Bundle with no res_id entry yields 0.
            this.arguments?.let {
                addPreferencesFromResource(it.getInt("res_id"))
            }
        }

        override fun onCreateRecyclerView(
            inflater: LayoutInflater?, parent: ViewGroup?, savedInstanceState: Bundle?
        ): RecyclerView {
            val recyclerView = super.onCreateRecyclerView(inflater, parent, savedInstanceState)
            // The scroll bar is hidden and overscroll glow or stretch is always shown, even when
            // the list does not fill the view.
            recyclerView.isVerticalScrollBarEnabled = false
            recyclerView.overScrollMode = View.OVER_SCROLL_ALWAYS
            return recyclerView
        }
    }

    /**
     * This stays unset until the first addPreferencesFromResource call, so every accessor below
     * throws UninitializedPropertyAccessException before then.
     */
    private lateinit var mBaseFragment: InnerPreferenceFragment

    abstract fun onCreateFragmentViewForActivity()

    /**
     * Each call replaces whatever fragment occupies containerId, and later accessors act on the
     * newest fragment. The fragment loads the preferences in its onCreate, once the commit runs.
     */
    fun addPreferencesFromResource(preferencesResId: Int, containerId: Int) {
        mBaseFragment = InnerPreferenceFragment()
        mBaseFragment.arguments = Bundle().apply { putInt("res_id", preferencesResId) }
        supportFragmentManager.beginTransaction().replace(containerId, mBaseFragment).commit()
    }

    fun findPreference(key: String): Preference? {
        return mBaseFragment.findPreference(key)
    }

    fun getListView(): RecyclerView {
        return mBaseFragment.listView
    }

    fun getPreferenceScreen(): PreferenceScreen? {
        return mBaseFragment.preferenceScreen
    }

    fun setDivider(drawable: Drawable?) {
        mBaseFragment.setDivider(drawable)
    }

    fun setDividerHeight(height: Int) {
        mBaseFragment.setDividerHeight(height)
    }
}
