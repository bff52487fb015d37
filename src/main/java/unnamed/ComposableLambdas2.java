/*
 * Holds three shared Compose lambda instances, each built once in the static initializer from a
 * body defined elsewhere, with a fixed key and tracking turned off by the false argument.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas2 {
    public static final ComposableLambda cachedLambda1 = ComposableLambdaKt.composableLambdaInstance(1922927201, false, ComposeLambdaBodies.cachedLambda1Body);

    public static final ComposableLambda cachedLambda2 = ComposableLambdaKt.composableLambdaInstance(-69967488, false, ComposeLambdaBodies.cachedLambda2Body);

    public static final ComposableLambda cachedLambda3 = ComposableLambdaKt.composableLambdaInstance(-576836249, false, CachedLambda3Body.INSTANCE);
}
