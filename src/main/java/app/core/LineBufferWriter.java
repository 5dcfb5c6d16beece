/*
 * Accumulates written characters in a reusable buffer and empties it at each newline, so between
 * calls the buffer holds at most the current unfinished line; flush and close empty it the same
 * way.
 */
package app.core;

import java.io.Writer;

public final class LineBufferWriter extends Writer {
    public final StringBuilder buffer = new StringBuilder(128);

    // Ends the current line and clears the buffer.
    public final void flushBuffer() {
        StringBuilder sb = this.buffer;
        if (sb.length() > 0) {
            sb.toString();
            sb.delete(0, sb.length());
        }
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        flushBuffer();
    }

    @Override // java.io.Flushable
    public final void flush() {
        flushBuffer();
    }

    @Override // java.io.Writer
    public final void write(char[] chars, int offset, int count) {
        // Only chars[offset] to chars[offset + count - 1] are read, and the newline itself is
        // never stored: writing "ab\ncd" empties the buffer at the newline and leaves it holding
        // "cd".
        for (int index = 0; index < count; index++) {
            char c = chars[offset + index];
            if (c == '\n') {
                flushBuffer();
            } else {
                this.buffer.append(c);
            }
        }
    }
}
