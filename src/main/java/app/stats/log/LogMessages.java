/*
 * errorMessage is a lambda Describable, so its fixed text is produced only when it is logged.
 */
package app.stats.log;

import app.log.Describable;

/** Fixed messages of the statistics code. */
public final class LogMessages {
    public static final Describable errorMessage = () -> "statistics provider not supported, events go to the log";

    private LogMessages() {
    }
}
