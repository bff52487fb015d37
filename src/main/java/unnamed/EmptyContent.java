/*
 * Singleton outgoing body with no content that reports a content length of zero and prints as
 * "EmptyContent".
 */
package unnamed;

import io.ktor.http.content.OutgoingContent;

public final class EmptyContent extends OutgoingContent.NoContent {

	public static final EmptyContent INSTANCE = new EmptyContent();

	public EmptyContent() {
		super();
	}

	@Override
	public final Long getContentLength() {
		return 0L;
	}

	public final String toString() {
		return "EmptyContent";
	}
}
