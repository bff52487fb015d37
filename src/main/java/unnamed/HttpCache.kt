package unnamed

internal class HttpCache(
    publicStorage: ViewModelBase,
    privateStorage: ViewModelBase,
    private val publicStore: ResponseHandler,
    private val privateStore: ResponseHandler
) {
    companion object {
        val DEFAULTS: PluginFeatureSetup = PluginFeatureSetup(7, 0)
        val LIMIT: NodeDefinition = NodeDefinition(17)
        val TAG: PluginKey = PluginKey("HttpCache")
    }

    suspend fun lookup(handler: Handler2, response: HttpResponse): HttpResponse? {
        val url = response.call.request.url
        val directives = directivesOf(response)
        val set = directives
        // Responses marked private are kept apart from shared ones.
        val store = if (set.contains(CacheDirective.PRIVATE)) privateStore else publicStore
        val varyKeys = varyMapOf(response)
        val cached = selectMatching(store, varyKeys, url, handler) ?: return null
        // When the new response carries no Vary keys, the entry keeps its stored vary keys.
        val map = if (varyKeys.isEmpty()) cached.varyKeys else varyKeys
        // Stores the entry again with its expiry recomputed from the new response, keeping the
        // cached headers and body.
        store.handleWith(handler.url, CachedResponse(cached.url, cached.statusCode, cached.requestTime, cached.responseTime, cached.version, expiresOf(response, false), cached.headers, map, cached.body))
        return buildResponse(cached, handler.call.client, handler, response.coroutineContext)
    }

    suspend fun findVaried(dispatcher: Dispatcher, content: VaryRequest): CachedResponse? {
        val varyGetter1 = HeaderGetter(dispatcher.headers, 0)
        val varyGetter2 = HeaderGetter(dispatcher.headers, 1)
        val headerLookup = headersLookup(content, varyGetter1, varyGetter2)
        val url = urlOf(dispatcher.url)
        val private = privateStore.handle(url) as Set<CachedResponse>
        val public = publicStore.handle(url) as Iterable<CachedResponse>
        // Private entries are checked before public ones, and the first match wins.
        val all = private + public
        for (element in all) {
            // An entry without vary keys matches any request; otherwise every stored header value
            // must equal the request's.
            if (element.varyKeys.isEmpty() || element.varyKeys.all { (name, value) -> headerLookup(name) == value }) {
                return element
            }
        }
        return null
    }

    suspend fun selectMatching(
        handler: ResponseHandler,
        map: Map<String, String>,
        url: RequestUrl,
        request: Handler2
    ): CachedResponse? {
        // With known vary keys, the store looks up directly instead of filtering candidates.
        if (map.isNotEmpty()) return handler.handleMap(url, map) as CachedResponse?
        val varyGetter1 = HeaderGetter(request.headers, 2)
        val varyGetter2 = HeaderGetter(request.headers, 3)
        val headerLookup = headersLookup(request.content, varyGetter1, varyGetter2)
        val handled = handler.handle(url) as Iterable<CachedResponse>
        val sorted: Collection<CachedResponse> = handled.sortedWith(SortComparator(3))
        // Entries with empty vary keys always match, since all() on an empty map is true.
        return sorted.firstOrNull { element ->
            element.varyKeys.all { (name, value) -> headerLookup(name) == value }
        }
    }
}
