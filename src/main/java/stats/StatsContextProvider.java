/*
 * Builds a fresh StatsContext on each call, around the Application kept in AppContextHolder.
 */
package stats;

import core.AppContextHolder;

/** Hands out the statistics context of this process: its Application. */
public final class StatsContextProvider {
    public static StatsContext get() {
        return new StatsContext(AppContextHolder.getInstance().application);
    }
}
