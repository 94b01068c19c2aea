/*
 * Checks the java.sql Date, Time and Timestamp adapters that SqlTypeFactories provides for Gson:
 * values round-trip, a JSON null reads as null, and unparsable text fails as Gson's own error.
 */
package app.sqltypes

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.sql.Time
import java.sql.Timestamp

class SqlTypeAdaptersTest {
    /**
     * The pattern set below is the one Timestamp text is written in, as the assertion on its JSON
     * shows.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapterFactory(SqlTypeFactories.sqlDateFactory)
        .registerTypeAdapterFactory(SqlTypeFactories.sqlTimeFactory)
        .registerTypeAdapterFactory(SqlTypeFactories.sqlTimestampFactory)
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create()

    @Test
    fun datesTimesAndTimestampsRoundTrip() {
        val date = java.sql.Date.valueOf("2024-03-05")
        assertEquals(date, gson.fromJson(gson.toJson(date), java.sql.Date::class.java))
        val time = Time.valueOf("15:15:00")
        assertEquals(time, gson.fromJson(gson.toJson(time), Time::class.java))
        val stamp = Timestamp.valueOf("2024-03-05 15:15:01")
        // The pattern has no fraction of a second, so the value uses whole seconds and can compare
        // equal when read back.
        assertEquals("\"2024-03-05 15:15:01\"", gson.toJson(stamp))
        assertEquals(stamp, gson.fromJson(gson.toJson(stamp), Timestamp::class.java))
        // A JSON null comes back as a Java null, not as an error.
        assertNull(gson.fromJson("null", java.sql.Date::class.java))
    }

    @Test(expected = JsonParseException::class)
    fun badTextFailsAsGsonParseError() {
        // Text the adapter cannot parse surfaces as Gson's JsonParseException.
        gson.fromJson("\"not a date\"", java.sql.Date::class.java)
    }
}
