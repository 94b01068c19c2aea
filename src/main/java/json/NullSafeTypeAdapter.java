package json;

import java.io.IOException;

/**
 * Handles null on both read and write itself, so the delegate only ever receives non-null values.
 */
public final class NullSafeTypeAdapter extends TypeAdapter<Object> {
    public final TypeAdapter delegate;

    @Override
    public Object read(x8.a_2 in) throws IOException {
        // 9 is the token for a JSON null
        if (in.w0() == 9) {
            // The null token is consumed here, and the delegate is never called for it.
            in.q0();
            return null;
        }
        return delegate.read(in);
    }

    @Override
    public void write(x8.b_2 out, Object value) throws IOException {
        if (value == null) {
            out.O();
        } else {
            delegate.write(out, value);
        }
    }

    public NullSafeTypeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }
}
