@file:JvmName("AppBars")

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * The screens' top bar: a 56dp row below the status bar with an optional navigation icon, the
 * title (centred or after the icon) and the actions at the end.
 */
@Composable
@JvmName("TopBar")
fun TopBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: (@Composable () -> Unit)? = null,
    centerTitle: Boolean = true,
    actions: @Composable RowScope.() -> Unit = {},
    containerColor: Color = JekyllPalette.current.surface,
    contentColor: Color = JekyllPalette.current.onSurface,
    elevation: Dp = 0.dp,
) {
    Surface(modifier.fillMaxWidth(), color = containerColor, contentColor = contentColor, elevation = elevation) {
        Box(Modifier.statusBarsPadding().fillMaxWidth().height(56.dp)) {
            if (navigationIcon != null) {
                Box(Modifier.align(Alignment.CenterStart).padding(start = 4.dp)) { navigationIcon() }
            }
            val start = if (centerTitle) 0.dp else if (navigationIcon != null) 56.dp else 16.dp
            Box(Modifier.align(if (centerTitle) Alignment.Center else Alignment.CenterStart).padding(start = start)) {
                ProvideTextStyle(TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Medium), title)
            }
            Row(Modifier.align(Alignment.CenterEnd), verticalAlignment = Alignment.CenterVertically, content = actions)
        }
    }
}

/**
 * A modal "busy" dialog: spinner and message, not dismissable by back or outside taps.
 */
@Composable
fun LoadingDialog(text: String) {
    Dialog(onDismissRequest = {}, DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
        LoadingDialogContent2(text, 0)()
    }
}
