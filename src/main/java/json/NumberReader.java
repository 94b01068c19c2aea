package json;

import java.io.IOException;

/**
 * Turns the next value from the reader into a Number; I/O failures propagate as IOException.
 */
public interface NumberReader {
    Number read(x8.a_2 reader) throws IOException;
}
