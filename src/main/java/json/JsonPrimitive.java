/*
 * Wraps one Boolean, Number or String JSON value, each rejected if null at construction, and
 * converts it on request. Numeric getters use the stored Number directly or parse the stored
 * string. equals and hashCode compare numbers by value across boxed types, with an integral path
 * and a floating-point path.
 */
package json;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

import com.google.gson.JsonElement;
import com.google.gson.internal.LazilyParsedNumber;

public final class JsonPrimitive extends JsonElement {
    public final Serializable value;

    public JsonPrimitive(Boolean bool) {
        Objects.requireNonNull(bool);
        value = bool;
    }

    public JsonPrimitive(Number number) {
        Objects.requireNonNull(number);
        value = number;
    }

    public JsonPrimitive(String string) {
        Objects.requireNonNull(string);
        value = string;
    }

    @Override
    public JsonElement deepCopy() {
        return this;
    }

    public static boolean isIntegral(JsonPrimitive primitive) {
        Serializable value = primitive.value;
        if (value instanceof Number) {
            Number number = (Number) value;
            // BigDecimal, Double and Float are not counted; for example, Double 2.0 gives false
            // and Integer 2 gives true.
            return number instanceof BigInteger
                    || number instanceof Long || number instanceof Integer
                    || number instanceof Short || number instanceof Byte;
        }
        return false;
    }

    @Override
    public boolean getAsBoolean() {
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue();
        }
        // A non-Boolean goes through its string form: "TRUE" gives true because parseBoolean
        // ignores case, while the number 1 becomes "1" and gives false.
        return Boolean.parseBoolean(getAsString());
    }

    @Override
    public double getAsDouble() {
        return value instanceof Number ? getAsNumber().doubleValue()
                : Double.parseDouble(getAsString());
    }

    @Override
    public float getAsFloat() {
        return value instanceof Number ? getAsNumber().floatValue()
                : Float.parseFloat(getAsString());
    }

    @Override
    public int getAsInt() {
        // A string value is parsed as an int: "12" gives 12, while "1.5" throws
        // NumberFormatException.
        return value instanceof Number ? getAsNumber().intValue()
                : Integer.parseInt(getAsString());
    }

    @Override
    public long getAsLong() {
        return value instanceof Number ? getAsNumber().longValue()
                : Long.parseLong(getAsString());
    }

    @Override
    public String getAsString() {
        if (value instanceof Number) {
            // Numbers print through their own toString(); for example, Double 1.0 gives "1.0".
            return getAsNumber().toString();
        } else if (value instanceof Boolean) {
            return ((Boolean) value).toString();
        } else if (value instanceof String) {
            return (String) value;
        } else {
            throw new AssertionError("Unexpected value type: " + value.getClass());
        }
    }

    /**
     * A string is wrapped in a LazilyParsedNumber without being checked here; a Boolean throws
     * UnsupportedOperationException.
     */
    public Number getAsNumber() {
        if (value instanceof String) {
            return new LazilyParsedNumber((String) value);
        }
        if (value instanceof Number) {
            return (Number) value;
        }
        throw new UnsupportedOperationException("Primitive is neither a number nor a string");
    }

    @Override
    public int hashCode() {
        if (value == null) {
            return 31;
        }
        if (isIntegral(this)) {
            long value = getAsNumber().longValue();
            // Integer 5 and Long 5 both take this path and hash to 5 ^ 0 = 5, matching their
            // equality below.
            return (int) (value ^ (value >>> 32));
        }
        if (value instanceof Number) {
            // Non-integral numbers are hashed from their double bit pattern, folding the high 32
            // bits into the low 32.
            long value = Double.doubleToLongBits(getAsNumber().doubleValue());
            return (int) (value ^ (value >>> 32));
        }
        return value.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        JsonPrimitive otherPrimitive = (JsonPrimitive) obj;
        if (value == null) {
            return otherPrimitive.value == null;
        }
        if (isIntegral(this) && isIntegral(otherPrimitive)) {
            // Integer 5 equals Long 5 here because both widen to the long 5.
            return getAsNumber().longValue() == otherPrimitive.getAsNumber().longValue();
        }
        if (value instanceof Number && otherPrimitive.value instanceof Number) {
            double a = getAsNumber().doubleValue();
            double b = otherPrimitive.getAsNumber().doubleValue();
            // Equal doubles match, and NaN is treated as equal to NaN, so Double.NaN equals
            // Float.NaN.
            return a == b || (Double.isNaN(a) && Double.isNaN(b));
        }
        // Mixed kinds fall through to Object.equals; for example, the String "5" does not equal
        // Integer 5.
        return value.equals(otherPrimitive.value);
    }
}
