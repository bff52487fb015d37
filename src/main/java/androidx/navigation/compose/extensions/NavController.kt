/*
 * Navigates by route string by resolving it to a destination in the current graph and navigating
 * by that destination's id. With ifResumed set, the call is skipped when the current entry is not
 * resumed. A route missing from the graph raises NavRouteNotFoundException.
 */
package androidx.navigation.compose.extensions

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

fun NavController.navigate(
    route: String,
    bundle: Bundle? = null,
    options: NavOptions? = null,
    extras: Navigator.Extras? = null,
    ifResumed: Boolean = true
) {
    val entry = currentBackStackEntry
    // An empty back stack (null entry) still navigates; a non-resumed entry makes the call a
    // silent no-op.
    if (!ifResumed || entry == null || entry.lifecycleIsResumed()) {
        val dest = graph.findNode(route)
            ?: throw NavRouteNotFoundException("$route is not found")
        navigate(dest.id, bundle, options, extras)
    }
}

/**
 * Extends IllegalArgumentException, so existing handlers for that type also catch it.
 */
class NavRouteNotFoundException(message: String) : IllegalArgumentException(message)

fun NavBackStackEntry.lifecycleIsResumed(): Boolean =
    lifecycle.currentState == Lifecycle.State.RESUMED
