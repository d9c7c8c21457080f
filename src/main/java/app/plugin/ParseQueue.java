/*
 * Pairs a PluginParser and an executor with a bounded queue that collects parse outcomes. A type-0
 * ParseTask parses a file with this parser and puts a ParseResult into results for a consumer to
 * take.
 */
package app.plugin;

import strings.StringConcat;

import java.io.File;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;

public final class ParseQueue {
    /**
     * Holds at most 30 results; once it is full, a producer blocks in put until a consumer takes
     * one.
     */
    public final ArrayBlockingQueue results = new ArrayBlockingQueue(30);

    public final PluginParser parser;
    public final ExecutorService executor;
    public volatile String workerThreadName;

    public ParseQueue(PluginParser pluginParser, ExecutorService executor) {
        this.parser = pluginParser;
        this.executor = executor;
    }

    /**
     * Carries the scanned file plus either parsed or throwable, depending on how the parse ended.
     */
    public static final class ParseResult {
        public PluginParser.ParsedPlugin parsed;
        public File scanFile;
        public Throwable throwable;

        public final String toString() {
            StringBuilder builder = StringConcat.builder("ParseResult{parsedPackage=");
            builder.append(this.parsed);
            builder.append(", scanFile=");
            builder.append(this.scanFile);
            builder.append(", throwable=");
            builder.append(this.throwable);
            builder.append('}');
            return builder.toString();
        }
    }
}
