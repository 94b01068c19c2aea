/*
 * Converts java.sql.Time values to and from JSON strings for Gson, using a 12-hour clock with an
 * AM/PM marker. FACTORY creates an adapter only for the exact raw type java.sql.Time. Each adapter
 * locks itself around every use of its own SimpleDateFormat.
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

public final class SqlTimeAdapter extends TypeAdapter<java.sql.Time> {

    public final static TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            @SuppressWarnings("unchecked")
            TypeAdapter<T> t = typeToken.getRawType() == java.sql.Time.class ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
            return t;
        }
    };

    /**
     * For example, "01:30:00 PM" parses to 13:30 in the JVM default time zone, with the date part
     * left at the format's defaults. Hours run from 01 to 12.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    @Override
    public java.sql.Time read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        String s = reader.nextString();
        try {
            synchronized(this) {
                java.util.Date d = format.parse(s);
                return new java.sql.Time(d.getTime());
            }
        } catch (ParseException e) {
            // A ParseException becomes a JsonParseException that names the rejected text and the
            // path of the value just read.
            throw new JsonParseException("Failed parsing '" + s + "' as SQL Time; at path " + reader.getPreviousPath(), e);
        }
    }

    @Override
    public void write(JsonWriter writer, java.sql.Time value) throws IOException {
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
