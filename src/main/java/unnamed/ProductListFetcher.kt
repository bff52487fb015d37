package unnamed

import com.weltaza.blitz.services.repo.ServiceException
import com.weltaza.blitz.services.repo.ServiceLocator
import com.weltaza.blitz.services.repo.model.Entity
import com.weltaza.blitz.services.repo.model.Product
import kotlinx.coroutines.flow.update

class ProductListFetcher(
    private val holder: TopUpCallbacks
) {
    suspend fun fetch() {
        val locator = ServiceLocator
        val client = locator.serverClient()
        val dispatcher = Dispatcher().also { dispatcher ->
            dispatcher.url("/app/order/listProduct2")
            jsonGetResponseBlock()(dispatcher.headers, dispatcher.headers)
            dispatcher.setMethod(HttpMethodType.GET)
        }
        val call = HttpCall(dispatcher, client)
        val response = call.send()
        val serialization = locator.jsonCodec()
        val raw = readBody(response)
        val entity = serialization.decode(Entity.serializer(Product.serializer().listSerializer()), raw)
        if (entity.isSuccessful()) {
            // update retries the copy if state changes concurrently.
            holder.state.update {
                it.copy(
                    loadState = LoadState.DONE,
                    list = entity.data?.toTypedArray()
                )
            }
        } else {
            // A failed entity throws instead of updating state, so loadState keeps its previous
            // value.
            throw ServiceException(entity.code, entity.msg)
        }
    }
}
