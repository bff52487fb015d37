/*
 * Renders the home screen in two stages, chosen by the status in the model's uiState. Until that
 * status is COMPLETED, it shows a loading placeholder, plus a retry dialog when the state asks for
 * one. After that, it shows a three-tab pager with a bottom tab bar, both driven by the shared tab
 * controller from LocalHomeTabCtrl. A lifecycle observer and the tab click handler both report
 * page-end and page-start for the visible tab, but only while the home route is the current back
 * stack entry. The observer stores the last lifecycle event, and the click handler reads it so
 * that tab switches are reported only while the screen is resumed.
 */
package com.weltaza.blitz.ui.pages.home

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.material.AlertDialog
import androidx.compose.material.BottomAppBar
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.compose.NavNode
import androidx.navigation.compose.extensions.name
import com.weltaza.blitz.ui.providers.LocalHomeTabCtrl
import com.weltaza.blitz.ui.pages.privacypolicy.navigatePrivacyPolicy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.JekyllPalette
import unnamed.LoadingPlaceholder
import unnamed.LocalNavController
import unnamed.adjustContentPadding
import unnamed.logDebug
import unnamed.onPageEnd
import unnamed.onPageStart

/**
 * Array order fixes the tab index: pager page numbers and pageCtrl.currentPage both index into it,
 * so page 1 is Documents and page 2 is Profile.
 */
