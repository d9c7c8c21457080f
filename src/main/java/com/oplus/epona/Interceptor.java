/*
 * An interceptor that does not call proceed() ends the call there, and Call.execute then returns
 * the default error Response.
 */
package com.oplus.epona;

/**
 * One step of the call chain: an interceptor looks at the request and lets the call go on with
 * proceed().
 */
public interface Interceptor {
    void intercept(Chain chain);

    interface Chain {
        Request request();

        void proceed();
    }
}
