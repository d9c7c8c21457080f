/*
 * Adds a clear-text icon to a NearEditText and exposes it to accessibility services as one virtual
 * button. When quick delete is enabled, a text watcher calls updateDeleteIcon after every edit.
 * That call puts the delete drawable in the right compound-drawable slot while the field has focus
 * and non-empty text, and removes it otherwise. The inner ExploreByTouchHelper is installed as the
 * edit text's accessibility delegate and reports virtual view 0 over the icon's area under the
 * same condition that shouldShowDelete checks. A click action on that view empties the field
 * through clearText.
 */
package com.oplus.nearx.uikit.internal.utils.edittext;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import app.resources2.DimenRes;
import app.resources2.DrawableIds;

import com.oplus.nearx.uikit.widget.NearEditText;

import java.util.List;

public final class NearEditTextDeleteUtil {

    /**
     * Maps the delete icon to virtual view id 0. No other id is ever reported, so any other id
     * gets an empty rectangle and a node without the button class or click action.
     */
    public class AccessibilityTouchHelper extends ExploreByTouchHelper implements View.OnClickListener {

        private View mHostView;

        private Context mContext = null;
        /**
         * Host-local hit area of the icon, built lazily on first use by getVirtualViewAt or
         * getItemBounds and then reused without being recomputed.
         */
        private Rect mUninstallRect = null;

        private Rect mViewRect = null;

        public AccessibilityTouchHelper(View hostView) {
            super(hostView);
            this.mHostView = hostView;
            this.mContext = hostView.getContext();
        }

        private Rect getItemBounds(int componentViewType) {
            if (componentViewType == 0) {
                if (mUninstallRect == null) {
                    initUninstallRect();
                }
                return mUninstallRect;
            } else {
                return new Rect();
            }
        }

        // The delete icon area spans from the icon's left edge to the right border of the edit text.
        private void initUninstallRect() {
            mUninstallRect = new Rect();
            Drawable deleteIconDrawable = quickDeleteDrawable;
            int iconWidth = 0;
            if (deleteIconDrawable != null) {
                iconWidth = deleteIconDrawable.getIntrinsicWidth();
            }
            // Right minus left equals the view width, so left is width minus right padding minus
            // icon width. For example, width 600, right padding 24 and icon 48 give left 528 and
            // right 600, so the area also covers the padding to the right of the icon.
            mUninstallRect.left = editText.getRight() - editText.getLeft() - editText.getPaddingRight() - iconWidth;
            mUninstallRect.right = editText.getWidth();
            mUninstallRect.top = 0;
            mUninstallRect.bottom = editText.getHeight();
        }

        private void initViewRect() {
            mViewRect = new Rect();
            mViewRect.left = 0;
            mViewRect.right = editText.getWidth();
            mViewRect.top = 0;
            mViewRect.bottom = editText.getHeight();
        }

        @Override
        public void onPopulateEventForVirtualView(int componentViewType, AccessibilityEvent accessibilityEvent) {
            // Fills in the stored content description only when the event carries neither text nor
            // a description, so values set elsewhere are kept.
            if (accessibilityEvent.getText().isEmpty() && accessibilityEvent.getContentDescription() == null) {
                accessibilityEvent.setContentDescription(contentDescription);
            }
        }

        @Override
        public int getVirtualViewAt(float x, float y) {
            if (mUninstallRect == null) {
                initUninstallRect();
            }

            // Coordinates are local to the host view. A touch inside the area while the icon would
            // be hidden yields Integer.MIN_VALUE, the helper's invalid id, so the host handles it
            // as an ordinary touch.
            if (x >= mUninstallRect.left && x <= mUninstallRect.right && y >= mUninstallRect.top && y <= mUninstallRect.bottom && shouldShowDelete()) {
                return 0;
            } else {
                return Integer.MIN_VALUE;
            }
        }

        @Override
        public void getVisibleVirtualViews(List<Integer> list) {
            // Lists the virtual button only while shouldShowDelete holds, keeping the
            // accessibility tree in step with the drawn icon.
            if (shouldShowDelete()) {
                list.add(0);
            }
        }

        @Override
        public void onPopulateNodeForVirtualView(int componentViewType, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
            if (componentViewType == 0) {
                accessibilityNodeInfoCompat.setClassName(Button.class.getName());
                // 16 is the click action
                accessibilityNodeInfoCompat.addAction(16);
            }

            if (accessibilityNodeInfoCompat.getText() == null && accessibilityNodeInfoCompat.getContentDescription() == null) {
                accessibilityNodeInfoCompat.setContentDescription(NearEditTextDeleteUtil.this.contentDescription);
            }

            // Bounds come from getItemBounds, so the node for id 0 shares the cached hit rectangle
            // used for touch lookup.
            accessibilityNodeInfoCompat.setBoundsInParent(getItemBounds(componentViewType));
        }

        @Override
        public boolean onPerformActionForVirtualView(int componentViewType, int action, Bundle bundle) {
            if (action != 16) {
                return false;
            }
            // Returns true for any click, even when the icon is hidden and nothing is cleared; all
            // other actions return false and go unhandled.
            if (componentViewType == 0 && shouldShowDelete()) {
                clearText();
            }
            return true;
        }


