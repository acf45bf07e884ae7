/*
 * Reads one JSON object describing a text document into a TextDocument. Each key is matched by its
 * position in PROPERTY_KEYS, and absent keys keep their defaults. Each recognised key fills one
 * local, unknown keys are skipped together with their values, and the object is closed before the
 * result is built.
 */
package animation.parser;

import animation.json.JsonReader2;
import animation.model.TextDocument;
import app.files.FileSystemException;

public final class DocumentDataParser implements ValueParser {
    public static final DocumentDataParser INSTANCE = new DocumentDataParser();
    /**
     * Order matters because the index from selectName is the switch case. t is 0 (text), lh 5
     * (lineHeight), ls 6 (baselineShift), fc 7 (fillColor), and so on up to of 10
     * (strokeOverFill). Inserting a key shifts every later case.
     */
    public static final androidx.appcompat.widget.z_2 PROPERTY_KEYS = androidx.appcompat.widget.z_2.s("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of");

    @Override
    public final Object parse(JsonReader2 reader, float scale) throws FileSystemException {
        reader.beginObject();
        String text = null;
        String fontName = null;
        float size = 0.0f;
        int tracking = 0;
        // An absent or out-of-range j leaves this at 3. strokeOverFill defaults to true, and every
        // other field defaults to zero or null.
        int justification = 3;
        float strokeWidth = 0.0f;
        int strokeColor = 0;
        int fillColor = 0;
        boolean strokeOverFill = true;
        float baselineShift = 0.0f;
        float lineHeight = 0.0f;
        while (reader.hasNext()) {
            switch (reader.selectName(PROPERTY_KEYS)) {
                case 0:
                    text = reader.nextString();
                    break;
                case 1:
                    fontName = reader.nextString();
                    break;
                case 2:
                    size = (float) reader.nextDouble();
                    break;
                case 3:
                    int justificationIndex = reader.nextInt();
                    // Only 0 to 2 index the table from getValues(3). For example, j=1 takes entry
                    // 1, while j=-1 or j=3 falls back to 3.
                    if (justificationIndex <= 2 && justificationIndex >= 0) {
                        justification = animation.text.JustificationTable.getValues(3)[justificationIndex];
                        break;
                    }
                    justification = 3;
                    break;
                case 4:
                    tracking = reader.nextInt();
                    break;
                case 5:
                    lineHeight = (float) reader.nextDouble();
                    break;
                case 6:
                    baselineShift = (float) reader.nextDouble();
                    break;
                case 7:
                    // Colours are read through ValueReader.readInt instead of nextInt.
                    fillColor = ValueReader.readInt(reader);
                    break;
                case 8:
                    strokeColor = ValueReader.readInt(reader);
                    break;
                case 9:
                    strokeWidth = (float) reader.nextDouble();
                    break;
                case 10:
                    strokeOverFill = reader.nextBoolean();
                    break;
                default:
                    // An unmatched name is skipped together with its value, so the loop stays
                    // aligned on the next key.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        TextDocument result = new TextDocument();
        result.text = text;
        result.fontName = fontName;
        result.size = size;
        result.justification = justification;
        result.tracking = tracking;
        result.lineHeight = lineHeight;
        result.baselineShift = baselineShift;
        result.fillColor = fillColor;
        result.strokeColor = strokeColor;
        result.strokeWidth = strokeWidth;
        result.strokeOverFill = strokeOverFill;
        return result;
    }
}
