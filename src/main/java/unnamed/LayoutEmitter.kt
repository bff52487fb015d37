@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

/**
 * The steps of an inlined Layout that the decompiled Java composables call: set the measure
 * policy and locals, then the key hash, then run the modifier materializer.
 */
object LayoutEmitter {
    @JvmStatic
    fun setMeasurePolicyAndLocals(
        node: ComposeUiNode.Companion,
        updater: Composer,
        measurePolicy: MeasurePolicy,
        localsUpdater: Composer,
        locals: CompositionLocalMap,
    ): (ComposeUiNode, Int) -> Unit {
        Updater<ComposeUiNode>(updater).set(measurePolicy, node.SetMeasurePolicy)
        Updater<ComposeUiNode>(localsUpdater).set(locals, node.SetResolvedCompositionLocals)
        return node.SetCompositeKeyHash
    }

    @JvmStatic
    fun updateNode(hash: Int, updater: Composer, value: Int, block: (ComposeUiNode, Int) -> Unit) {
        updater.updateRememberedValue(hash)
        updater.apply(value, block)
    }

    @JvmStatic
    fun updateSkippable(
        changed: Int,
        materializer: (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit,
        composer: Composer,
        groupKey: Int,
    ) {
        materializer(SkippableUpdater(composer), composer, changed)
        composer.startReplaceableGroup(groupKey)
    }
}
