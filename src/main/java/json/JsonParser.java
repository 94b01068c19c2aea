/*
 * Parses JSON text into Gson JsonElement trees. parseString wraps the string in a JsonReader,
 * delegates to parseReader, then rejects trailing content. parseReader forces lenient mode for one
 * call and turns stack or memory exhaustion into this package's JsonParseException.
 */
package json;

import java.io.IOException;
import java.io.StringReader;
import java.util.Objects;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

public final class JsonParser {
    /**
     * Saves the lenient flag, sets it to true for this parse and restores it in finally, so the caller's
     * value survives even when parsing throws.
     */
    public static JsonElement parseReader(JsonReader reader) throws JsonIOException, JsonParseException {
        boolean lenient = reader.isLenient();
        reader.setLenient(true);
        try {
            return Streams.parse(reader);
        } catch (StackOverflowError error) {
            // Deeply nested input can overflow the stack in the recursive parse; the message
            // includes the reader's toString().
            throw new JsonParseException("Failed parsing JSON source: " + reader + " to Json", error);
        } catch (OutOfMemoryError error) {
            throw new JsonParseException("Failed parsing JSON source: " + reader + " to Json", error);
        } finally {
            reader.setLenient(lenient);
        }
    }

    public static JsonElement parseString(String json) throws JsonParseException {
        StringReader reader = new StringReader(json);
        try {
            JsonReader jsonReader = new JsonReader(reader);
            JsonElement element = parseReader(jsonReader);
            Objects.requireNonNull(element);
            // A JsonNull result skips this check. Example: for "1 2" the lenient reader returns 1,
            // peek() then sees a NUMBER token, and the method throws.
            if (!(element instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonParseException("Did not consume the entire document.");
            }
            return element;
        } catch (MalformedJsonException cse) {
            throw new JsonParseException(cse);
        } catch (IOException ioe) {
            throw new JsonIOException(ioe);
        } catch (NumberFormatException nfe) {
            throw new JsonParseException(nfe);
        }
    }
}
