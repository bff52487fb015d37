/*
 * Provides a navigation destination's content lambda that ignores its argument map and back-stack
 * entry and always shows PrivacyPolicyScreen.
 */
package com.weltaza.blitz.ui.pages.privacypolicy

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal object ComposableSingletonsPrivacyPolicyScreenRoutingKt {
    internal val lambda1: @Composable (AnimatedContentScope.(Map<String, Any?>, NavBackStackEntry) -> Unit) = { _, _ ->
        PrivacyPolicyScreen()
    }
}
