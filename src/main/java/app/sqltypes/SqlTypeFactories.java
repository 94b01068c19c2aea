/*
 * Checks once, when the class loads, whether java.sql.Date can be loaded, and sets up SQL date
 * support to match. If it can, the two DateType instances rebuild a parsed java.util.Date as a
 * java.sql.Date or a Timestamp with the same milliseconds, and the three factory fields point at
 * each adapter's FACTORY. Otherwise all five factory fields are null, so callers must check
 * sqlAvailable first.
 */
package app.sqltypes;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType;

public final class SqlTypeFactories {
    public static final boolean sqlAvailable;

    public static DateType dateFactory;
    public static DateType timestampFactory;
    public static TypeAdapterFactory sqlDateFactory;
    public static TypeAdapterFactory sqlTimeFactory;
    public static TypeAdapterFactory sqlTimestampFactory;

    static {
        boolean available;
        try {
            // Loading the class by name means a missing class shows up as a ClassNotFoundException
            // that can be caught here, not as a linkage error.
            Class.forName("java.sql.Date");
            available = true;
        } catch (ClassNotFoundException e) {
            available = false;
        }
        sqlAvailable = available;

        if (sqlAvailable) {
            dateFactory = new DateType(java.sql.Date.class) {
                @Override
                public final java.util.Date deserialize(java.util.Date value) {
                    return new java.sql.Date(value.getTime());
                }
            };
            timestampFactory = new DateType(java.sql.Timestamp.class) {
                @Override
                public final java.util.Date deserialize(java.util.Date value) {
                    return new java.sql.Timestamp(value.getTime());
                }
            };
            sqlDateFactory = SqlDateAdapter.FACTORY;
            sqlTimeFactory = SqlTimeAdapter.FACTORY;
            sqlTimestampFactory = SqlTimestampAdapter.FACTORY;
        } else {
            dateFactory = null;
            timestampFactory = null;
            sqlDateFactory = null;
            sqlTimeFactory = null;
            sqlTimestampFactory = null;
        }
    }

}
