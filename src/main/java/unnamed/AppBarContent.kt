/*
 * Lays out an app bar's contents as three layers stacked in one full-size box: a navigation slot,
 * a title row and an actions slot. The title row is padded on both sides so it clears the
 * navigation button whenever that button is shown. The same flag that widens this padding is
 * passed to the navigation slot, so the space and the button stay in step. Both button slots get
 * high content alpha, and the actions also turn off minimum touch-target enforcement.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

class AppBarContent(
    private val centerTitle: Boolean,
    private val navigationIcon: (@Composable () -> Unit)?,
    private val checkLifecycle: Boolean,
    private val navController: NavController,
    private val titleRes: Int,
    private val title: @Composable () -> Unit,
    private val actions: @Composable BoxScope.() -> Unit,
) {

    /**
     * Navigation is never shown for a centered title. Otherwise it is shown for a supplied icon,
     * or, when checkLifecycle is set, for a screen that is both the current back stack entry (the
     * composition's lifecycle owner) and has an entry behind it to go back to.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun RowScope.invoke() {

        // The title leaves room for a navigation button unless it is centered
        val showNavigation =
            !centerTitle &&
                (
                    navigationIcon != null ||
                        (
                            checkLifecycle &&
                                navController.currentBackStackEntry == LocalLifecycleOwner.current &&
                                navController.previousBackStackEntry != null
                            )
                    )
        // Example: with navigation shown, each side gets 12 + 56 = 68 dp, otherwise 12 dp. The
        // padding is the same on both sides, so a centered title stays centered.
        val navigationPadding = Modifier
            .fillMaxSize()
            .padding(horizontal = 12.dp + (if (showNavigation) 56.dp else 0.dp))

        Box(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
                // The Box scope is passed so the slot can place itself inside this box, and the
                // trailing () composes the returned object here.
                AppBarActionsContent(
                    boxScope = this@Box,
                    content = navigationIcon,
                    showFallback = showNavigation,
                )()
            }
            Row(
                modifier = navigationPadding,
                horizontalArrangement = if (centerTitle) Arrangement.Center else Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ProvideTextStyle(value = MaterialTheme.typography.h6) {
                    title()
                }
            }
            // Turning enforcement off keeps action buttons from being padded out to the Material
            // minimum touch size inside the bar.
            CompositionLocalProvider(
                LocalContentAlpha provides ContentAlpha.high,
                LocalMinimumInteractiveComponentEnforcement provides false,
            ) {
                actions()
            }
        }
    }
}
