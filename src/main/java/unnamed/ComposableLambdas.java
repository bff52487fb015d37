/*
 * Builds one composable lambda instance when the class loads, with tracking off, around the PDF
 * viewer screen lambda taken from RoutingLambdas.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds composable lambda references.
 */
public abstract class ComposableLambdas {
	/**
	 * Created once, so every reader shares this same instance.
	 */
	public static final ComposableLambda cachedLambda =
		ComposableLambdaKt.composableLambdaInstance(
			-818956441, false, RoutingLambdas.Companion.getPdfViewerScreen());
}
