/*
 * Suspending lookups keyed by a Url: handle takes only the URL, handleWith adds one cached
 * response and handleMap adds a map. The trailing Continuation matches compiled Kotlin suspend
 * functions.
 */
package unnamed;

import java.util.Map;
import io.ktor.client.plugins.cache.storage.CacheStorage;
import io.ktor.client.plugins.cache.storage.CachedResponseData;
import io.ktor.http.Url;
import kotlin.coroutines.Continuation;

public interface ResponseHandler {
    public static final CacheStorage.Companion INSTANCE = CacheStorage.Companion;
    Object handle(Url response, Continuation $completion);
    Object handleWith(Url response, CachedResponseData handler, Continuation $completion);
    Object handleMap(Url response, Map handlers, Continuation $completion);
}
