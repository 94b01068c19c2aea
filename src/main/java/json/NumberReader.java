/*
 * Declares reading one Number from a Gson JsonReader.
 */
package json;

import java.io.IOException;

import com.google.gson.stream.JsonReader;

public interface NumberReader {
    Number read(JsonReader reader) throws IOException;
}
