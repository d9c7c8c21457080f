package androidx.lifecycle;

import com.oplus.navi.internal.BufferedLog;
import com.oplus.navi.internal.LogSink;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Log sinks of one plugin scan, one per file name, so a parse log can be replayed with flush.
 */
public final class k_2 {
    public final int kind;
    public final ConcurrentHashMap<String, LogSink> sinks = new ConcurrentHashMap<>();

    public k_2(int kind) {
        this.kind = kind;
    }

    public LogSink getLogger(String name) {
        return sinks.computeIfAbsent(name, key -> new BufferedLog());
    }
}
