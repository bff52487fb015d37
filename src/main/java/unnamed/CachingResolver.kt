/*
 * Wraps a Ktor cache storage with an in-memory copy of each URL's entry set. Reads fill the copy
 * from the delegate on the first miss. Store writes through, then reloads that URL's set.
 */
package unnamed

import io.ktor.client.plugins.cache.storage.CacheStorage
import io.ktor.client.plugins.cache.storage.CachedResponseData as CachedResponse
import io.ktor.http.Url as RequestUrl
import io.ktor.util.collections.ConcurrentMap

class CachingResolver(
    store: CacheStorage
) : CacheStorage {
    val delegate: CacheStorage = store
    val cache = ConcurrentMap<RequestUrl, Set<CachedResponse>>()

    override suspend fun findAll(url: RequestUrl): Set<CachedResponse> {
        if (!cache.containsKey(url)) {
            cache.put(url, delegate.findAll(url))
        }
        return cache.getValue(url)
    }

    override suspend fun store(url: RequestUrl, entry: CachedResponse) {
        delegate.store(url, entry)
        // The set is reloaded rather than extended, so the copy matches whatever the delegate now
        // holds for that URL.
        cache.put(url, delegate.findAll(url))
    }

    override suspend fun find(url: RequestUrl, varyKeys: Map<String, String>): CachedResponse? {
        if (!cache.containsKey(url)) {
            cache.put(url, delegate.findAll(url))
        }
        // Every requested vary key must equal the entry's value, so an empty varyKeys map matches
        // the first cached entry.
        return cache.getValue(url).firstOrNull { entry ->
            varyKeys.all { (key, value) -> entry.varyKeys[key] == value }
        }
    }
}
