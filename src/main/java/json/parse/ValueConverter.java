/*
 * One-method parser from the reader's next value to a T, given a scale factor.
 */
package json.parse;

import java.io.IOException;

import jsonreader.JsonReader;

public interface ValueConverter<T> {
    T parse(JsonReader reader, float scale) throws IOException;
}
