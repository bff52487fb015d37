/*
 * Registers the home page in a navigation graph under route "/" and navigates to it through the
 * NavNode helpers. When navigateHome receives an optionsBuilder, the options it builds replace any
 * navOptions passed in.
 */
package com.weltaza.blitz.ui.pages.home

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.navigation.compose.NavNode
import androidx.navigation.compose.composableNavNode
import androidx.navigation.compose.navigateNavNode
import androidx.navigation.navOptions

/**
 * The getter builds a new NavNode on each access.
 */
val NavNode.Companion.HOME: NavNode
    get() = NavNode("/", "主页")

/**
 * Both lambda parameters are ignored, so HomeScreen is shown without arguments.
 */
fun NavGraphBuilder.composableHome() =
    composableNavNode(NavNode.HOME) { _, _ ->
        HomeScreen()
    }

/**
 * Home takes no route arguments; preservingData defaults to true unless the caller passes false.
 */
fun NavController.navigateHome(
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null,
    preservingData: Boolean = true,
    optionsBuilder: (NavOptionsBuilder.() -> Unit)? = null
) =
    navigateNavNode(
        NavNode.HOME,
        emptyMap(),
        optionsBuilder?.let { navOptions(it) } ?: navOptions,
        navigatorExtras,
        preservingData,
    )
