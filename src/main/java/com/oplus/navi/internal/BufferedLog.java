/*
 * Buffers tagged log messages in write order and replays them through Android debug logging on
 * flush. Each write prefixes the tag with a running sequence number and "#", so repeated tags
 * become distinct map keys instead of overwriting one another, and flush strips that prefix back
 * off.
 */
package com.oplus.navi.internal;

import android.util.Log;

import com.oplus.utils.log.Logger;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import core.LogManager;

public final class BufferedLog implements LogSink {
    /**
     * Keys have the form "sequence#tag" and values are the messages; LinkedHashMap keeps write
     * order for the replay.
     */
    public final LinkedHashMap entries = new LinkedHashMap();
    public int sequence = 0;

    @Override
    public synchronized void flush() {
        for (Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
            String key = (String) entry.getKey();
            StringBuilder sb = new StringBuilder();
            // Drop the sequence prefix that keeps repeated tags apart.
            String[] parts = key.split("#");
            // Starts at index 1 to skip the sequence and rejoins later parts with "#", so a tag
            // "a#b" stored as "3#a#b" comes back as "a#b".
            for (int i = 1; i < parts.length; i++) {
                sb.append(parts[i]);
                if (i < parts.length - 1) {
                    sb.append("#");
                }
            }
            String tag = sb.toString();
            Logger logger = LogManager.getLogger();
            String value = (String) entry.getValue();
            // Checked per entry, so with debug logging off flush prints nothing.
            if (logger.debugEnabled) {
                Log.d(logger.tagPrefix + tag, value);
            }
        }
    }

    @Override
    public synchronized void write(String tag, String message) {
        // For example, the first write("Scan", "x") stores the key "0#Scan" and a second write
        // with the same tag stores "1#Scan".
        this.entries.put(this.sequence + "#" + tag, message);
        this.sequence = this.sequence + 1;
    }
}
