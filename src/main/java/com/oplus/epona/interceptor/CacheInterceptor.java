/*
 * Only calls proceed(), so adding it to the chain changes no result.
 */
package com.oplus.epona.interceptor;

import com.oplus.epona.Interceptor;

/** The place of a response cache in the chain; nothing is cached, so every call goes on. */
public final class CacheInterceptor implements Interceptor {
    @Override
    public void intercept(Chain chain) {
        chain.proceed();
    }
}
