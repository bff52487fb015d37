/*
 * Suspends until cookieStore.syncHandler.sync finishes with domain and maxAttempts.
 */
package unnamed

suspend fun CookieSyncCoroutine(
    cookieStore: GestureHandler,
    domain: PageTransfer,
    maxAttempts: Long
) {
    cookieStore.syncHandler.sync(domain, maxAttempts)
}
