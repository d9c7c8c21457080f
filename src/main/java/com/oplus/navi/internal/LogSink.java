/*
 * Contract for a log buffer: write stores a tagged message and flush emits what was stored.
 */
package com.oplus.navi.internal;

public interface LogSink {
    void flush();

    void write(String tag, String message);
}
