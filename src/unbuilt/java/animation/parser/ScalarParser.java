/*
 * Parses one float and multiplies it by scale, returned as an Object. For example, 2.5 with scale
 * 3 yields 7.5.
 */
package animation.parser;

import animation.json.JsonReader2;
import app.files.FileSystemException;

public final class ScalarParser implements ValueParser {
    public static final ScalarParser INSTANCE = new ScalarParser();

    @Override
    public final Object parse(JsonReader2 reader, float scale) throws FileSystemException {
        return ValueReader.readFloat(reader) * scale;
    }
}
