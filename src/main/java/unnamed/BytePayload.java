/*
 * Ktor byte-array content whose subclasses supply their bytes through encodeBytes.
 */
package unnamed;

import io.ktor.http.content.OutgoingContent;

public abstract class BytePayload extends OutgoingContent.ByteArrayContent {
    public abstract byte[] encodeBytes();
}
