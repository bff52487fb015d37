/*
 * Holds one composable lambda, created once when the class loads, with a fixed key, tracking
 * turned off and SingletonContent.CONTENT as its body.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableCache {
    public static final ComposableLambda cachedLambda = ComposableLambdaKt.composableLambdaInstance(-1410750405, false, SingletonContent.CONTENT);
}
