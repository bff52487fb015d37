/*
 * Runs as one suspending pipeline step whose kind picks the behaviour, and casts the payload to
 * the type that kind expects, so a mismatched pair throws ClassCastException. Kind 0 merges
 * defaults built by the payload's block into the request URL, attributes and headers. Kind 1 sets
 * a User-Agent header, and kind 2 replaces the subject with the transformer's result when it is
 * non-null. Any other kind logs the request and passes it on through c.e.
 */
package unnamed

// kind selects which request interceptor this instance runs
internal class RequestPipelineInterceptor(
    private val payload: Any,
    private val kind: Int
) : suspend (sq1<Any, Any>, Any) -> Unit {

    override suspend fun invoke(c: sq1<Any, Any>, subject: Any) {
        when (kind) {
            0 -> {
                val originalUrl = (c.a as ds0).a.toString()
                val builder = m40()
                val plugin = payload as o40
                val request = c.a as ds0
                // The request's headers are copied into the builder before the block runs, so the
                // block can read and override them.
                co2.k(builder.a, request.c)
                plugin.a.invoke(builder)
                val defaultUrl = builder.b.b()
                val pluginKey = o40.b
                val url = request.a
                // The default's first URL field is used only while the request's still equals
                // ih2.c.
                if (url.a == ih2.c) {
                    url.a = defaultUrl.a
                }
                // Only when the second field is empty is the URL rebuilt, starting from the
                // default URL and overlaying the request's own parts.
                if (url.b.isEmpty()) {
                    val urlBuilder = gh2()
                    pg2.W(urlBuilder, defaultUrl)
                    urlBuilder.a = url.a
                    val port = url.c
                    if (port != 0) {
                        urlBuilder.c = port
                    }
                    var pathSegments = urlBuilder.h
                    val requestSegments = url.h
                    if (requestSegments.isNotEmpty()) {
                        if (pathSegments.isEmpty() || jq.x0(requestSegments).isEmpty()) {
                            pathSegments = requestSegments
                        } else {
                            // base path without its last segment, followed by the request path
                            val mergedSegments = m81<String>(pathSegments.size + requestSegments.size - 1)
                            // Example: base segments [api, v1, x] and request segments [users]
                            // give [api, v1, users]; the capacity is one less than both sizes
                            // together because the last base segment is dropped.
                            val baseCount = pathSegments.size - 1
                            for (i in 0 until baseCount) {
                                mergedSegments.add(pathSegments[i])
                            }
                            mergedSegments.addAll(requestSegments)
                            pathSegments = uo2.q(mergedSegments)
                        }
                    }
                    urlBuilder.h = pathSegments
                    if (url.g.isNotEmpty()) {
                        urlBuilder.g = url.g
                    }
                    // Default parameters are saved before the request's parameters replace them,
                    // then each default key the request lacks is added back, so request values win
                    // on duplicates.
                    val parameters = fo2.b()
                    co2.k(parameters, urlBuilder.i)
                    urlBuilder.i = url.i
                    urlBuilder.j = gi2(urlBuilder.i)
                    for (entry in parameters.a()) {
                        val key = entry.key
                        val value = entry.value
                        if (!urlBuilder.i.contains(key)) {
                            urlBuilder.i.d(key, value)
                        }
                    }
                    pg2.V(url, urlBuilder)
                }
                val c = builder.c
                jq.U0(c.c().keys).forEach { key ->
                    val attributes = request.f
                    // Builder attributes are copied only for keys the request lacks, so attributes
                    // already on the request are kept.
                    if (!attributes.a(key)) {
                        attributes.e(key, c.b(key))
                    }
                }
                val headers = request.c
                headers.clear()
                headers.f(builder.a.l())
                q40.a.trace("Applied DefaultRequest to $originalUrl. New url: $url")
            }
            1 -> {
                val userAgent = payload as ji2
                ki2.a.trace("Adding User-Agent header: ${userAgent.a} for ${(c.a as ds0).a}")
                sn2.w(c.a as lr0, "User-Agent", userAgent.a)
            }
            2 -> {
                val transformer = payload as xy
                val request = c.a as ds0
                val currentSubject = c.c()
                transformer.a(request, currentSubject)?.let { c.e(it) }
            }
            else -> {
                val logging = payload as p91
                val request = c.a as ds0
                val filters = logging.c
                // With no filters every request is logged; otherwise a single filter returning
                // true is enough.
                val shouldLog: Boolean = if (filters.isNotEmpty()) filters.any { (it as jk0).invoke(request) as Boolean } else true
                if (!shouldLog) {
                    request.f.e(q91.b, Unit)
                    return
                }
                var response: zg1? = null
                try {
                    response = p91.a(logging, request) as zg1?
                } catch (e: Throwable) {
                    // a failure while logging the request does not stop it
                }
                try {
                    // A null logging result passes on the current subject; if c.e throws, the
                    // failure is logged when logging.b.a is set and then rethrown.
                    c.e(response ?: c.c())
                } catch (e: Throwable) {
                    if (logging.b.a) {
                        val message = "REQUEST ${pg2.c(request.a)} failed with exception: $e"
                        logging.a.log(message)
                    }
                    throw e
                }
            }
        }
    }
}
