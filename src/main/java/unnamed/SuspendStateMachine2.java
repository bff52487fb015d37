/*
 * Continuation for HttpStatement.execute, where three saved slots and label keep progress across
 * suspension. Each resume stores the result in savedThird, sets the top bit of label and calls
 * owner.execute again with itself.
 */
package unnamed;

import io.ktor.client.statement.HttpStatement;
import kotlin.coroutines.Continuation;

public final class SuspendStateMachine2 extends ContinuationBase {
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public int label;
    public final HttpStatement owner;

    public SuspendStateMachine2(HttpStatement httpCall, Continuation continuation) {
        super(continuation);
        this.owner = httpCall;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.savedThird = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
