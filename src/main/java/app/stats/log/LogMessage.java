/*
 * The text is built in get, so the throwable's toString is formatted only if the message is
 * logged; every kind but 1 gets the generic prefix.
 */
package app.stats.log;

import app.log.Describable;

/** A failure of the statistics code, described when logged; kind 1 is a failed insert. */
public final class LogMessage implements Describable {
    public final Throwable throwable;
    public final int kind;

    public LogMessage(Throwable throwable, int kind) {
        this.throwable = throwable;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return (kind == 1 ? "insert failed: " : "failed: ") + throwable;
    }
}
