/*
 * Runs loadAction only while loadingState is false and sets it true first. Nothing here resets it.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.guardedLoad(
  loadingState: MutableState<Boolean>,
  loadAction: suspend CoroutineScope.() -> Unit
) {

  if (loadingState.value) return

  loadingState.value = true
  loadAction()
}
