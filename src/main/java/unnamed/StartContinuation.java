/*
 * Continuation frame for ByteReadChannelKt.copyAndClose. On resume it records the result, sets the
 * sign bit of label and re-enters copyAndClose with itself as the frame.
 */
package unnamed;

import io.ktor.utils.io.ByteReadChannelKt;
import io.ktor.utils.io.ByteWriteChannel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartContinuation extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ByteReadChannelKt.copyAndClose(null, null, 0L, this);
    }

    /**
     * The completion passed to the superclass is null.
     */
    protected StartContinuation() {
        super(null);
    }

    public Object result;
    public ByteWriteChannel filter;
    public int label;
}
