/*
 * Abstract pull reader: callers peek at the token kind, then consume it with the matching begin,
 * end, next or skip call, looping on hasNext inside arrays and objects.
 */
package jsonreader;

import java.io.IOException;

/**
 * Reads a JSON stream token by token. peek gives the kind of the next token as a number:
 * 1 begin array, 2 end array, 3 begin object, 4 end object, 5 name, 6 string, 7 number,
 * 8 boolean, 9 null, 10 end of document.
 */
public abstract class JsonReader {
    public abstract int peek() throws IOException;

    public abstract void beginArray() throws IOException;

    public abstract void endArray() throws IOException;

    public abstract void beginObject() throws IOException;

    public abstract void endObject() throws IOException;

    public abstract boolean hasNext() throws IOException;

    public abstract String nextName() throws IOException;

    public abstract double nextDouble() throws IOException;

    public abstract void skipValue() throws IOException;

    /** The names a parser looks for, in the order of its switch cases. */
    public static final class JsonReaderOptions {
        public final String[] names;

        private JsonReaderOptions(String[] names) {
            this.names = names;
        }

        public static JsonReaderOptions of(String... names) {
            // The argument array is copied, so later changes the caller makes to its own array
            // don't reach names; the public array itself can still be changed by those holding it.
            return new JsonReaderOptions(names.clone());
        }
    }
}
