package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The theme's palette under the name some screens call it by. */
@Composable
@ReadOnlyComposable
fun appColors(): JekyllPalette = JekyllPalette.current
