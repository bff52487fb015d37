package unnamed

import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The task PagerScrollEffect starts: the paywall header pager's next step (PagerAutoAdvance). */
class PagerAdvanceTask(private val pagerState: PagerState, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = PagerAutoAdvance(pagerState)
}
