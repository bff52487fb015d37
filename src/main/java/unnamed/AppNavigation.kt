/*
 * Root composable that provides the nav controller, the home tab pager state and the session, home
 * and conversion view models to the navigation graph through composition locals. Each new non-null
 * pending intent is handled as it arrives. The launch intent waits until the home gate is open and
 * home initialization is COMPLETED. When the lifecycle stops, onAppBackground receives the last
 * route seen on the back stack.
 */
package unnamed

import android.content.Intent
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavNode
import androidx.navigation.compose.rememberNavController
import com.weltaza.blitz.ui.pages.home.HOME
import com.weltaza.blitz.ui.pages.home.HomeModel
import com.weltaza.blitz.ui.pages.home.HomeTabItems
import com.weltaza.blitz.ui.pages.home.InitializeStatus
import com.weltaza.blitz.ui.pages.home.LocalHomeModel
import com.weltaza.blitz.ui.pages.privacypolicy.PRIVACYPOLICY
import com.weltaza.blitz.ui.providers.LocalHomeTabCtrl
import com.weltaza.blitz.ui.providers.LocalSessionModel
import com.weltaza.blitz.ui.providers.SessionModel
import kotlinx.coroutines.flow.filterNotNull

/**
 * Paths of the privacy policy, profile and settings nodes.
 */
val topLevelRoutes: List<String> = arrayOf(
    NavNode.PRIVACYPOLICY,
    NavNode.PROFILE,
    NavNode.settings()
).map { it.path }

val homeRoute: List<String> = arrayOf(NavNode.HOME).map { it.path }

@Composable
fun AppContent(
    intent: Intent,
    pendingIntent: Intent?,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    navController: NavHostController = rememberNavController(),
    sessionModel: SessionModel = viewModel(factory = SessionModelFactory(LocalContext.current)),
	homeModel: HomeModel = viewModel(factory = HomeModelFactory(LocalContext.current, navController, sessionModel)),
    convertCallback : ConvertCallback = viewModel(factory = ConvertCallbackFactory(LocalContext.current)),
) {
	// 입력 intent를 최신값으로 유지
	val latestIntent = rememberUpdatedState(pendingIntent)
	val homeUiState by homeModel.uiState.collectAsStateWithLifecycle()
	// Gate flag that, together with a COMPLETED home status, lets the launch intent be handled.
	val homeGate = remember { mutableStateOf(false) }

	LaunchedEffect(Unit) {
		// Emits whenever pendingIntent changes and skips values equal to the previous one, so an
		// unchanged intent is not handled twice in a row.
		snapshotFlow { latestIntent.value }
			.filterNotNull()
			.collect { handleIntent(it) }
	}

	// Nav + Loading 둘 다 COMPLETED 되면
	val readyToSignal = homeGate.value &&
						homeUiState.status == InitializeStatus.COMPLETED

	// 조건 충족 시 intent 처리
	LaunchedEffect(readyToSignal) {
		// The effect restarts on each change of the flag, so the launch intent is handled again
		// whenever the flag turns true anew.
		if (readyToSignal) {
			handleIntent(intent)
		}
	}

	LaunchedEffect(Unit) {
		resetHomeGateWhenEnteringHome(
			isHomeGateReady = homeGate,
			homeModel = homeModel,
			homeUiState = homeUiState
		)
    }

	// Written by the back-stack collector below and read by the stop observer; it is null until
	// the first entry arrives.
	var currentRoute: String? = null

	LaunchedEffect(navController) {
		navController.currentBackStackEntryFlow.collect { entry ->
			currentRoute = entry.destination.route
		}
	}

	// Keyed on the owner: when the owner changes, the old observer is removed before a new one is
	// added, so a stop is not reported to two observers.
	DisposableEffect(lifecycleOwner) {
		val observer = LifecycleEventObserver { _, event ->
			if (event == Lifecycle.Event.ON_STOP) {
				onAppBackground(currentRoute)
			}
		}
		lifecycleOwner.lifecycle.addObserver(observer)
		onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
	}

	// One page a home tab, shared with the tabs through LocalHomeTabCtrl.
	val homePageCtrl = rememberPagerState { HomeTabItems.size }

    // The graph and everything inside it read these values through the locals, so the provider
    // must wrap NavGraphContent.
    CompositionLocalProvider (
		LocalNavController provides navController,
		LocalHomeTabCtrl provides homePageCtrl,
		LocalSessionModel provides sessionModel,
		LocalHomeModel provides homeModel,
		LocalConvertCallback provides convertCallback
    ) {
        NavGraphContent(navController)
    }
}
