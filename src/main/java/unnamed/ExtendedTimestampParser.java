/*
 * Callback for walking ZIP extra fields. Each call receives a header ID and a data size, and only
 * the extended timestamp field is parsed, from the shared source. Each time that is present is
 * stored as milliseconds in its own ObjectRef holder, so the captured variables receive it. Other
 * IDs leave the source unread.
 */
package unnamed;

import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import okio.BufferedSource;

public final class ExtendedTimestampParser extends Lambda implements Function2 {
    public final BufferedSource reader;
    public final ObjectRef modTime;
    public final ObjectRef accessTime;
    public final ObjectRef createTime;

    public ExtendedTimestampParser(BufferedSource source, ObjectRef objectRef, ObjectRef objectRef2, ObjectRef objectRef3) {
        super(2);
        this.reader = source;
        this.modTime = objectRef;
        this.accessTime = objectRef2;
        this.createTime = objectRef3;
    }

    public Object invoke(Object obj, Object obj2) {
        try {
            int intValue = ((Number) obj).intValue();
            long longValue2 = ((Number) obj2).longValue();
            // 0x5455: extended timestamp extra field
            if (intValue == 21589) {
                // A size below 1 cannot even hold the flags byte.
                if (longValue2 < 1) {
                    throw new IOException("bad zip: extended timestamp extra too short");
                }
                // Masking with 255 reads the flags as an unsigned value from 0 to 255.
                int readByte = this.reader.readByte() & 255;
                boolean z = (readByte & 1) == 1;
                boolean z2 = (readByte & 2) == 2;
                boolean z3 = (readByte & 4) == 4;
                // The required size is one flags byte plus four bytes per flagged time. With all
                // three bits set (flags 7), that is 1 + 4 + 4 + 4 = 13.
                long j = z ? 5L : 1L;
                if (z2) {
                    j += 4;
                }
                if (z3) {
                    j += 4;
                }
                // Checking the size before any time is read means a truncated field fails without
                // storing partial times.
                if (longValue2 < j) {
                    throw new IOException("bad zip: extended timestamp extra too short");
                }
                if (z) {
                    // readIntLe gives seconds, and multiplying by 1000L widens to long before
                    // scaling, so 100 becomes 100000 ms. A negative int stays negative.
                    this.modTime.element = Long.valueOf(this.reader.readIntLe() * 1000L);
                }
                if (z2) {
                    this.accessTime.element = Long.valueOf(this.reader.readIntLe() * 1000L);
                }
                if (z3) {
                    this.createTime.element = Long.valueOf(this.reader.readIntLe() * 1000L);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any failure, including the IOExceptions above, reaches the caller unchanged rather
            // than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as IOException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
