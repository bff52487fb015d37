package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.NavNode
import com.weltaza.blitz.ui.pages.home.HOME
import com.weltaza.blitz.ui.pages.home.HomeModel
import com.weltaza.blitz.ui.pages.home.HomeUIState
import com.weltaza.blitz.ui.providers.SessionModel

private const val TRANSITION_MILLIS = 300

val NavNode.Companion.PROFILE get() = NavNode("/profile", "我的")

fun NavNode.Companion.settings() = NavNode("/settings", "设置")

/**
 * The app's one navigation graph, every route registered by RouteLambda.AppNavGraph, home first.
 */
@Composable
fun NavGraphContent(navController: NavHostController) {
    NavHost(
        navController = navController,
        startDestination = NavNode.HOME.path,
        enterTransition = NavEnterTransition(TRANSITION_MILLIS),
        exitTransition = { ExitTransition.None },
        popEnterTransition = NavEnterTransition2(TRANSITION_MILLIS),
        popExitTransition = SlideOutTransitionLambda(TRANSITION_MILLIS),
    ) {
        RouteLambda.AppNavGraph.invoke(this as NavGraphBuilder)
    }
}

/**
 * Makes the HomeModel with its saved state and starts the app's initialisation.
 */
class HomeModelFactory(
    private val context: Context,
    private val navController: NavHostController,
    private val sessionModel: SessionModel,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        HomeModel(context.applicationContext, extras.createSavedStateHandle(), navController, sessionModel)
            .apply { initState() } as T
}

/**
 * The launcher is the only entry the manifest declares, so an intent is only noted here.
 */
fun handleIntent(intent: Intent) {
    logDebug("intent: ${intent.action}")
}

/**
 * The graph starts at home, so the gate opens as soon as the content is composed.
 */
fun resetHomeGateWhenEnteringHome(
    isHomeGateReady: MutableState<Boolean>,
    homeModel: HomeModel,
    homeUiState: HomeUIState,
) {
    isHomeGateReady.value = true
}

fun onAppBackground(route: String?) {
    logDebug("background: $route")
}
