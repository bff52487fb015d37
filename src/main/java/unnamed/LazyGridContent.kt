/*
 * Lays out the image grid in order: a full-width top spacer, one cell per image in the image
 * state, an add-image cell, then a full-width bottom spacer.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController

fun LazyGridScope.LazyGridContent(
    selection: SelectionState,
    imageState: State<ImageState>,
    nav: NavController,
    dispath: EventDispatcher,
    showDialog: MutableState<Boolean>
) {
    // Spanning three columns gives the spacer a row of its own.
    item(span = {
        GridItemSpan(3)
    }, content = {
        GridSpacer()
    })
    // Keys must be unique, so each key includes the image's position in the list.
    itemsIndexed(readState(imageState).images, key = { index, image -> "$index-${image.hashCode()}" },
        itemContent = { _, image -> ImageGridItem(image, selection, nav, imageState, dispath, showDialog) })
    // The add-image cell is shown only while selected() returns null, so it is left out as long as
    // something is selected.
    if (selection.selected() == null) {
        item {
            AddImageItem(nav, dispath)
        }
    }
    item(span = { GridItemSpan(3) }) {
        GridSpacer()
    }
}
