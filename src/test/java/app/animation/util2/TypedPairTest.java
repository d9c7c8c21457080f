package app.animation.util2;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class TypedPairTest {

    /** A scan listener gets a copy of the plugin cache: later scans must not change what it holds. */
    @Test
    public void copyOfCacheIsIsolated() {
        TypedPair cache = new TypedPair(2);
        ((Map) cache.first).put("action", "plugin");
        ((List) cache.second).add("action");
        TypedPair copy = new TypedPair(cache);
        ((Map) cache.first).put("other", "plugin2");
        ((List) cache.second).add("other");
        assertEquals(1, ((Map) copy.first).size());
        assertEquals(List.of("action"), copy.second);
    }
}
