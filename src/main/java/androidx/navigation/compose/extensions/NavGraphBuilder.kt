package androidx.navigation.compose.extensions

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDestination
import androidx.navigation.navArgument

fun List<NamedNavArgument>.appendName(name: String? = null): List<NamedNavArgument> {
    // The name is stored as the default value of a reserved argument, so name can read it back
    // from the destination.
    return if (name != null) plus(navArgument("_nav_graph_|_name_") { defaultValue = name })
    else this
}

/**
 * Null when the destination was registered without a name.
 */
val NavDestination.name: String? get() = arguments["_nav_graph_|_name_"]?.defaultValue as String?
