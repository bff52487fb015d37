/*
 * Requests the product list with a GET, decodes the JSON body as an Entity wrapping a list of
 * Product, and stores it in the holder's state flow. A successful response marks loading done; any
 * other response throws ServiceException carrying the response code and message.
 */
package unnamed

import com.weltaza.blitz.services.repo.ServiceException
import com.weltaza.blitz.services.repo.ServiceLocator
import com.weltaza.blitz.services.repo.model.Entity
import com.weltaza.blitz.services.repo.model.Product
import kotlinx.coroutines.flow.update
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.builtins.ListSerializer
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

class ProductListFetcher(
    private val holder: TopUpCallbacks
) {
    suspend fun fetch() {
        val locator = ServiceLocator
        val client = locator.serverClient()
        val dispatcher = HttpRequestBuilder().also { dispatcher ->
            dispatcher.url("/app/order/listProduct2")
            // The block ignores both arguments, so no header or query is added here.
            jsonGetResponseBlock()(dispatcher.headers, dispatcher.headers)
            dispatcher.method = HttpMethod.Get
        }
        val call = HttpStatement(dispatcher, client)
        // The client is closed once the body is read, so it must not be used afterwards.
        val raw = client.use { call.execute().bodyAsText() }
        val serialization = locator.jsonCodec()
        val entity = serialization.decodeFromString(Entity.serializer(ListSerializer(Product.serializer())), raw)
        if (entity.isSuccessful) {
            holder.state.update {
                // When entity.data is null, list becomes null too.
                it.copy(
                    loadState = LoadState.DONE,
                    list = entity.data?.toTypedArray()
                )
            }
        } else {
            throw ServiceException(entity.code, entity.msg)
        }
    }
}

/**
 * jsonGet's query block for a GET without queries: it adds nothing to the request.
 */
fun jsonGetResponseBlock(): (Any, Any) -> Unit = { _, _ -> }
