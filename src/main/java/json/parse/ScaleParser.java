/*
 * Reads a two-component ScaleValue from either an array or bare numbers, skips any extra values,
 * and turns the percentages into fractions multiplied by scale.
 */
package json.parse;

import java.io.IOException;

import jsonreader.JsonReader;
import value.ScaleValue;

public final class ScaleParser implements ValueConverter<ScaleValue> {

    public static final ScaleParser INSTANCE = new ScaleParser();
    
    @Override
    public ScaleValue parse(JsonReader reader, float scale) throws IOException {
        int p = reader.peek();
        // Only token code 1 is opened here and closed again after reading; otherwise the numbers
        // are read where the reader stands.
        boolean isArray = p == 1;
        if (isArray) {
            reader.beginArray();
        }
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        
        // For x = 150, y = 50 and scale 2, the result is (3.0, 1.0).
        while (reader.hasNext()) {
            reader.skipValue(); 
        }
        if (isArray) {
            reader.endArray();
        }
        // values are stored as percentages
        return new ScaleValue((x / 100f) * scale, (y / 100f) * scale);
    }
}
