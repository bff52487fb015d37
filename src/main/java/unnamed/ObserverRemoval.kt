package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** DisposableLifecycleEffect's onDispose: takes the observer off the owner's lifecycle again. */
class ObserverRemoval(private val owner: LifecycleOwner, private val observer: LifecycleObserver, private val kind: Int) :
    DisposableEffectResult {
    override fun dispose() = owner.lifecycle.removeObserver(observer)
}
