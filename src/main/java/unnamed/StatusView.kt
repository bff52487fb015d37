/*
 * Provides three full-screen placeholder composables for empty, error and loading states, which
 * callers choose between. Each fills its parent with a Box and centres a Column holding an image
 * or spinner, a spacer and a short hint text. The empty and error screens may also add a
 * pill-shaped button. Colours are read from palette CompositionLocals during composition, and the
 * composables share no state of their own.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.weltaza.pdfscanner.R
import unnamed.ThemeKt.LocalPalette

/**
 * With the default null onRetry, the screen shows only the image and text; passing a lambda adds
 * an action button below them.
 */
@Composable
fun StatusEmpty(onRetry: (() -> Unit)? = null) {
    // The Box takes the whole available area, so that Alignment.Center on the inner Column centres
    // the group within the full screen rather than at its top.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The Column is centred as a block, while Arrangement.Top stacks its children in order,
        // with only the explicit spacers between them.
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the picture as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(id = R.drawable.status_empty),
                contentDescription = null
            )
            Spacer(Modifier.height(26.dp))
            Text(
                text = "暂无数据，加油哦～",
                style = TextStyle(
                    color = JekyllPalette.current.textHint,
                    fontSize = 14.sp
                )
            )
            // The action button is only shown when a callback is supplied
            if (onRetry != null) {
                // The spacer sits inside the null check, so the extra gap appears only together
                // with the button.
                Spacer(Modifier.height(30.dp))
                // The 22dp corner radius is half the 44dp height, which gives the button fully
                // rounded ends. Zero content padding leaves the whole 124 by 44 area to the
                // supplied content lambda.
                TextButton(
                    onClick = onRetry,
                    modifier = Modifier
                        .width(124.dp)
                        .height(44.dp),
                    shape = RoundedCornerShape(22.dp),
                    colors = ButtonDefaults.textButtonColors(
                        backgroundColor = JekyllPalette.current.primary,
                        contentColor = JekyllPalette.current.onPrimary
                    ),
                    contentPadding = PaddingValues(0.dp),
                    content = ButtonContents.emptyActionContent
                )
            }
        }
    }
}

/**
 * Unlike StatusEmpty, onRetry is required here, so the retry button is always shown. The layout
 * and sizes otherwise match the empty screen, with a different image, text and button content.
 */
@Composable
fun StatusError(onRetry: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.status_error),
                contentDescription = null
            )
            Spacer(Modifier.height(26.dp))
            Text(
                text = "网络被妖怪抓走了～",
                style = TextStyle(
                    color = JekyllPalette.current.textHint,
                    fontSize = 14.sp
                )
            )
            Spacer(Modifier.height(30.dp))
            TextButton(
                onClick = onRetry,
                modifier = Modifier
                    .width(124.dp)
                    .height(44.dp),
                shape = RoundedCornerShape(22.dp),
                colors = ButtonDefaults.textButtonColors(
                    backgroundColor = JekyllPalette.current.primary,
                    contentColor = JekyllPalette.current.onPrimary
                ),
                contentPadding = PaddingValues(0.dp),
                content = ButtonContents.retryContent
            )
        }
    }
}

/**
 * Has no action button; the optional message only replaces the default caption.
 */
@Composable
fun StatusLoading(message: String? = null) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // No progress value is passed, so this Material indicator spins indefinitely.
            CircularProgressIndicator(
                modifier = Modifier.size(44.dp),
                color = LocalPalette.current.primary,
                strokeWidth = 2.dp
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = message ?: "加载中…",
                style = TextStyle(
                    color = LocalPalette.current.textSecondary,
                    fontSize = 14.sp
                )
            )
        }
    }
}
