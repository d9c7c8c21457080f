/*
 * Every call returns a new Bundle with reply_code -1; a null request yields the message "Unhandled
 * oms request : null".
 */
package com.oplus.navi.oms;

import android.os.Bundle;

/**
 * Answers OMS requests. No request kind is known to this host yet, so each is refused with a
 * message that names it.
 */
public final class OmsRequestHandler {
    public static Bundle handle(Bundle request) {
        Bundle reply = new Bundle();
        reply.putInt("reply_code", -1);
        reply.putString("reply_message", "Unhandled oms request : " + request);
        return reply;
    }
}
