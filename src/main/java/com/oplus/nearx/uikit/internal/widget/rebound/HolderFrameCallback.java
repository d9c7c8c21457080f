/*
 * A Choreographer.FrameCallback type with a public field of the abstract FrameCallbackHolder type,
 * which code in other classes can read or assign directly.
 */
package com.oplus.nearx.uikit.internal.widget.rebound;

import android.view.Choreographer;

class HolderFrameCallback implements Choreographer.FrameCallback {
    public FrameCallbackHolder holder;

    public HolderFrameCallback(FrameCallbackHolder holder) {
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        throw null;
    }
}
