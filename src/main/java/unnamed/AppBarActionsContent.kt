/*
 * Lays out the app bar's leading slot as a full-height row pinned to the start edge of the
 * surrounding box and centred vertically. It shows the caller's content when there is some, else a
 * back icon if the fallback flag is set, else nothing.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda as KLambda

class AppBarActionsContent(
    private val boxScope: BoxScope,
    private val content: (@Composable () -> Unit)?,
    private val showFallback: Boolean
) : KLambda<Unit>(2) {
    @Composable
    operator fun invoke(
    ) {
        Row(
            modifier = with(boxScope) {
                Modifier
                    .fillMaxHeight()
                    .align(Alignment.CenterStart)
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Supplied content wins even when showFallback is true.
            if (content != null) {
                content()
            } else if (showFallback) {
                BackIcon()
            }
        }
    }
}
