/*
 * Reads raw bytes, skips ahead, and reads short and int values from a stream.
 */
package app.core;

import java.io.IOException;

public interface StreamReader {
    int read(byte[] bytes, int len) throws IOException;

    long skip(long num) throws IOException;

    short readShort() throws IOException;

    int readInt() throws IOException;
}
