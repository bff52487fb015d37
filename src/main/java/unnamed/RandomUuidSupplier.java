/*
 * Zero-argument Kotlin function that returns a new random UUID on every call; one shared instance
 * serves all callers.
 */
package unnamed;

import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RandomUuidSupplier extends Lambda implements Function0 {

	public static final RandomUuidSupplier instance = new RandomUuidSupplier();

	public RandomUuidSupplier() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return UUID.randomUUID();
	}
}
