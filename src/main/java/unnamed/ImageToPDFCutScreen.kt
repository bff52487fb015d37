/*
 * Lays out a scaffold with a top bar, a bottom bar and a content area, and hands both the bottom
 * bar and the content the same remembered state holders. The state is three corner sizes and four
 * corner offsets. Because both children get the same MutableState objects rather than copies, a
 * write made through one holder recomposes every reader of it. The bottom bar also gets the
 * processing flag and a coroutine scope, and a loading dialog covers the whole screen while that
 * flag is true.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import unnamed.ImageItem as PdfImage

@Composable
fun ImageToPDFCutScreen(
    image: PdfImage
) {
    val context = LocalContext.current
    val navController = LocalNavController.current
    val density = LocalDensity.current
    // Starts false, so no dialog appears on first composition; only the bottom bar receives this
    // holder, and the check below reads it.
    val isProcessing = remember { mutableStateOf(false) }
    // Holds image.rotation, not a URI. The State object stays the same across recompositions while
    // its value is refreshed each time, so later readers see the current rotation.
    val imageUri = rememberUpdatedState(image.rotation)

    // All three sizes start at zero. Only bottomLeftCor goes to the bottom bar as well as the
    // content; the two top sizes go to the content alone.
    val topLeftCor = remember { mutableStateOf(DpSize.Zero) }
    val topRightCor = remember { mutableStateOf(DpSize.Zero) }
    val bottomLeftCor = remember { mutableStateOf(DpSize.Zero) }

    val spaceSize = 8.dp
    // Gives (8.dp, 8.dp), which seeds all four offsets below and is also passed to both children.
    val spacePair = DpOffset(spaceSize, spaceSize)

    val topLeftOffset = remember { mutableStateOf(spacePair) }
    val topRightOffset = remember { mutableStateOf(spacePair) }
    val bottomLeftOffset = remember { mutableStateOf(spacePair) }
    val bottomRightOffset = remember { mutableStateOf(spacePair) }

    // Tied to this composable, so coroutines started from the bottom bar are cancelled when the
    // screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // The processing overlay is drawn on top of the whole scaffold.
    Box {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { ImageToPdfTopBar() },
            bottomBar = {
                ImageToPdfBottomBar(
                    spacePair = spacePair,
                    context = context,
                    topLeftOffset = topLeftOffset,
                    topRightOffset = topRightOffset,
                    bottomLeftOffset = bottomLeftOffset,
                    bottomRightOffset = bottomRightOffset,
                    bottomLeftCor = bottomLeftCor,
                    isProcessing = isProcessing,
                    imageUri = imageUri,
                    density = density,
                    navController = navController,
                    image = image,
                    coroutineScope = coroutineScope
                )
            },
            content = { contentPadding ->
                ImageToPdfContent(
                    contentPadding = contentPadding,
                    spaceSize = spaceSize,
                    bottomLeftCor = bottomLeftCor,
                    image = image,
                    imageUri = imageUri,
                    density = density,
                    topLeftCor = topLeftCor,
                    topRightCor = topRightCor,
                    topLeftOffset = topLeftOffset,
                    topRightOffset = topRightOffset,
                    bottomLeftOffset = bottomLeftOffset,
                    bottomRightOffset = bottomRightOffset,
                    spacePair = spacePair
                )
            }
        )
        // Reading .value here subscribes this Box, so flipping the flag shows or hides the dialog.
        if (isProcessing.value) {
            LoadingDialog(text = "处理中…")
        }
    }
}
