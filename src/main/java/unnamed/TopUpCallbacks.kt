package unnamed

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update

/**
 * Paywall 2's model: the server's product list and where its request stands, kept in the
 * SavedStateHandle.
 */
class TopUpCallbacks(context: Context, savedStateHandle: SavedStateHandle) : ViewModel() {
    val state = savedStateHandle.savedStateFlow(viewModelScope, TopUp2ModelState(LoadState.IDLE, null))
    val status = state.toStateFlow(viewModelScope) { it.status }
    val data = state.toStateFlow(viewModelScope) { it.products }

    /** Asks the server for the products; a failure leaves the list as it was and shows ERROR. */
    fun load() {
        state.update { it.copy(loadState = LoadState.LOADING) }
        viewModelScope.launchHE {
            block = { ProductListFetcher(this@TopUpCallbacks).fetch() }
            onError = { state.update { it.copy(loadState = LoadState.ERROR) } }
        }
    }
}
