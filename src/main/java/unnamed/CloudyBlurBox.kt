/*
 * Wraps caller content in a Box whose modifier chain first attaches a layout-position callback
 * built around a remembered bounds state, then a composed blur modifier. That blur modifier is
 * created from the bounds value current at composition, along with the bitmap, view, radius and
 * the onPositioned callback.
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled

class CloudyBlurBox(
    val key: Any? , 
    val extra: Any? ,
    val tag: Any? ,
    val modifier: Modifier ,
    val view: ComposeView ,
    val bitmap: Bitmap ,
    val radius: Int ,
    val onPositioned: (Any?) -> Unit ,
    val content: (@Composable BoxScope.() -> Unit)
)
{
    @Composable
    fun Content()
    {
        // Starts as all-zero bounds and is recreated, and so reset, whenever key, extra or tag
        // changes.
        var positionInWindow = remember( key , extra , tag , ){ mutableStateOf( value = LayoutBounds( 0 , 0 , 0 , 0 , ) ) }
        // Keyed on the state object, so the same callback instance is kept until positionInWindow
        // itself is replaced.
        val onGloballyPositioned = remember( positionInWindow ){
            StateUpdateLambda(positionInWindow, 4)
        }
        // the bounds are read here, at composition time, and handed to the blur modifier
        Box(modifier = modifier.onGloballyPositioned( onGloballyPositioned = onGloballyPositioned , ).composed( inspectorInfo = if ( isDebugInspectorInfoEnabled ) BlurInspectorInfo(radius) else NoInspectorInfo , factory = BitmapBlurModifier(key, extra, tag, positionInWindow.value, bitmap, onPositioned, view, radius, ) ) ) { content() }
    }
}
