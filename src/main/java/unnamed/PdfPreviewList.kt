/*
 * Returns a composable content lambda rather than drawing anything itself. The lambda takes
 * padding values, as a scaffold supplies, and lays out PDF pages in a vertical lazy column driven
 * by listState. Each page gets one item, which pageRenderer draws from the item scope and the page
 * index. A bottom spacer item always ends the list.
 */
package unnamed

import unnamed.PdfPreviewPageItem as PageRenderer
import unnamed.SerializableBase

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

@Composable
fun PdfPreviewList(
    listState: LazyListState,
    pages: Array<SerializableBase>,
    pageRenderer: PageRenderer
): @Composable (PaddingValues) -> Unit {
    return { contentPadding ->
        val modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding)
        // The caller's padding goes on the modifier, outside the list. This 15dp horizontal
        // padding applies inside the scrolling content.
        val contentPaddingValues = PaddingValues(horizontal = 15.dp)
        // Puts a 10dp gap between items and packs them from the top.
        val verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.Top)
        val reverseLayout = false
        LazyColumn(
            modifier = modifier,
            state = listState,
            contentPadding = contentPaddingValues,
            reverseLayout = reverseLayout,
            verticalArrangement = verticalArrangement
        ) {
            val pageList = pages.toList()
            // Only the index reaches pageRenderer; the page element itself is not used here.
            itemsIndexed(pageList) { index, page ->
                pageRenderer(this, index)
            }
            @Suppress("UNCHECKED_CAST")
            item(content = PdfPreviewBottomSpacer.INSTANCE as @Composable LazyItemScope.() -> Unit)
        }
    }
}
