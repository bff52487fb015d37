/*
 * Lays out two equal-width, 44dp-tall text buttons framed by 15dp spacers, and must run inside a
 * Row because weight comes from RowScope. The left button runs a remembered ResetAction and the
 * right one a TopUpLaunchAction built from the same states plus navigation, context, density and
 * scope. Both use the same test on topUpEnabled, so they switch on and off together.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import java.io.File
import androidx.compose.ui.util.packFloats
import unnamed.ImageItem

// ─────────────────────────────────────────────────────────────────────────────
// Bottom action row of the image-to-PDF cut screen: two buttons, enabled only
// once a size has been measured (size != DpSize.Zero).
// ─────────────────────────────────────────────────────────────────────────────

@Composable
fun RowScope.ImageToPdfBottomBar(
    pdfFile: MutableState<DpOffset>,
    resetOffset: DpOffset,
    aspectRatioValue: MutableState<DpOffset>,
    lazyListState: MutableState<DpOffset>,
    enhanceState: MutableState<DpOffset>,
    topUpEnabled: MutableState<DpSize>,
    scope: CoroutineScope,
    inputFlow: MutableState<Boolean>,
    navController: NavController,
    context: Context,
    actionHandler: ImageItem,
    sources: State<Float>,
    density: Density,
) {
    // The three 15dp spacers take 45dp; the two weight(1f) buttons split the rest evenly, so a
    // 360dp row gives each button 157.5dp.
    Spacer(modifier = Modifier.width(15.dp))

    // Reset callback, recreated only when one of its inputs changes.
    val reset = remember(pdfFile, resetOffset, aspectRatioValue, lazyListState, enhanceState) {
        // The keys are the state holders, not their values, so writes to pdfFile.value and the
        // others keep the same callback; only a different holder or a different resetOffset builds
        // a new one.
        ResetAction(pdfFile, resetOffset, aspectRatioValue, lazyListState, enhanceState)
    }

    // measured size != DpSize.Zero → reset enabled
    val screenWidth = topUpEnabled.value
    // Reading topUpEnabled.value here subscribes this composable to it, so a write re-evaluates
    // both buttons. The test is exact equality: DpSize(0.dp, 0.dp) disables, while DpSize(100.dp,
    // 0.dp) already enables.
    val resetEnabled = screenWidth != DpSize.Zero

    // Light filled button with primary-coloured text.
    TextButton(
        onClick = reset,
        modifier = Modifier
            .height(44.dp)
            .weight(1f),
        enabled = resetEnabled,
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color(0xFFE6EFFF),
            contentColor = JekyllPalette.current.primary,
            disabledBackgroundColor = Color(0xFFE6EFFF).copy(
                alpha = ContentAlpha.disabled
            ),
            disabledContentColor = JekyllPalette.current.primary.copy(alpha = ContentAlpha.disabled),
        ),
        contentPadding = PaddingValues(0.dp),
        content = BottomBarContent.leading,
    )
    Spacer(modifier = Modifier.width(15.dp))
    // This callback is not remembered, so a new TopUpLaunchAction is built on every recomposition.
    // resetOffset is passed as one Long from packFloats, with the raw bits of x in the upper 32
    // bits and those of y in the lower 32.
    TextButton(
        onClick = TopUpLaunchAction(
            packFloats(resetOffset.x.value, resetOffset.y.value),
            context,
            inputFlow,
            pdfFile,
            aspectRatioValue,
            lazyListState,
            enhanceState,
            topUpEnabled,
            sources,
            density,
            navController,
            actionHandler,
            scope,
        ),
        modifier = Modifier
            .weight(1f)
            .height(44.dp),
        enabled = (topUpEnabled.value) != DpSize.Zero,
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = JekyllPalette.current.primary,
            contentColor = JekyllPalette.current.onPrimary,
            disabledBackgroundColor = JekyllPalette.current.primary.copy(alpha = ContentAlpha.disabled),
            disabledContentColor = JekyllPalette.current.onPrimary.copy(alpha = ContentAlpha.disabled),
        ),
        contentPadding = PaddingValues(0.dp),
        content = BottomBarContent.trailing,
    )
    // This spacer matches the leading one, so the pair keeps equal margins on both sides.
    Spacer(modifier = Modifier.width(15.dp))
}
