/*
 * Draws the back, forward and reload buttons of a web view's navigation bar inside the caller's
 * row. Each click calls onClick with the navigator and a code, 0, 1 or 2, in that button order.
 * All three buttons are disabled while the page is loading. Enabled buttons use the primary color
 * and disabled ones use onSurface, over a transparent background.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.webkit.compose.WebViewNavigator
import androidx.webkit.compose.WebViewState

/**
 * ナビゲーションバーのボタンの事実上の実装部分
 *
 * @param navigator [WebViewNavigator]
 * @param webState [WebViewState]
 *
 */

@Composable
fun RowScope.WebNavBarContent(
    navigator: WebViewNavigator,
    webState: WebViewState,
) {
    // All three buttons share this modifier, and weight(1f) on each splits the row evenly, so a
    // 360 dp row gives every button 120 dp. fillMaxHeight makes each button as tall as the row.
    val buttonModifier: Modifier = Modifier
        .fillMaxHeight()
        .weight(1f)

    // Back needs both a finished load and navigator.canGoBack, so it stays disabled during a load
    // even when there is history. The zero corner radius and zero padding let the buttons meet
    // edge to edge.
    TextButton(
        onClick = { onClick(navigator, 0) },
        modifier = buttonModifier,
        enabled = webState.isLoading.not() && navigator.canGoBack,
        shape = RoundedCornerShape(0.dp),
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = appColors().primary,
            disabledContentColor = appColors().onSurface,
        ),
        contentPadding = PaddingValues(0.dp),
        content = backIcon
    )

    // Forward follows the same rule with canGoForward, so it is disabled until a back step has
    // been taken.
    TextButton(
        onClick = { onClick(navigator, 1) },
        modifier = buttonModifier,
        enabled = webState.isLoading.not() && navigator.canGoForward,
        shape = RoundedCornerShape(0.dp),
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = appColors().primary,
            disabledContentColor = appColors().onSurface,
        ),
        contentPadding = PaddingValues(0.dp),
        content = forwardIcon
    )

    // Reload waits only for loading to end, so it is enabled even on a first page with no history.
    TextButton(
        onClick = { onClick(navigator, 2) },
        modifier = buttonModifier,
        enabled = webState.isLoading.not(),
        shape = RoundedCornerShape(0.dp),
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = appColors().primary,
            disabledContentColor = appColors().onSurface,
        ),
        contentPadding = PaddingValues(0.dp),
        content = reloadIcon
    )
}
