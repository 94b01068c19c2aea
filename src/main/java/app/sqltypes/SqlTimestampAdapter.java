/*
 * Reads and writes java.sql.Timestamp by reusing whatever adapter the Gson instance has for
 * java.util.Date. When the exact Timestamp type is requested, the factory looks that adapter up
 * and wraps it. Read turns the delegate's Date into a Timestamp with the same millisecond value.
 * Write passes the Timestamp straight through, since it is a java.util.Date.
 */
package app.sqltypes;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class SqlTimestampAdapter extends TypeAdapter<java.sql.Timestamp> {

    public final static TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            if (typeToken.getRawType() == java.sql.Timestamp.class) {
                final TypeAdapter<java.util.Date> dateTypeAdapter = gson.getAdapter(TypeToken.get(Date.class));
                @SuppressWarnings("unchecked")
                TypeAdapter<T> adapter = (TypeAdapter<T>) new SqlTimestampAdapter(dateTypeAdapter);
                return adapter;
            }
            return null;
        }
    };

    public final TypeAdapter<Date> delegate;

    private SqlTimestampAdapter(TypeAdapter<Date> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Timestamp read(JsonReader reader) throws IOException {
        java.util.Date date = delegate.read(reader);
        // A null from the delegate stays null instead of becoming a Timestamp.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(JsonWriter writer, Timestamp value) throws IOException {
        delegate.write(writer, value);
    }

}
