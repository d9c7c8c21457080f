/*
 * getLogger creates one BufferedLog per name on the first request and returns that same sink
 * afterwards, even under concurrent calls.
 */
package com.oplus.navi.internal;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Log sinks of one plugin scan, one per file name, so a parse log can be replayed with flush.
 */
public final class LoggerFactory {
    public final int kind;
    public final ConcurrentHashMap<String, LogSink> sinks = new ConcurrentHashMap<>();

    public LoggerFactory(int kind) {
        this.kind = kind;
    }

    /**
     * A null name throws NullPointerException.
     */
    public LogSink getLogger(String name) {
        return sinks.computeIfAbsent(name, key -> new BufferedLog());
    }
}
