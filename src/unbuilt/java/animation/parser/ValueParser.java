/*
 * Contract for reading one value from a JSON reader, with each implementation deciding how scale
 * applies.
 */
package animation.parser;

import animation.json.JsonReader2;
import app.files.FileSystemException;

public interface ValueParser {
    public abstract Object parse(JsonReader2 reader, float scale) throws FileSystemException;
}
