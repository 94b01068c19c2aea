/*
 * Nullable readers over org.json's JSONObject. Every getter funnels through orNull, which turns a
 * missing key, a JSON null or a type error into null instead of a JSONException.
 */
package common.hoangdz.lib.extensions

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * A missing key, a JSON null or a value of another type gives null.
 */
private inline fun <T> JSONObject.orNull(key: String, read: JSONObject.(String) -> T): T? =
    if (isNull(key)) null else try {
        read(key)
    } catch (e: JSONException) {
        null
    }

/**
 * Objects and arrays come back as their JSON text.
 */
fun JSONObject.getStringOrNull(key: String): String? = orNull(key) { getString(it) }

/**
 * The number is read as a double and then narrowed, so a value such as 1e40 becomes Float
 * infinity.
 */
fun JSONObject.getFloatOrNull(key: String): Float? = orNull(key) { getDouble(it).toFloat() }

fun JSONObject.getIntOrNull(key: String): Int? = orNull(key) { getInt(it) }

fun JSONObject.getLongOrNull(key: String): Long? = orNull(key) { getLong(it) }

fun JSONObject.getBooleanOrNull(key: String): Boolean? = orNull(key) { getBoolean(it) }

fun JSONObject.getJsonArrayOrNull(key: String): JSONArray? = orNull(key) { getJSONArray(it) }

fun JSONObject.getArrayFloatOrNull(key: String): FloatArray? = orNull(key) {
    // One bad element, such as a string that isn't a number, makes getDouble throw a
    // JSONException, which orNull catches. The whole array then gives null rather than a partial
    // one.
    getJSONArray(it).let { array -> FloatArray(array.length()) { i -> array.getDouble(i).toFloat() } }
}

/**
 * A missing key or a value that is not an array gives an empty list.
 */
fun JSONObject.getStringArray(key: String): List<String> = getJsonArrayOrNull(key)?.let { array ->
    List(array.length()) { array.getString(it) }
} ?: emptyList()
