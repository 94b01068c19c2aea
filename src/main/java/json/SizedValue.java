/*
 * Declares one method, size(), returning an int.
 */
package json;

public interface SizedValue {
    int size();
}
