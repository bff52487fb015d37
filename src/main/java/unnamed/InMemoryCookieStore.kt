/*
 * Keeps cookies in a list guarded by a mutex, for a ktor client's cookie handling. The suppression
 * lets this file use ktor's internal matches for URL checks. addCookie replaces any cookie with
 * the same name that matches the URL. It fills in a missing path or domain from the request, and
 * it can lower oldestCookie. get drops expired cookies, but only once oldestCookie has passed,
 * then returns the matches.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed
import io.ktor.client.plugins.cookies.matches

import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.http.Cookie
import io.ktor.http.Url
import kotlinx.coroutines.sync.Mutex

class InMemoryCookieStore : CookiesStorage {
    private val cookies = ArrayList<Cookie>()

    /**
     * Starts at 0, so the first get always purges and sets a real minimum. For example, with
     * expiries at 5000 and none, the value becomes 5000, and a get at 4000 skips the purge.
     */
    @Volatile
    private var oldestCookie = 0L

    private val mutex = Mutex()

    override suspend fun addCookie(requestUrl: Url, cookie: Cookie) {
        mutex.lock()
        try {
            if (cookie.name.isNotBlank()) {
                // Removing before adding keeps one cookie per name for matching URLs.
                cookies.removeAll { oldCookie ->
                    oldCookie.name == cookie.name && oldCookie.matches(requestUrl)
                }
                // A path that is missing or relative is replaced by the request's encoded path.
                val cookieWithPath = if (cookie.path?.startsWith("/") == true) {
                    cookie
                } else {
                    cookie.copy(path = requestUrl.encodedPath)
                }

                val normalizedCookie = if (cookieWithPath.domain.isNullOrBlank()) {
                    cookieWithPath.copy(domain = requestUrl.host)
                } else {
                    cookieWithPath
                }
                cookies.add(normalizedCookie)

                // Track the earliest expires time for cleanup optimization
                cookie.expires?.let { expires ->
                    if (oldestCookie > expires.timestamp) {
                        oldestCookie = expires.timestamp
                    }
                }
            }
        } finally {
            mutex.unlock()
        }
    }

    override suspend fun get(requestUrl: Url): List<Cookie> {
        mutex.lock()
        try {
            val now = System.currentTimeMillis()

            if (now >= oldestCookie) {
                cookies.removeAll { cookie -> cookie.expires?.let { it.timestamp < now } ?: false }
                // Cookies without an expiry count as Long.MAX_VALUE, so an empty or session-only
                // list stops further purges.
                oldestCookie = cookies.minOfOrNull { it.expires?.timestamp ?: Long.MAX_VALUE }
                    ?: Long.MAX_VALUE
            }

            return cookies.filter { cookie -> cookie.matches(requestUrl) }
        } finally {
            mutex.unlock()
        }
    }

    override fun close() {
        // No resources to release
    }

}
