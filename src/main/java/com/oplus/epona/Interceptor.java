package com.oplus.epona;

/**
 * One step of the call chain. An interceptor either answers the call itself (through the chain's
 * callback) or lets it go on with proceed().
 */
public interface Interceptor {
    void intercept(Chain chain);

    interface Chain {
        Request request();

        Call.Callback callback();

        /** True when the caller waits for no return value and reads the callback alone. */
        boolean isAsync();

        void proceed();
    }
}
