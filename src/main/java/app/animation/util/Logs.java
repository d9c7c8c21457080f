/*
 * Static front for one shared WarnOnceLogger, so a repeated message is logged once; ensureInstance
 * throws if the public logger field was set to null.
 */
package app.animation.util;

import java.util.Objects;

public final class Logs {
    public static WarnOnceLogger logger = new WarnOnceLogger();

    public static void warn(String message) {
        logger.logOnce(message, null);
    }

    public static void ensureInstance() {
        Objects.requireNonNull(logger);
    }

    public static void warnWithCause(String message, Throwable throwable) {
        logger.logOnce(message, throwable);
    }
}
