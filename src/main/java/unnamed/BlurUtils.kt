/*
 * Wraps the given content in a Box whose modifier blurs it by the given radius. The blur's state
 * changes are forwarded: a success passes its bitmap to onSuccess, an error passes its throwable
 * to onFailure, and every other state calls neither.
 */
package unnamed

import android.graphics.Bitmap
import android.view.Window

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.layout.Box
import com.skydoves.cloudy.CloudyState
import com.skydoves.cloudy.cloudy

/**
 * Both callbacks default to no-ops, so the blur works without any listener.
 */
@Composable
fun BlurredContent(
    modifier: Modifier = Modifier,
    radius: Int = 10,
    i: Any? = null,
    tint: Any? = null,
    onSuccess: (Any?) -> Unit = {},
    onFailure: (Any?) -> Unit = {},
    content: @Composable () -> Unit,
) {
    // Cloudy 0.2 blurs what the box draws; its state reports the blurred bitmap or the error.
    Box(
        modifier.cloudy(radius = radius, onStateChanged = { state ->
            when (state) {
                is CloudyState.Success -> onSuccess(state.bitmap)
                is CloudyState.Error -> onFailure(state.throwable)
                else -> Unit
            }
        })
    ) { content() }
}