val HomeTabItems = arrayOf(HomeTabItem.Overview.INSTANCE, HomeTabItem.Documents.INSTANCE, HomeTabItem.Profile.INSTANCE)

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HomeScreen() {
	val navController = LocalNavController.current
	val lifecycleOwner = LocalLifecycleOwner.current
	val pageCtrl = LocalHomeTabCtrl.current
	val model = LocalHomeModel.current
	val state by model.uiState.collectAsStateWithLifecycle()
	val coroutineScope = rememberCoroutineScope()

	// Keyed on the flag, so the effect reruns only when the flag changes, and it navigates each
	// time the flag turns true.
	LaunchedEffect(state.showPrivacyPolicy) {
		if (state.showPrivacyPolicy) {
			coroutineScope.launch(Dispatchers.Main) {
				navController.navigatePrivacyPolicy()
			}
		}
	}

	// Returns early, so the lifecycle observer and the tab bar are composed only once the status
	// is COMPLETED, and no page events are reported during loading.
	if (state.status !== InitializeStatus.COMPLETED) {
		Box {
			Scaffold(
				modifier = Modifier.fillMaxSize(),
				content = { paddingValues ->
					Box(
						modifier = Modifier
							.padding(adjustContentPadding(paddingValues))
							.fillMaxSize()
					) {
						LoadingPlaceholder()
						// The caption appears only in RUNNING_WITH_INDICATOR; every other
						// unfinished status shows the placeholder alone.
						if (state.status === InitializeStatus.RUNNING_WITH_INDICATOR) {
							Text(
								modifier = Modifier
									.align(Alignment.BottomCenter)
									.padding(bottom = 49.dp),
								text = "\u52a0\u8f7d\u4e2d\u2026",
							)
						}
					}
				}
			)

			// Back presses and outside taps are disabled and onDismissRequest does nothing, so the
			// only way out of the dialog is the button, which calls fetchOpts(true).
			if (state.showRetryAlert) {
				AlertDialog(
					properties = DialogProperties(
						dismissOnBackPress = false, dismissOnClickOutside = false
					),
					onDismissRequest = {},
					confirmButton = {
						TextButton(
							onClick = {
								model.fetchOpts(true)
							},
						) {
							Text("重试")
						}
					},
					title = {
						Text("提示")
					},
					text = {
						Text("初始化程序时出错。")
					},
				)
			}
		}

		return
	}

	// Last lifecycle event seen by the observer; the tab click handler reads it
	var lastEvent by remember { mutableStateOf<Lifecycle.Event?>(null) }

	// Keyed on lifecycleOwner: a new owner disposes the old observer before registering a new one,
	// so each event is reported once.
	DisposableEffect(lifecycleOwner) {
		val observer = LifecycleEventObserver { _, event ->
			logDebug("event: $event")
			lastEvent = event
			val entry = navController.currentBackStackEntry
			// Checking the route skips reporting when another destination is on top of home, for
			// example while the privacy policy page is showing.
			if (entry?.destination?.route == NavNode.HOME.path) {
				// Uses the tab visible at the moment of the event. ON_PAUSE ends it and ON_RESUME
				// starts it again; any other event only updates lastEvent.
				val node = HomeTabItems[pageCtrl.currentPage].node
				if (event == Lifecycle.Event.ON_PAUSE) {
					logDebug("nav - $event - ${entry!!.destination.name} - ${entry.destination.route} - ${node.name} - ${node.path}")
					onPageEnd(node.name)
				} else if (event == Lifecycle.Event.ON_RESUME) {
					logDebug("nav - $event - ${entry!!.destination.name} - ${entry.destination.route} - ${node.name} - ${node.path}")
					onPageStart(node.name)
				}
			}
		}

		// Add the observer to the lifecycle
		lifecycleOwner.lifecycle.addObserver(observer)

		// When the effect leaves the Composition, remove the observer
		onDispose {
			lifecycleOwner.lifecycle.removeObserver(observer)
		}
	}

	Scaffold(
		bottomBar = {
			BottomAppBar {
				TabRow(
					selectedTabIndex = pageCtrl.currentPage,
					modifier = Modifier.fillMaxSize(),
					backgroundColor = Color.Transparent,
					indicator = {},
					divider = {}
				) {
					// str is a HomeTabItem supplying the icons, title and node for one tab.
					HomeTabItems.forEachIndexed { index, str ->
						val selected = index == pageCtrl.currentPage
						Tab(
							selected = selected,
							onClick = {
								if (!selected) {
									// Reports a switch only when home is current and the last
									// event was ON_RESUME. For example, going from tab 0 to tab 2
									// calls onPageEnd with the Overview node name and then
									// onPageStart with the Profile node name. When the guard
									// fails, nothing is reported here, and the observer's next
									// ON_RESUME starts whichever tab is current then.
									val entry = navController.currentBackStackEntry
									if (entry?.destination?.route == NavNode.HOME.path &&
										lastEvent == Lifecycle.Event.ON_RESUME
									) {
										val node = HomeTabItems[pageCtrl.currentPage].node
										logDebug("nav - tab:inactive - ${entry!!.destination.name} - ${entry.destination.route} - ${node.name} - ${node.path}")
										onPageEnd(node.name)
										val nextNode = HomeTabItems[index].node
										logDebug("nav - tab:active - ${entry.destination.name} - ${entry.destination.route} - ${nextNode.name} - ${nextNode.path}")
										onPageStart(nextNode.name)
									}

									// Runs in the model's viewModelScope rather than
									// coroutineScope. currentPage changes only once the scroll is
									// applied, and the recomposition that follows moves the
									// selected state to the new tab.
									model.viewModelScope.launch {
										pageCtrl.scrollToPage(index)
									}
								}
							},
							modifier = Modifier.height(56.dp)
						) {
							Column(
								horizontalAlignment = Alignment.CenterHorizontally
							) {
								// The selected tab shows iconSel and the others show icon. The
								// icon has no content description, so the title below is the tab's
								// only label.
								Image(
									painterResource(
										if (selected) str.iconSel else str.icon
									), contentDescription = null
								)
								Spacer(modifier = Modifier.height(4.dp))
								// Colours come from JekyllPalette, and only the selected title
								// gets the W500 weight.
								Text(
									text = str.title,
									color = if (selected) JekyllPalette.current.selectedColor else JekyllPalette.current.unselectedColor,
									fontSize = 12.sp,
									fontWeight = if (selected) FontWeight.W500 else null
								)
							}
						}
					}
				}
			}
		},
		content = { paddingValues ->
			val backDispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
				"No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
			}
			BackHandler {
				(backDispatcher as Activity).finish()
			}
			HorizontalPager(
				state = pageCtrl,
				modifier = Modifier
					.fillMaxSize()
					.padding(PaddingValues(bottom = paddingValues.calculateBottomPadding())),
				userScrollEnabled = false
			) { page ->
				HomeTabItems[page].Content()
			}
		}
	)
}
