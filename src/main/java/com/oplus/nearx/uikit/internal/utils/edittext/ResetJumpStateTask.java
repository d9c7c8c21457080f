/*
 * Clears the jump-state flag on the edit text held by the given NearEditTextDeleteUtil, as a
 * Runnable so it can be posted to run later.
 */
package com.oplus.nearx.uikit.internal.utils.edittext;

/**
 * Description: edittext reset jump state
 */
public final class ResetJumpStateTask implements Runnable {
    public final NearEditTextDeleteUtil deleteUtil;

    public ResetJumpStateTask(NearEditTextDeleteUtil deleteUtil) {
        this.deleteUtil = deleteUtil;
    }

    @Override
    public void run() {
        deleteUtil.editText.setJumpStateChanged(false);
    }
}