        @Override
        public void onClick(View v) {


        }
    }

    /**
     * Only afterTextChanged acts: it refreshes the icon after each edit, passing the field's
     * current focus state.
     */
    public class Theme1TextWatcher implements TextWatcher {

        private Theme1TextWatcher() {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateDeleteIcon(editText.hasFocus());
        }
    }

    public NearEditText editText;

    public Context context;
    public AccessibilityTouchHelper accessibilityHelper;
    public Drawable quickDeleteDrawable;
    public Drawable pressedDrawable;
    public int counter;

    public boolean isHovered = false;
    public String contentDescription = NearEditTextDeleteUtil.class.getSimpleName();
    public boolean isDeleteIconShown = false;
    public int deleteIconWidth;
    public boolean isQuickDeleteEnabled = false;

    public Theme1TextWatcher textWatcher = null;

    public NearEditText.OnDeleteInterceptor onTouchListener = null;
    public NearEditText.OnTextDeletedListener deleteListener = null;

    public NearEditTextDeleteUtil(NearEditText editText, boolean isQuickDeleteEnabled) {
        this.context = editText.getContext();
        this.editText = editText;

        this.accessibilityHelper = new AccessibilityTouchHelper(editText);
        this.quickDeleteDrawable = editText.getQuickDeleteDrawable();
        this.pressedDrawable = AppCompatResources.getDrawable(this.context, DrawableIds.nx_color_edit_text_delete_icon_pressed);

        // The flag starts false, so passing false here changes nothing, while passing true
        // attaches the text watcher and sets the drawable padding.
        setQuickDeleteEnabled(isQuickDeleteEnabled);
        ViewCompat.setAccessibilityDelegate(this.editText, this.accessibilityHelper);
        this.editText.setImportantForAccessibility(1);
        this.accessibilityHelper.invalidateRoot();

        if (this.quickDeleteDrawable != null) {
            this.deleteIconWidth = this.quickDeleteDrawable.getIntrinsicWidth();
            // Bounds are square, using the intrinsic width for both sides. They must be set here
            // because setCompoundDrawables draws each drawable with its own bounds rather than its
            // intrinsic size.
            this.quickDeleteDrawable.setBounds(0, 0, this.deleteIconWidth, this.deleteIconWidth);
        }

        if (this.pressedDrawable != null) {
            // If the delete drawable is missing, deleteIconWidth stays 0 and the pressed drawable
            // gets empty bounds.
            this.pressedDrawable.setBounds(0, 0, this.deleteIconWidth, this.deleteIconWidth);
        }
    }


    public final boolean shouldShowDelete() {
        boolean isEditTextEmpty = false;
        if (this.isQuickDeleteEnabled) {
            String text = this.editText.getText().toString();
            // The local flag becomes true only when quick delete is on and the text is non-empty,
            // and the result also needs focus. For example, enabled with text "abc" but no focus
            // gives false.
            if (text == null || !TextUtils.isEmpty(text)) {
                isEditTextEmpty = true;
            }
        }

        return isEditTextEmpty && this.editText.hasFocus();
    }


    public final void clearText() {
        Editable editable = this.editText.getText();
        // Deleting the whole range fires the watcher, and setText("") replaces the content once
        // more. The watcher's updateDeleteIcon call then removes the icon because the text is
        // empty.
        editable.delete(0, editable.length());
        this.editText.setText("");
    }

    public final void setQuickDeleteEnabled(boolean isQuickDeleteEnabled) {
        // Acts only when the value changes. The watcher is added once and never removed, so after
        // disabling it still fires, but updateDeleteIcon then does nothing.
        if (this.isQuickDeleteEnabled != isQuickDeleteEnabled) {
            this.isQuickDeleteEnabled = isQuickDeleteEnabled;
            if (isQuickDeleteEnabled) {
                if (this.textWatcher == null) {
                    this.textWatcher = new Theme1TextWatcher();
                    this.editText.addTextChangedListener(this.textWatcher);
                }

                int editTextDrawablePadding = this.context.getResources().getDimensionPixelSize(DimenRes.nx_edit_text_drawable_padding);

                this.editText.setCompoundDrawablePadding(editTextDrawablePadding);
            }
        }
    }

    public final void updateDeleteIcon(boolean hasFocus) {
        if (this.isQuickDeleteEnabled) {
            String text = this.editText.getText().toString();
            // Empty text clears the icon regardless of focus. This call also clears the other
            // three compound drawable slots.
            if (TextUtils.isEmpty(text)) {
                this.editText.setCompoundDrawables(null, null, null, null);
                this.isDeleteIconShown = false;
            } else if (hasFocus) {
                // The isDeleteIconShown check skips a redundant setCompoundDrawables call when the
                // icon is already in place.
                if (this.quickDeleteDrawable != null && !this.isDeleteIconShown) {
                    this.editText.setCompoundDrawables(null, null, this.quickDeleteDrawable, null);
                    this.isDeleteIconShown = true;
                }
            } else if (this.isDeleteIconShown) {
                this.editText.setCompoundDrawables(null, null, null, null);
                this.isDeleteIconShown = false;
            }
        }
    }

}
