/*
 * Wraps one Method, made accessible at construction, and reports call failures as unchecked
 * exceptions.
 */
package com.oplus.utils.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** A method of a class reached by reflection, bound by RefClass.load. */
public class RefMethod<T> {
    private final Method mMethod;

    public RefMethod(Method method) {
        this.mMethod = method;
        method.setAccessible(true);
    }

    /** Calls the method on receiver (null for a static method); an exception it throws is rethrown unchecked. */
    @SuppressWarnings("unchecked")
    public T call(Object receiver, Object... args) {
        try {
            // The cast is unchecked, so a wrong T fails where the caller uses the result; void
            // methods return null.
            return (T) mMethod.invoke(receiver, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            // A RuntimeException from the method passes through as it is; checked exceptions and
            // errors are wrapped.
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
