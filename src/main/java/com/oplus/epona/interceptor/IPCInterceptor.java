/*
 * Only calls proceed(), so calls from any process go on unchanged.
 */
package com.oplus.epona.interceptor;

import com.oplus.epona.Interceptor;

/** The interceptor of calls that cross processes; a call made in this process goes on unchanged. */
public class IPCInterceptor implements Interceptor {
    @Override
    public void intercept(Chain chain) {
        chain.proceed();
    }
}
