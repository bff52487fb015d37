/*
 * Shows a horizontal, selectable row of product tiles and widens the gap between them when the row
 * is measured. The gap lives in remembered state that onSizeChanged writes and spacedBy reads, so
 * a new size recomposes the row with the new spacing. Tapping a tile stores its product in the
 * caller's selection state.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.weltaza.blitz.services.repo.model.Product as PremiumMallItem
import unnamed.ProductTile as TopUpItem

@Composable
fun LazyItemScope.TopUpItemsRow(
    itemsState: State<List<PremiumMallItem>>,
    selectionState: MutableState<PremiumMallItem?>
) {
    val itemSpacing = remember { mutableStateOf(15.dp) }
    val density = LocalDensity.current
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp)
            .onSizeChanged { size ->
                // Widen the spacing until the items fit the row height
                val maxColumnCount = 10
                var columnsCount = 1
                for (columns in maxColumnCount downTo 2) {
                    columnsCount = columns
                    if (columns == maxColumnCount) {
                        itemSpacing.value = 15.dp
                    } else {
                        // The gap is 15 dp plus 5 dp for each column below ten: 9 columns give 20
                        // dp and 2 columns give 55 dp.
                        itemSpacing.value = 15.dp + 5.dp * (maxColumnCount - columns)
                    }
                    val totalWidth = (size.width - with(density) { itemSpacing.value.roundToPx() } * (columns - 1)) / columns
                    // height / 120 is integer pixel division. A 330 px row gives 2, so the limit
                    // is 156 px per item. With a 1080 px width and a 41 px gap, ten columns give
                    // (1080 - 369) / 10 = 71, which stops the loop at once.
                    if (totalWidth <= 78 * (size.height / 120)) break
                }
                if (columnsCount == maxColumnCount) {
                    itemSpacing.value = 15.dp
                } else {
                    itemSpacing.value = 15.dp + 5.dp * (maxColumnCount - columnsCount)
                }
            },
        horizontalArrangement = Arrangement.spacedBy(itemSpacing.value, Alignment.Start),

    ) {
        // A tile is active when its product equals the selected one by ==, so equality on the
        // product type decides which tile is highlighted.
        items(itemsState.value) { item ->
            TopUpItem(
                item = item,
                isActive = selectionState.value == item,
                onClick = { selectionState.value = item }
            )
        }
    }
}
