/*
 * Fetches app options from the server and keeps them as one shared value read through current.
 * fetchOpts retries a GET, decodes the body as an Entity wrapping Opts, and throws
 * ServiceException when the result is unsuccessful. Reading current before a fetch succeeds
 * throws.
 */
package com.weltaza.blitz.services.repo.model

import com.weltaza.blitz.misc.retry
import com.weltaza.blitz.services.repo.ServiceException
import com.weltaza.blitz.services.repo.ServiceLocator
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.Serializable
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

@Serializable
data class Opts(
    val switchMap: SwitchMap? = null,
    val status: Int? = null,
    val productMap: ProductMap? = null
) {
    companion object {
        /**
         * The lazy throws on every read and never becomes initialized, so isInited stays false
         * until global replaces it.
         */
        private var globalLazy: Lazy<Opts> = lazy { error("请先调用 Opts.fetchOpts()。") }

        suspend fun fetchOpts(
            timeout: Duration = 200.milliseconds, interval: Duration = 400.milliseconds, retries: Int = 3
        ) {
            val entity = retry(initialDelay = timeout, maxDelay = interval, maxAttempts = retries) {
                val locator = ServiceLocator
                // use closes the client after each attempt.
                val text = locator.serverClient().use { it.get("/app/opts").bodyAsText() }
                val result = locator.jsonCodec().decodeFromString(Entity.serializer(Opts.serializer()), text)
                if (!result.isSuccessful) {
                    throw ServiceException(result.code, result.msg)
                }
                result
            }
            // A successful entity with null data throws here.
            global(entity.data!!)
        }

        // Replaces the pending lazy with an already initialized one holding the fetched options.
        private fun global(opts: Opts) {
            globalLazy = lazyOf(opts)
        }

        val current: Opts
            get() = globalLazy.value

        val isInited: Boolean
            get() = globalLazy.isInitialized()
    }

}
