/*
 * One-argument suspend lambda that closes a ktor ByteChannel with a new SocketTimeoutException as
 * the cause. invoke builds a fresh instance through create and runs its body at once.
 */
package unnamed;

import io.ktor.utils.io.ByteChannel;
import java.net.SocketTimeoutException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class SocketTimeoutReporter extends LambdaImpl implements Function1 {
    public final ByteChannel errorSink;

    public SocketTimeoutReporter(ByteChannel errorReporter, Continuation continuation) {
        super(1, continuation);
        this.errorSink = errorReporter;
    }

    @Override
    public final Continuation create(Continuation completion) {
        // A new instance shares the same channel but gets its own completion continuation.
        return new SocketTimeoutReporter(this.errorSink, completion);
    }

    @Override
    public final Object invoke(Object continuation) {
        SocketTimeoutReporter reporter = (SocketTimeoutReporter) create((Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Whatever invokeSuspend returns is discarded, and invoke always returns Unit.
        reporter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown, and in that case the channel is not closed.
        ResultKt.throwOnFailure(result);
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException();
        // Each run closes the channel with a newly created exception.
        this.errorSink.close(socketTimeoutException);
        return Unit.INSTANCE;
    }
}
