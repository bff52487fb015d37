package androidx.camera.compose.focus

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

private val DefaultFocusSize = 64.dp
private val DefaultBorderStroke = BorderStroke(2.dp, Color.White)

/**
 * Indicates the point at which the camera was focused.
 *
 * @param offset Indicates the position of the focal point relative to the initial position.
 * @param onFocus Function to be executed when a focus occurs.
 * @param focusContent Elements to be placed at the focus point.
 */
@Composable
fun FocusTap(
    modifier: Modifier = Modifier,
    offset: Offset,
    onFocus: suspend () -> Unit = {},
    focusContent: @Composable () -> Unit = {}
) {

    // Offset.Zero is read as "no tap yet", so a tap exactly at the top-left corner shows nothing
    // and never calls onFocus.
    val focused = remember(offset) {
        derivedStateOf {
            offset != Offset.Zero
        }
    }
    if (focused.value) {
        // Keyed on offset, so each new tap builds fresh content and any scale animation inside
        // focusContent starts again.
        val root = remember(offset) {
            movableContentOf {
                Box(modifier = Modifier
                    .then(modifier)
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        // Reports the child's own size but shifts its placement. A 64 px child at
                        // offset (100, 200) is placed at (68, 168), drawing outside this node's
                        // bounds.
                        layout(width = placeable.width, height = placeable.height) {
                            // Centers the content on the tapped point
                            placeable.placeRelative(
                                x = offset.x.roundToInt() - placeable.width / 2,
                                y = offset.y.roundToInt() - placeable.height / 2
                            )
                        }
                    }
                ) {
                    focusContent()
                }
            }
        }
        root()
        // Runs once per distinct offset. A later tap at the same offset does not run onFocus
        // again, and a new offset cancels a run that has not finished.
        LaunchedEffect(offset) {
            onFocus()
        }
    }
}

/**
 * Shows a square shape at the point where the focus is. The corner points are open.
 *
 * @param tapSize Clear canvas size for the tap.
 * @param borderSize Border width of the corners of the tap.
 * @param borderStroke Color and width of the tap.
 */
@Composable
fun SquareCornerFocus(
    modifier: Modifier = Modifier,
    tapSize: Dp = DefaultFocusSize,
    borderSize: Dp = Dp.Unspecified,
    borderStroke: BorderStroke = DefaultBorderStroke,
) {
    // Scale changes only drawing, so layout stays at tapSize while the indicator shrinks into
    // place.
    val scale by scaleAsState()
    // size(tapSize) is applied before the caller's modifier, so a size set by the caller cannot
    // override tapSize.
    Box(
        modifier = Modifier
            .size(tapSize)
            .scale(scale = scale)
            .drawBehind {
                drawCornerBorder(
                    color = borderStroke.brush,
                    width = size.width,
                    height = size.height,
                    borderLineWidth = borderStroke.width,
                    cornerBorderSize = borderSize
                )
            }
            .then(modifier)
    )
}

/**
 * Shows the circle on the side of the square that is focused.
 *
 * @param tapSize Tap size.
 * @param borderStroke Color and width of the tap.
 */
@Composable
fun CircleFocus(
    modifier: Modifier = Modifier,
    tapSize: Dp = DefaultFocusSize,
    borderStroke: BorderStroke = DefaultBorderStroke,
) {
    val scale by scaleAsState()
    Box(
        modifier = Modifier
            .size(tapSize)
            .scale(scale = scale)
            .border(
                border = borderStroke,
                shape = CircleShape
            )
            .then(modifier)
    )
}

/**
 * Shows a square shape at the point where the focus is.
 */
@Composable
fun SquareFocus(
    modifier: Modifier = Modifier,
    tapSize: Dp = DefaultFocusSize,
    borderStroke: BorderStroke = DefaultBorderStroke,
) {
    val scale by scaleAsState()
    Box(
        modifier = Modifier
            .size(tapSize)
            .scale(scale = scale)
            .border(border = borderStroke)
            .then(modifier)
    )
}

/**
 * A wrapper around the [animateFloatAsState] API which aims to do the necessary operations
 * to perform the size animation.
 *
 * @param initialValue Initial value to change the size of the clicked item.
 * @param targetValue Final value after resizing of the clicked item.
 * @param animationSpec Relevant parameters to be applied for animation.
 */
@Composable
fun scaleAsState(
    initialValue: Float = 1.5f,
    targetValue: Float = 1f,
    animationSpec: AnimationSpec<Float>? = null
): State<Float> {
    val mutableState = remember { mutableStateOf(initialValue) }
    // On first composition this flips the state from initialValue to targetValue, so the returned
    // value animates once (1.5 to 1 by default). Relaunching with the new key writes the same
    // value again, so nothing else moves until this leaves composition.
    LaunchedEffect(mutableState.value) {
        mutableState.value = targetValue
    }
    return animateFloatAsState(
        targetValue = mutableState.value,
        animationSpec = animationSpec ?: tween(
            easing = LinearOutSlowInEasing
        ),
        label = ""
    )
}
