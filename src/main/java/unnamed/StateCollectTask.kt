/*
 * Collects the view model's source flow through a LatestValueCollector built with a new
 * BackStackHolder, this scope and the target collector.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

suspend fun CoroutineScope.stateCollectTask(
    viewModel: GalleryViewModelHolder,
    currentCollector: FlowCollector<Any?>,
){
    val collectorKey = BackStackHolder()
    viewModel.sourceFlow.collect(LatestValueCollector(collectorKey,this,viewModel,currentCollector))
}
