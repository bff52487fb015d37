package unnamed

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.weltaza.blitz.services.repo.model.User
import com.weltaza.blitz.ui.providers.SessionModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.UserInfoFetchLambda

// Refreshes the user in the background and leaves the screen once the user is a VIP.
internal suspend fun vipStatusCheck(
    loading: MutableState<Boolean>,
    sessionViewModel: SessionModel,
    navController: NavController,
) {
    loading.value = true
    // Fetch failures are swallowed, so loading is always reset and the check below uses whatever
    // user is already held.
    runCatching {
        withContext(Dispatchers.IO) { UserInfoFetchLambda(sessionViewModel) }
    }
    loading.value = false
    // Stays on screen if the user is null or isVip is null or false.
    val value = sessionViewModel.user.value as User?
    if (value != null && value.isVip == true) {
        navController.navigateUp()
    }
}
