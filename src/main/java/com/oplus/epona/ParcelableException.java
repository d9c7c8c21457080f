/*
 * Rebuilds the exception described by an ExceptionInfo and wraps it as this exception's cause, so
 * callers can rethrow it when its type matches one they expect.
 */
package com.oplus.epona;

import com.oplus.utils.Logger;

import java.lang.reflect.Constructor;

final class ParcelableException extends RuntimeException {
    private static final String TAG = "Epona->ParcelableException";

    @SuppressWarnings("unchecked")
    public static ParcelableException create(ExceptionInfo info) {
        String name = info.getName();
        // For name java.lang.IllegalStateException and message "bad", the cause becomes new
        // IllegalStateException("bad").
        String message = info.getMessage();
        try {
            Class<?> clazz = Class.forName(name);
            if (Throwable.class.isAssignableFrom(clazz)) {
                Class<Throwable> throwable = (Class<Throwable>) clazz;
                Constructor<Throwable> constructor = throwable.getConstructor(String.class);
                return new ParcelableException(constructor.newInstance(message));
            }
        } catch (ReflectiveOperationException t) {
            Logger.e(TAG, t.toString());
        }
        // Reached when the class is not a Throwable or cannot be loaded or built from a String;
        // name pkg.Missing with message "bad" gives a RuntimeException with message "pkg.Missing:
        // bad".
        return new ParcelableException(new RuntimeException(name + ": " + message));
    }

    /**
     * Throws the cause if it is an instance of exceptionClass and otherwise returns, so a caller
     * can test several types in turn.
     */
    @SuppressWarnings("unchecked")
    public <T extends Throwable> void maybeRethrow(Class<T> exceptionClass) throws T {
        if (exceptionClass.isAssignableFrom(getCause().getClass())) {
            throw (T) getCause();
        }
    }

    private ParcelableException(Throwable cause) {
        super(cause);
    }

}
