package unnamed;

import java.net.SocketTimeoutException;

/**
 * Single-argument block that, when run, reports a new SocketTimeoutException to errorSink and then
 * completes.
 */
public final class SocketTimeoutReporter extends LambdaImpl implements ConfigBlock {
    public final ErrorReporter errorSink;

    public SocketTimeoutReporter(ErrorReporter errorReporter, ContinuationHandle continuation) {
        super(1, continuation);
        this.errorSink = errorReporter;
    }

    @Override
    public final ContinuationHandle create(ContinuationHandle completion) {
        return new SocketTimeoutReporter(this.errorSink, completion);
    }

    @Override
    public final Object invoke(Object continuation) {
        SocketTimeoutReporter reporter = (SocketTimeoutReporter) create((ContinuationHandle) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        // The result of invokeSuspend is dropped. Callers always get unit back, never a suspension
        // marker.
        reporter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException();
        this.errorSink.reportError(socketTimeoutException);
        return UnitValue.INSTANCE;
    }
}
