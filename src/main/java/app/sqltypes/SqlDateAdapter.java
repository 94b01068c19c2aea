/*
 * Converts java.sql.Date values to and from JSON strings for Gson. FACTORY creates an adapter only
 * when the requested raw type is exactly java.sql.Date. Each adapter's read and write share one
 * SimpleDateFormat, guarded by a lock on the adapter itself.
 */
package app.sqltypes;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class SqlDateAdapter extends TypeAdapter<java.sql.Date> {

    public final static TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            return typeToken.getRawType() == java.sql.Date.class ? (TypeAdapter<T>) new SqlDateAdapter() : null;
        }
    };

    /**
     * The format uses the JVM default locale and time zone for both reading and writing, so text
     * round-trips only when both sides have the same defaults.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

    @Override
    public java.sql.Date read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        String s = reader.nextString();
        try {
            java.util.Date d;
            // SimpleDateFormat changes its internal state while parsing or formatting, so calls
            // that share one adapter must not overlap.
            synchronized(this) {
                d = format.parse(s);
            }
            return new java.sql.Date(d.getTime());
        } catch (ParseException e) {
            // Text that cannot be parsed becomes a JsonParseException that carries the text and
            // the JSON path of the value just consumed.
            throw new JsonParseException("Failed parsing '" + s + "' as SQL Date; at path " + reader.getPreviousPath(), e);
        }
    }

    @Override
    public void write(JsonWriter writer, java.sql.Date value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        String s;
        synchronized(this) {
            s = format.format(value);
        }
        writer.value(s);
    }

}
