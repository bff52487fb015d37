/*
 * Looks up cached HTTP responses held in a public and a private store. lookup picks a stored entry
 * for a received response, gives it the response's expiry and stores it again, then rebuilds a
 * response from it. findVaried finds an entry whose vary headers fit an outgoing request.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import io.ktor.client.plugins.cache.CacheControl as CacheDirective
import io.ktor.client.plugins.cache.cacheExpires
import io.ktor.client.plugins.cache.mergedHeadersLookup as headersLookup
import io.ktor.client.plugins.cache.storage.CacheStorage
import io.ktor.client.plugins.cache.storage.CachedResponseData as CachedResponse
import io.ktor.client.plugins.cache.storage.HttpCacheStorage
import io.ktor.client.plugins.cache.storage.createResponse
import io.ktor.client.plugins.cache.varyKeys
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.events.EventDefinition
import io.ktor.http.Url as RequestUrl
import io.ktor.http.cacheControl
import io.ktor.http.content.OutgoingContent
import io.ktor.util.AttributeKey as PluginKey

internal class HttpCache(
    publicStorage: HttpCacheStorage,
    privateStorage: HttpCacheStorage,
    private val publicStore: CacheStorage,
    private val privateStore: CacheStorage
) {
    companion object {
        val LIMIT = EventDefinition<HttpResponse>()
        val TAG = PluginKey<HttpCache>("HttpCache")
    }

    suspend fun lookup(handler: HttpRequest, response: HttpResponse): HttpResponse? {
        val url = response.call.request.url
        val directives = response.cacheControl()
        val set = directives
        // A response with Cache-Control private is looked up in the private store; any other
        // response uses the public store.
        val store = if (set.contains(CacheDirective.PRIVATE)) privateStore else publicStore
        val varyKeys = response.varyKeys()
        val cached = selectMatching(store, varyKeys, url, handler) ?: return null
        // The response's Vary keys are used when present; with none, the entry keeps the vary keys
        // it was stored with.
        val map = if (varyKeys.isEmpty()) cached.varyKeys else varyKeys
        // Stores the entry again under the request URL with this response's expiry, keeping the
        // cached status, headers and body.
        store.store(handler.url, CachedResponse(cached.url, cached.statusCode, cached.requestTime, cached.responseTime, cached.version, response.cacheExpires(false), cached.headers, map, cached.body))
        // The result carries the cached body but runs in the received response's coroutine
        // context.
        return cached.createResponse(handler.call.client, handler, response.coroutineContext)
    }

    suspend fun findVaried(dispatcher: HttpRequestBuilder, content: OutgoingContent): CachedResponse? {
        val varyGetter1 = dispatcher.headers::get
        val varyGetter2 = dispatcher.headers::getAll
        val headerLookup = headersLookup(content, varyGetter1, varyGetter2)
        val url = RequestUrl(dispatcher.url)
        val private = privateStore.findAll(url) as Set<CachedResponse>
        val public = publicStore.findAll(url) as Iterable<CachedResponse>
        // Private entries come before public ones, so when both stores match, the private entry is
        // returned.
        val all = private + public
        for (element in all) {
            // An entry with no vary keys matches any request; otherwise each stored header value
            // must equal the request's value for that name.
            if (element.varyKeys.isEmpty() || element.varyKeys.all { (name, value) -> headerLookup(name) == value }) {
                return element
            }
        }
        return null
    }

    suspend fun selectMatching(
        handler: CacheStorage,
        map: Map<String, String>,
        url: RequestUrl,
        request: HttpRequest
    ): CachedResponse? {
        // With known vary keys, the store does the exact match itself.
        if (map.isNotEmpty()) return handler.find(url, map) as CachedResponse?
        val varyGetter1 = request.headers::get
        val varyGetter2 = request.headers::getAll
        val headerLookup = headersLookup(request.content, varyGetter1, varyGetter2)
        val handled = handler.findAll(url) as Iterable<CachedResponse>
        // Newest response first, so when several entries match, the one received most recently
        // wins. An entry without vary keys always matches.
        val sorted: Collection<CachedResponse> = handled.sortedByDescending { it.responseTime }
        return sorted.firstOrNull { element ->
            element.varyKeys.all { (name, value) -> headerLookup(name) == value }
        }
    }
}
