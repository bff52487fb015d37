/*
 * Describes graph destinations as a route, a title and typed arguments, and converts between
 * argument maps and Bundles. It also registers these destinations in a Compose navigation graph
 * and navigates to them. navigateNavNode packs the argument map into a Bundle and can add a
 * NavBinder under a reserved key, then navigates by the node's path. composableNavNode decodes the
 * entry's arguments back into a map for the content lambda. navigateUp(result) reads the NavBinder
 * from the current entry before popping, and invokes its callback only after a successful pop.
 */
package androidx.navigation.compose

import android.os.Binder
import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.compose.extensions.NavRouteNotFoundException
import androidx.navigation.compose.extensions.appendName
import androidx.navigation.compose.extensions.getValue
import androidx.navigation.compose.extensions.navigate
import androidx.navigation.compose.extensions.putValue

/**
 * A destination of the graph: its route, its title and its typed arguments.
 */
class NavNode @JvmOverloads constructor(
    val path: String,
    val name: String,
    val navArgs: List<NamedNavArgument> = emptyList(),
) {
    companion object
}

/**
 * Carries a result callback inside the argument bundle, so navigateUp can hand a result back.
 */
class NavBinder(private val onResult: (result: Any?) -> Unit) : Binder() {
    /**
     * Passes the result unchanged to the callback given at construction.
     */
    fun setResult(result: Any?) = onResult(result)
}

fun NavNode.fromNavArgs(bundle: Bundle?): Map<String, Any?> = navArgs.fromNavArgs(bundle)

fun NavNode.toNavArgs(args: Map<String, Any?>): Bundle = navArgs.toNavArgs(args)

/**
 * Each declared argument is read by its name, so bundle keys not in the list are ignored; a null
 * bundle gives an empty map.
 */
fun List<NamedNavArgument>.fromNavArgs(bundle: Bundle?): Map<String, Any?> {
    val result = mutableMapOf<String, Any?>()
    bundle?.run {
        this@fromNavArgs.forEach {
            val name = it.name
            result[name] = it.argument.getValue(name, this)
        }
    }
    return result
}

/**
 * Only declared arguments are written: extra keys in args are dropped, and a declared name missing
 * from args passes null to putValue.
 */
fun List<NamedNavArgument>.toNavArgs(args: Map<String, Any?>) = Bundle().apply {
    this@toNavArgs.forEach {
        it.argument.putValue(it.name, this, args[it.name])
    }
}

fun NavGraphBuilder.composableNavNode(
    node: NavNode,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? =
        enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? =
        exitTransition,
    content: @Composable AnimatedContentScope.(Map<String, Any?>, NavBackStackEntry) -> Unit,
) = composable(
    route = node.path,
    arguments = node.navArgs.appendName(node.name),
    deepLinks = deepLinks,
    enterTransition = enterTransition,
    exitTransition = exitTransition,
    popEnterTransition = popEnterTransition,
    popExitTransition = popExitTransition,
) {
    // The reserved name argument added by appendName is not in node.navArgs, so it never appears
    // in the decoded map.
    content.invoke(this, node.fromNavArgs(it.arguments), it)
}

fun NavController.navigateNavNode(
    node: NavNode,
    args: Map<String, Any?> = emptyMap(),
    options: NavOptions? = null,
    extras: Navigator.Extras? = null,
    ifResumed: Boolean = true,
    onResult: ((result: Any?) -> Unit)? = null
) {
    try {
        val path = node.path
        val bundle = node.toNavArgs(args)
        // The binder travels in the new entry's arguments, which is where navigateUp looks for it.
        onResult?.let { bundle.putBinder("_nav_graph_|_binder_", NavBinder(it)) }
        navigate(path, bundle, options, extras, ifResumed)
    } catch (e: NavRouteNotFoundException) {
        try {
            navigate("/unknown", null, null, null, ifResumed)
        } catch (e2: NavRouteNotFoundException) {
            throw e
        }
    }
}

fun NavController.navigateUp(result: Any?): Boolean {
    val entry = currentBackStackEntry
    // The binder is read before popping, because afterwards the current entry is the previous
    // screen.
    val binder = entry?.arguments?.getBinder("_nav_graph_|_binder_") as? NavBinder
    val isSuccessful = navigateUp()
    // The callback runs only when navigateUp actually popped an entry.
    if (isSuccessful) {
        binder?.setResult(result)
    }
    return isSuccessful
}
