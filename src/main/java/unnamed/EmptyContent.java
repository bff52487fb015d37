package unnamed;

public final class EmptyContent extends NoBodyContent {

	public static final EmptyContent INSTANCE = new EmptyContent();

	public EmptyContent() {
		super();
	}

	@Override
	public final Long getContentLength() {
		// The length is always a known zero, never null.
		return 0L;
	}

	public final String toString() {
		return "EmptyContent";
	}
}
