/*
 * Registers the privacy policy screen as a navigation destination and navigates to it. Both
 * functions use the same PRIVACYPOLICY node, so the route added by composablePrivacyPolicy is the
 * one navigatePrivacyPolicy targets.
 */
package com.weltaza.blitz.ui.pages.privacypolicy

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
 * The getter builds a new NavNode on every access instead of caching one.
 */
val NavNode.Companion.PRIVACYPOLICY: NavNode
    get() = NavNode("/privacy_policy", "隐私协议")

fun NavGraphBuilder.composablePrivacyPolicy() {
    composableNavNode(NavNode.PRIVACYPOLICY) { _, _ ->
        PrivacyPolicyScreen()
    }
}

fun NavController.navigatePrivacyPolicy(
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null,
    single: Boolean = true,
    builder: (NavOptionsBuilder.() -> Unit)? = null
) {
    // A non-null builder takes precedence: it is turned into NavOptions and the navOptions
    // argument is ignored. No route arguments are passed.
    navigateNavNode(
        NavNode.PRIVACYPOLICY, emptyMap(), builder?.let { navOptions(it) } ?: navOptions, navigatorExtras, single
    )
}
