package json;

/**
 * Thrown for input that does not parse as JSON, or that has text left after the value; extends
 * Gson's own JsonParseException, so a catch of Gson's type catches it too.
 */
public final class JsonParseException extends com.google.gson.JsonParseException {
    public JsonParseException(String msg) {
        super(msg);
    }

    public JsonParseException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public JsonParseException(Throwable cause) {
        super(cause);
    }
}
