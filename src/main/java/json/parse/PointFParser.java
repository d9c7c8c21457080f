/*
 * Reads a PointF from the next JSON value, choosing the path by the peeked token code. Codes 1 and
 * 3 go to JsonParseUtils.readPoint, code 7 reads two bare numbers and multiplies each by scale,
 * and any other code throws. The single INSTANCE holds no state, so one reader position is all
 * that changes.
 */
package json.parse;

import android.graphics.PointF;

import jsonreader.JsonTokens;
import strings.StringConcat;

import java.io.IOException;

import jsonreader.JsonReader;

public final class PointFParser implements ValueConverter<PointF> {

    public static final PointFParser INSTANCE = new PointFParser();
    
    @Override
    public PointF parse(JsonReader jsonReader, float scale) throws IOException {
        // The token is only peeked, so each branch still consumes the value itself.
        int p = jsonReader.peek();
        final PointF point;
        switch (p) {
            case 1:
                point = JsonParseUtils.readPoint(jsonReader, scale);
                break;
            case 3:
                point = JsonParseUtils.readPoint(jsonReader, scale);
                break;
            // With scale 2 and numbers 3 then 4, the point is (6, 8); both numbers must be present
            // or nextDouble fails.
            case 7:
                // two plain numbers, any further values are skipped
                point = new PointF(((float) jsonReader.nextDouble()) * scale, ((float) jsonReader.nextDouble()) * scale);
                // Draining the rest of the current container leaves the reader at its end, so the
                // caller can close it.
                while (jsonReader.hasNext()) {
                    jsonReader.skipValue();
                }
                break;
            default:
                // The message carries the token's name from JsonTokens.nameOf rather than its
                // numeric code.
                throw new IllegalArgumentException(
                        StringConcat.builder("Cannot convert json to point. Next token is ").append(JsonTokens.nameOf(p)).toString()
                );
        }
        return point;
    }
}
