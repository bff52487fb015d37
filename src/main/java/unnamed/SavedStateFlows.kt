package unnamed

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * A model's state kept in the SavedStateHandle under "model_state": a saved state wins over initial,
 * and every new state is saved back.
 */
fun <T : Parcelable> SavedStateHandle.savedStateFlow(scope: CoroutineScope, initial: T): MutableStateFlow<T> =
    SharedUtils2.stateFlowFromHandle(this, scope, initial)

/**
 * A part of a state, kept up to date while scope lives.
 */
fun <T, R> StateFlow<T>.toStateFlow(scope: CoroutineScope, transform: (T) -> R): StateFlow<R> =
    map(transform).stateIn(scope, SharingStarted.Eagerly, transform(value))
