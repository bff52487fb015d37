package unnamed;

/**
 * When passThrough is false, strings are written raw, with no quoting.
 */
public final class ConditionalWriter extends JsonOutputWriter {
    public final boolean passThrough;

    public ConditionalWriter(JsonSink writer, boolean z) {
        super(writer);
        Checks.checkNotNullParameter(writer, "writer");
        this.passThrough = z;
    }

    @Override // unnamed.JsonOutputWriter
    public final void writeQuotedString(String value) {
        Checks.checkNotNullParameter(value, "value");
        if (this.passThrough) {
            super.writeQuotedString(value);
        } else {
            writeRaw(value);
        }
    }
}
