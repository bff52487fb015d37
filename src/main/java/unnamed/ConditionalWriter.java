/*
 * A JSON composer whose string output depends on a flag fixed at construction: strings are either
 * quoted by the base composer or written raw.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.internal.Composer;
import kotlinx.serialization.json.internal.InternalJsonWriter;

public final class ConditionalWriter extends Composer {
    public final boolean passThrough;

    public ConditionalWriter(InternalJsonWriter writer, boolean z) {
        super(writer);
        Intrinsics.checkNotNullParameter(writer, "writer");
        this.passThrough = z;
    }

    @Override // unnamed.JsonOutputWriter
    public final void printQuoted(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // When passThrough is false, the value goes out without quotes, so the caller must supply
        // text that is already valid at that point in the output.
        if (this.passThrough) {
            super.printQuoted(value);
        } else {
            print(value);
        }
    }
}
