/*
 * Defines two ktor attribute keys, one for a download progress listener and one for an upload
 * progress listener, created once when the class loads.
 */
package unnamed;

import io.ktor.util.AttributeKey;

public abstract class ProgressListenerKeys {
    public static final AttributeKey downloadProgressKey;
    public static final AttributeKey uploadProgressKey;

    static {
        downloadProgressKey = new AttributeKey("DownloadProgressListenerAttributeKey");
        uploadProgressKey = new AttributeKey("UploadProgressListenerAttributeKey");
    }
}
