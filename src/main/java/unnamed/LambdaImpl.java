/*
 * Base for coroutine continuations that are also Kotlin function objects. It pairs
 * ContinuationImpl with a fixed arity reported through FunctionBase.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class LambdaImpl extends ContinuationImpl implements FunctionBase {
    private final int arity;

    /**
     * arity is the number of parameters the function takes, and completion is handed to
     * ContinuationImpl unchanged.
     */
    public LambdaImpl(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    /**
     * With no completion, the object prints as an ordinary lambda through Reflection; otherwise
     * ContinuationImpl's own description is used.
     */
    @Override
    public String toString() {
        if (getCompletion() == null) {
            String renderLambdaToString = Reflection.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(this)");
            return renderLambdaToString;
        }
        return super.toString();
    }
}
