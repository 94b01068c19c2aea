/*
 * Checks the json package against Gson types. JsonParser must accept exactly one whole document.
 * JsonPrimitive must compare numbers by value and convert between kinds. NullSafeTypeAdapter must
 * pass nulls through without reaching its delegate.
 */
package json

import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import java.io.StringReader
import java.io.StringWriter

class JsonTest {
    /**
     * Any parse that returns makes the test fail with the offending text.
     */
    private fun parseFails(text: String) = try {
        JsonParser.parseString(text)
        fail("parsed: $text")
    } catch (e: com.google.gson.JsonParseException) {
        // Gson's own type catches every parse failure
    }

    @Test
    fun parsesOneDocumentAndRejectsTheRest() {
        val element = JsonParser.parseString("{\"n\": 7}") as JsonObject
        assertEquals(7, element.get("n").asInt)
        // A second top-level value after the first is rejected.
        parseFails("1 2")
        // A document cut off mid-object is rejected.
        parseFails("{\"n\": ")
        val reader = JsonReader(StringReader("[1]"))
        JsonParser.parseReader(reader)
        // The reader is left non-lenient, as it started, after parseReader.
        assertFalse(reader.isLenient)
    }

    @Test
    fun primitivesCompareByKind() {
        // An Int and a Long with the same value are equal and hash alike.
        assertEquals(JsonPrimitive(7), JsonPrimitive(7L))
        assertEquals(JsonPrimitive(7).hashCode(), JsonPrimitive(7L).hashCode())
        // The string "1" doesn't equal the number 1.
        assertNotEquals(JsonPrimitive("1"), JsonPrimitive(1))
        // String booleans are read regardless of case, and the number 1 is not true.
        assertTrue(JsonPrimitive("TRUE").asBoolean)
        assertFalse(JsonPrimitive(1).asBoolean)
        // asInt truncates 1.9 to 1.
        assertEquals(1, JsonPrimitive(1.9).asInt)
        assertEquals(2.5, JsonPrimitive("2.5").asNumber.toDouble(), 0.0)
    }

    @Test
    fun nullSafeAdapterKeepsNullsFromTheDelegate() {
        val delegate = object : TypeAdapter<Any>() {
            override fun read(reader: JsonReader): Any = reader.nextString().uppercase()
            override fun write(writer: JsonWriter, value: Any) { writer.value(value.toString()) }
        }
        val adapter = NullSafeTypeAdapter(delegate)
        // A JSON null gives null without calling the delegate, whose nextString would fail on a
        // null token.
        assertNull(adapter.fromJson("null"))
        assertEquals("AB", adapter.fromJson("\"ab\""))
        val out = StringWriter()
        // Writing null emits the null literal, so the delegate's write never receives null.
        adapter.write(JsonWriter(out), null)
        assertEquals("null", out.toString())
    }
}
