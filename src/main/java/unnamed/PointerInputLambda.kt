/*
 * Pointer input handler that builds an AwaitEachGestureCoroutine from the scope, both config
 * blocks and the click action, and runs it with runScoped.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope

internal class PointerInputLambda(
    private val configBlock: ConfigBlock,
    private val otherConfigBlock: ConfigBlock,
    private val clickAction: ClickAction
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        runScoped(AwaitEachGestureCoroutine(scope, configBlock, otherConfigBlock, clickAction, null))
    }
}
