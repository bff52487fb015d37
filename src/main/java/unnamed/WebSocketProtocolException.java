/*
 * Checked exception for an illegal frame that keeps the violation text and builds its message from
 * it on each request.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CopyableThrowable;

public final class WebSocketProtocolException extends Exception implements CopyableThrowable {
    public final String violation;

    public WebSocketProtocolException(String violation) {
        Intrinsics.checkNotNullParameter(violation, "violation");
        this.violation = violation;
    }

    @Override
    public final String getMessage() {
        return "Received illegal frame: " + this.violation;
    }

    @Override
    public final Throwable createCopy() {
        // The copy kotlinx.coroutines may create when rethrowing across coroutines keeps the same
        // violation and links this instance as its cause.
        Throwable webSocketProtocolException = new WebSocketProtocolException(this.violation);
        webSocketProtocolException.initCause(this);
        return webSocketProtocolException;
    }
}
