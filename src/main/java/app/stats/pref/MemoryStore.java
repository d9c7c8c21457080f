/*
 * One shared instance whose ConcurrentHashMap is usable from any thread; null keys or values throw
 * NullPointerException.
 */
package app.stats.pref;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Session values kept in memory for the life of the process. */
public final class MemoryStore {
    public static final MemoryStore instance = new MemoryStore();

    public final Map<String, Object> store = new ConcurrentHashMap<>();
}
