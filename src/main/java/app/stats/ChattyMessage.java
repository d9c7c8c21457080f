/*
 * Describes an over-limit requester: get rebuilds the text on each call, for example "Chatty!!!
 * Allow 120/120000ms, but sync request 150 in the recent period."
 */
package app.stats;

import app.log.Describable;

public final class ChattyMessage implements Describable {
    public final RequestLimiter limiter;

    public final String requester;

    public final long count;

    @Override
    public final Object get() {
        return "Chatty!!! Allow " + limiter.maxRequests + "/" + limiter.windowMillis + "ms, but " + requester + " request " + count + " in the recent period.";
    }

    public ChattyMessage(final RequestLimiter limiter, final String requester, final long count) {
        this.limiter = limiter;
        this.requester = requester;
        this.count = count;
    }
}
