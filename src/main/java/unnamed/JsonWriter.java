/*
 * Writes JSON scalars and strings straight into a CharBufferWriter's char array, moving its count
 * forward. writeQuotedString copies the string after an opening quote and scans it; only at the
 * first char the escape table marks does it switch to a char-by-char rewrite with escapes.
 */
package unnamed;

/**
 * JSON writer on top of a {@link CharBufferWriter}; handles string escaping.
 */
public class JsonWriter {
    public final CharBufferWriter writer;

    // Set by resetPosition, cleared by markValueWritten
    public boolean atValueStart = true;

    public void resetPosition() {
        atValueStart = true;
    }

    public void markValueWritten() {
        atValueStart = false;
    }

    public JsonWriter(CharBufferWriter writer) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        this.writer = writer;
    }

    public void beginValue() {}

    public void endValue() {}

    /**
     * Byte, short and int are widened to long first, so they print the same decimal text as
     * writeLong; for example, -5 prints as "-5".
     */
    public void writeByte(byte v) {
        writer.append(String.valueOf((long) v));
    }

    public void writeShort(short v) {
        writer.append(String.valueOf((long) v));
    }

    public void writeInt(int v) {
        writer.append(String.valueOf((long) v));
    }

    public void writeLong(long v) {
        writer.append(String.valueOf(v));
    }

    /**
     * Write a JSON string with proper escaping.
     *
     * @param value The string value to write
     */
    public void writeQuotedString(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Room for both quotes and every char is reserved up front, so the escape-free path needs
        // no further capacity calls.
        writer.ensureCapacity(writer.count, value.length() + 2);
        char[] buf = writer.buffer;
        int quotePos = writer.count;
        int start = quotePos + 1;
        buf[quotePos] = '"';
        int length = value.length();
        // Example: with count 10 and value "ab", the opening quote goes at 10, the chars at 11 and
        // 12 and the closing quote at 13, leaving count at 14.
        value.getChars(0, length, buf, start);
        int len = length + start;
        for (int i = start; i < len; i++) {
            char ch = buf[i];
            if (ch < EscapeTable.ESCAPES.length && EscapeTable.ESCAPES[ch] != 0) {
                // Position at the first problematic character
                int pos = i;
                // Rewriting restarts at the first escaped char and overwrites the raw copy from
                // there on; chars at or past the table length are never escaped.
                int srcIdx = i - start;

                while (srcIdx < value.length()) {
                    writer.ensureCapacity(pos, 2); // ensure space for possible escape

                    char c = value.charAt(srcIdx);
                    if (c < EscapeTable.ESCAPES.length && EscapeTable.ESCAPES[c] != 0) {
                        byte escapeType = EscapeTable.ESCAPES[c];
                        // Type 1 writes the table's replacement string; any other nonzero type
                        // becomes a backslash followed by that value as a char.
                        if (escapeType == 1) {
                            String replacement = EscapeTable.REPLACEMENTS[c];
                            Intrinsics.checkNotNull(replacement);
                            writer.ensureCapacity(pos, replacement.length());
                            // writer.buffer is read again after each ensureCapacity instead of
                            // reusing buf, so writes land in whatever array the writer now holds.
                            char[] buffer = writer.buffer;
                            replacement.getChars(0, replacement.length(), buffer, pos);
                            pos += replacement.length();
                            writer.count = pos;
                        } else {
                            char[] buffer = writer.buffer;
                            buffer[pos] = '\\';
                            buffer[pos + 1] = (char) escapeType;
                            pos += 2;
                            writer.count = pos;
                        }
                    } else {
                        char[] buffer = writer.buffer;
                        // Plain chars move only the local pos; count catches up at the next escape
                        // or at the closing quote.
                        buffer[pos++] = c;
                    }

                    srcIdx++;
                }

                writer.ensureCapacity(pos, 1);
                writer.buffer[pos] = '"';
                writer.count = pos + 1;
                return;
            }
        }
        buf[len] = '"';
        writer.count = len + 1;
    }

    /** Writes a raw JSON literal (no escaping). */
    public final void writeRaw(String v) {
        Intrinsics.checkNotNullParameter(v, "v");
        writer.append(v);
    }

    /** Writes a single char. */
    public final void writeChar(char c) {
        writer.ensureCapacity(writer.count, 1);
        writer.buffer[writer.count++] = c;
    }
}
