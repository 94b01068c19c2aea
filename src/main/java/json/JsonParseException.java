package json;

/**
 * Thrown for input that does not parse as JSON, or that has text left after the value; extends
 * s2.a_2.
 */
public final class JsonParseException extends s2.a_2 {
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
