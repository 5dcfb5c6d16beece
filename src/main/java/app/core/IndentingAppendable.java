/*
 * Wraps another Appendable and writes two spaces before the first character of each line. A flag
 * carried across calls records whether the last write ended a line.
 */
package app.core;

import java.io.IOException;

public final class IndentingAppendable implements Appendable {
    public final Appendable delegate;
    /**
     * Starts true, so the very first write is indented.
     */
    public boolean atLineStart = true;

    public IndentingAppendable(Appendable delegate) {
        this.delegate = delegate;
    }

    @Override
    public Appendable append(char c) throws IOException {
        if (this.atLineStart) {
            this.atLineStart = false;
            this.delegate.append("  ");
        }
        // The flag is updated after the indent, so a newline is never itself indented; the
        // character after it will be.
        this.atLineStart = c == '\n';
        this.delegate.append(c);
        return this;
    }

    @Override
    public Appendable append(CharSequence charSequence) throws IOException {
        // Null is written as nothing rather than as the text "null", though the indent is still
        // emitted at a line start.
        if (charSequence == null) {
            charSequence = "";
        }
        // Goes through the range overload so the indent logic lives in one place.
        append(charSequence, 0, charSequence.length());
        return this;
    }

    @Override
    public Appendable append(CharSequence charSequence, int start, int end) throws IOException {
        if (charSequence == null) {
            charSequence = "";
        }
        if (this.atLineStart) {
            this.atLineStart = false;
            this.delegate.append("  ");
        }
        // Only the last character of the range is checked, so newlines inside one call get no
        // indent after them: append("a\nb") gives "  a\nb", while append("a\n") then append("b")
        // gives "  a\n  b". An empty range still writes the indent and then clears the flag.
        this.atLineStart = charSequence.length() > 0 && end > start && charSequence.charAt(end - 1) == '\n';
        this.delegate.append(charSequence, start, end);
        return this;
    }
}
