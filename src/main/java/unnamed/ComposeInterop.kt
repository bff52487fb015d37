@file:JvmName("ComposeInterop")

package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.BottomAppBar
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/*
 * Compose members whose JVM names carry a value-class hash, under names the decompiled Java
 * composables can call. Sizes are in dp.
 */

fun padding(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)

fun size(modifier: Modifier, size: Float) = modifier.size(size.dp)

fun height(modifier: Modifier, height: Float) = modifier.height(height.dp)

fun width(modifier: Modifier, width: Float) = modifier.width(width.dp)

fun paddingValues(all: Float) = PaddingValues(all.dp)

/** [padding] with its start and end replaced. */
fun withHorizontal(padding: PaddingValues, start: Float, end: Float) =
    PaddingValues(start.dp, padding.calculateTopPadding(), end.dp, padding.calculateBottomPadding())

/** A bottom bar in the palette's surface colour, flat. */
@Composable
@JvmName("BottomAppBar")
fun bottomAppBar(
    modifier: Modifier = Modifier, backgroundColor: Color = JekyllPalette.current.surface, contentColor: Color = contentColorFor(backgroundColor),
    cutoutShape: Shape? = null, elevation: Dp = 0.dp, contentPadding: PaddingValues, content: @Composable RowScope.() -> Unit,
) = BottomAppBar(modifier, backgroundColor, contentColor, cutoutShape, elevation, contentPadding, content)

@Composable
@JvmName("textButtonColors")
fun textButtonColors(backgroundColor: Color, contentColor: Color) = ButtonDefaults.textButtonColors(backgroundColor, contentColor)

@Composable
@JvmName("CircularProgressIndicator")
fun circularProgressIndicator(modifier: Modifier, color: Color, strokeWidth: Dp) =
    CircularProgressIndicator(modifier, color, strokeWidth)

@Composable
@JvmName("Text")
fun text(text: String, style: TextStyle) = Text(text, style = style)

@Composable
@JvmName("Icon")
fun icon(imageVector: ImageVector, contentDescription: String?) = Icon(imageVector, contentDescription)

fun textStyle(fontSize: Int, fontWeight: FontWeight, lineHeight: Int) =
    TextStyle(fontSize = fontSize.sp, fontWeight = fontWeight, lineHeight = lineHeight.sp)

fun textStyle(fontSize: Float, fontWeight: FontWeight, lineHeight: Float) =
    TextStyle(fontSize = fontSize.sp, fontWeight = fontWeight, lineHeight = lineHeight.sp)

@Composable
@JvmName("Scaffold")
fun scaffold(topBar: @Composable () -> Unit, content: @Composable (PaddingValues) -> Unit) = Scaffold(topBar = topBar, content = content)

/* Boxed DpSize helpers for the crop screen's size callbacks (sizes in, sizes out, as Objects). */

fun toDpSize(density: Density, size: Any): Any = with(density) { (size as IntSize).toSize().toDpSize() }

fun intrinsicDpSize(density: Density, painter: Painter): Any = with(density) { painter.intrinsicSize.toDpSize() }

fun isZero(size: Any?) = size == DpSize.Zero

fun widthPx(density: Density, size: Any?) = with(density) { (size as DpSize).width.toPx() }

fun heightPx(density: Density, size: Any?) = with(density) { (size as DpSize).height.toPx() }

fun times(size: Any?, factor: Float): Any = (size as DpSize) * factor

fun dpOffset(packed: Long): Any = DpOffset(Float.fromBits((packed ushr 32).toInt()).dp, Float.fromBits(packed.toInt()).dp)

@Composable
@JvmName("TextEllipsized")
fun textEllipsized(text: String, softWrap: Boolean, maxLines: Int) = Text(text, overflow = TextOverflow.Ellipsis, softWrap = softWrap, maxLines = maxLines)
