/*
 * Holds one shared ComposableLambda, created at class load, wrapping the content from
 * RoutingLambdas.Companion.getImageToPdfProcessorScreen.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableHolder {
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(8970539, false, RoutingLambdas.Companion.getImageToPdfProcessorScreen());
}
