/*
 * Unchecked exception whose message quotes both the unparsable date text and the reason parsing
 * failed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DateParseException extends IllegalStateException {
    public DateParseException(String data, String reason) {
        super("Failed to parse date string: \"" + data + "\". Reason: \"" + reason + "\"");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(reason, "reason");
    }
}
