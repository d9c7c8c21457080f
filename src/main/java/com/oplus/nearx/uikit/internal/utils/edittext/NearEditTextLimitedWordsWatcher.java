/*
 * After each edit, stores the text's character count in the helper's wordCount and queues a
 * LineCountAdjuster on the helper's edit text. The before and during callbacks do nothing, so all
 * work happens once the edit is complete.
 */
package com.oplus.nearx.uikit.internal.utils.edittext;

import android.text.Editable;
import android.text.TextWatcher;

class NearEditTextLimitedWordsWatcher implements TextWatcher {
    public final WordLimitHelper this$0;

    public NearEditTextLimitedWordsWatcher(WordLimitHelper wordLimitHelper) {
        this.this$0 = wordLimitHelper;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null editable is ignored; otherwise the UTF-16 length is stored and follow-up work is
        // posted so it runs after this edit completes.
        if (s != null) {
            // Counts UTF-16 units, so "a😀" gives 3.
            this.this$0.wordCount = s.toString().length();
            // Each edit queues its own adjuster, so several fast edits queue several adjusters,
            // and these run in order.
            this.this$0.editText.post(new LineCountAdjuster(this.this$0));
        }
    }
}
