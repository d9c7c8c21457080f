package com.oplus.epona;

/**
 * A Request on its way to a provider.
 */
public final class Call {

    /** Receives the Response of a callback action, once or more. */
    public interface Callback {
        void onReceive(Response response);
    }
}
