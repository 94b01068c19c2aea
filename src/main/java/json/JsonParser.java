package json;

import java.io.IOException;
import java.io.StringReader;
import java.util.Objects;

public final class JsonParser {
    /**
     * Saves field d, sets it to true for this parse and restores it in finally, so the caller's
     * value survives even when parsing throws.
     */
    public static JsonElement parseReader(x8.a_2 reader) throws JsonIOException, JsonParseException {
        boolean lenient = reader.d;
        reader.d = true;
        try {
            return r8.r_2.a(reader);
        } catch (StackOverflowError error) {
            throw new s2.a_2("Failed parsing JSON source: " + reader + " to Json", error);
        } catch (OutOfMemoryError error) {
            throw new s2.a_2("Failed parsing JSON source: " + reader + " to Json", error);
        } finally {
            reader.d = lenient;
        }
    }

    public static JsonElement parseString(String json) throws JsonParseException {
        StringReader reader = new StringReader(json);
        try {
            x8.a_2 jsonReader = new x8.a_2(reader);
            JsonElement element = parseReader(jsonReader);
            Objects.requireNonNull(element);
            // 10 is the token for the end of the document
            if (!(element instanceof JsonNull) && jsonReader.w0() != 10) {
                // Input left after the first value is rejected, unless that value is JsonNull.
                throw new JsonParseException("Did not consume the entire document.");
            }
            return element;
        } catch (x8.c_2 cse) {
            throw new JsonParseException(cse);
        } catch (IOException ioe) {
            throw new JsonIOException(ioe);
        } catch (NumberFormatException nfe) {
            throw new JsonParseException(nfe);
        }
    }
}
