/*
 * Exposes System.currentTimeMillis as a zero-argument Kotlin function reference with one shared
 * INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CurrentTimeSupplier extends FunctionReferenceImpl implements Function0 {

	public static final CurrentTimeSupplier INSTANCE = new CurrentTimeSupplier();

	public CurrentTimeSupplier() {
		// Arity 0 and the JVM descriptor of a no-argument method returning long.
		super(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);
	}

	@Override
	public final Object invoke() {
		return System.currentTimeMillis();
	}

}
