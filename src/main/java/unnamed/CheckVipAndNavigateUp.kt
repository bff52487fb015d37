/*
 * Sets a loading flag, runs UserInfoFetchLambda with the session model on the IO dispatcher,
 * clears the flag, then navigates back only if the session's current user is marked VIP.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.weltaza.blitz.ui.providers.SessionModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.UserInfoFetchLambda

class CheckVipAndNavigateUp(
    private val loadingState: MutableState<Boolean>,
    private val sessionModel: SessionModel,
    private val navController: NavController
): suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        loadingState.value = true
        // runCatching swallows any exception from the IO block, so the flag is still cleared
        // afterwards and the VIP check runs on whatever user value the session holds at that
        // point.
        runCatching {
            withContext(Dispatchers.IO) {
                UserInfoFetchLambda(sessionModel)
            }
        }
        loadingState.value = false
        // A null user counts as not VIP, so there is no navigation.
        if (sessionModel.user.value?.isVip == true) navController.navigateUp()
    }
}
