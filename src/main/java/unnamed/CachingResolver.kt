package unnamed

class CachingResolver(
    store: FileResponseStore
) : ResponseHandler {
    val delegate: ResponseHandler = store
    val cache = DefaultHolder<RequestUrl, Set<CachedResponse>>()

    override suspend fun handle(url: RequestUrl): Set<CachedResponse> {
        // The store is read only on the first request for a URL. Later calls return the cached
        // set.
        if (!cache.containsKey(url)) {
            cache.put(url, delegate.handle(url))
        }
        return cache.getValue(url)
    }

    override suspend fun handleWith(url: RequestUrl, entry: CachedResponse) {
        delegate.handleWith(url, entry)
        // After a write, the whole set for the URL is reloaded so the cache matches the store.
        cache.put(url, delegate.handle(url))
    }

    override suspend fun handleMap(url: RequestUrl, varyKeys: Map<String, String>): CachedResponse? {
        if (!cache.containsKey(url)) {
            cache.put(url, delegate.handle(url))
        }
        // This returns the first entry holding every requested pair. Empty varyKeys matches the
        // first entry, and the result is null when nothing matches.
        return cache.getValue(url).firstOrNull { entry ->
            varyKeys.all { (key, value) -> entry.varyKeys[key] == value }
        }
    }
}
