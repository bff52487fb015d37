package unnamed;

import java.util.UUID;

public final class RandomUuidSupplier extends ArityLambda implements Function0 {

	public static final RandomUuidSupplier instance = new RandomUuidSupplier();

	public RandomUuidSupplier() {
		super(0);
	}

	@Override
	public final Object invoke() {
		// Returns a new random UUID on every call; nothing is cached.
		return UUID.randomUUID();
	}
}
