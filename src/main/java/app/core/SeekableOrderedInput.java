/*
 * Wraps a mark-capable stream so reads can jump to an absolute byte offset. The constructors mark
 * the start with an unlimited read-ahead, and skipTo either rewinds to that mark for a backward
 * jump or skips forward by the difference.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableOrderedInput extends OrderedInput {
    public SeekableOrderedInput(byte[] bytes) {
        super(bytes);
        this.stream.mark(Integer.MAX_VALUE);
    }

    public SeekableOrderedInput(InputStream inputStream) {
        super(inputStream);
        if (!inputStream.markSupported()) {
            throw new IllegalArgumentException("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
        }
        this.stream.mark(Integer.MAX_VALUE);
    }

    public final void skipTo(long offset) throws IOException {
        int current = this.position;
        if (current > offset) {
            this.position = 0;
            this.stream.reset();
        } else {
            offset -= current;
        }
        // Example: at position 10, skipTo(4) resets to 0 and then skips 4, while skipTo(25) skips
        // 15.
        skipBytes((int) offset);
    }
}
