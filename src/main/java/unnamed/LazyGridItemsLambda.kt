/*
 * Supplies the content of each lazy grid cell as a four-argument function that the grid calls with
 * its item scope, the cell index, the composer and the change flags. invoke passes these arguments
 * straight to the stored composable content, which chooses a layout from kind. Kinds 0 and 1 wrap
 * the item in ItemContainer with list-style or tile-style content. Any other kind treats owner as
 * a snapshot list of picked pages, draws a PDF or image tile, and overlays either an empty check
 * box or an accent frame whose badge shows the item's place in that list. Each entry of items must
 * be a SerializableBase, and owner must have the type the kind expects, or the casts throw.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda

/**
 * items is indexed by the grid's cell index. What owner must be depends on kind: an ItemOwner for
 * 0 and 1, and a SnapshotStateList of SerializableBase otherwise. selection is only passed on to
 * the item content or used to look up previews.
 */
class LazyGridItemsLambda(
    @JvmField val items: Array<Any?>,
    @JvmField val owner: Any,
    @JvmField val callback: ImageViewModel,
    @JvmField val selection: State<*>,
    @JvmField val kind: Int
) : Lambda<Unit>(4),
    Function4<LazyGridItemScope, Int, Composer?, Int, Unit> {

    /**
     * kind is a val, so each instance always draws the same branch. An index outside items throws
     * ArrayIndexOutOfBoundsException before anything is drawn.
     */
    private val content: @Composable LazyGridItemScope.(Int) -> Unit = { index ->
        when (kind) {
            0 -> {
                val item = items[index] as SerializableBase
                val itemOwner = owner as ItemOwner
                // enabled is always passed as false here, in both kind 0 and kind 1.
                ItemContainer(
                    itemHolder = itemOwner,
                    item = item,
                    enabled = false,
                    composableContent = { ItemContent(item, callback, itemOwner, selection) }
                )
            }

            // Same wrapping as kind 0; only the inner content differs, using ItemTileContent
            // instead of ItemContent.
            1 -> {
                val item = items[index] as SerializableBase
                val itemOwner = owner as ItemOwner
                ItemContainer(
                    itemHolder = itemOwner,
                    item = item,
                    enabled = false,
                    composableContent = { ItemTileContent(item, callback, itemOwner, selection) }
                )
            }

            else -> {
                val item = items[index] as SerializableBase
                // The cast is unchecked, so a list holding other element types fails only later,
                // when an element is used.
                @Suppress("UNCHECKED_CAST")
                val list = owner as SnapshotStateList<SerializableBase>
                // indexOf reads snapshot state during composition, so any change to the list
                // recomposes the cell. It returns -1 when the item is absent. For example, an item
                // third in the list gives 2, and the badge shows 3.
                val selected = list.indexOf(item)
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    when (item) {
                        is PdfPageItem -> PDFTile(
                            clickAction = remember<() -> Unit>(list, item) {
                                {
                                    list.remove(item)
                                }
                            },
                            callback = callback,
                            page = item,
                            preview = i5.v0(PdfExportStateHolder.uiState(selection).previews, item)
                        )

                        is ImagePageItem -> imageTile(
                            kind = TileKind.Image,
                            item = item.image,
                            preview = i5.v0(PdfExportStateHolder.uiState(selection).previews, item),
                        )

                        else -> {}
                    }
                    // Not in the list yet: empty check box in the corner
                    if (selected < 0) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(end = 5.dp, top = 5.dp)
                        ) {
                            // A 14 dp square with a translucent dark fill and a white rounded
                            // outline.
                            Box(
                                modifier = Modifier
                                    .size(14.dp)
                                    .background(
                                        Color(color = 0x33000000),
                                        RoundedCornerShape(4.dp)
                                    )
                                    .border(
                                        width = 1.dp,
                                        color = Color.White,
                                        RoundedCornerShape(4.dp)
                                    ),
                            )
                        }
                    }
                    // In the list: frame and badge with the 1-based position
                    if (selected >= 0)
                        // matchParentSize makes the 2 dp accent frame cover the whole tile,
                        // whatever height the tile chose.
                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .border(
                                    width = 2.dp,
                                    color = appColors().accent,
                                    shape = RoundedCornerShape(5.dp)
                                )
                        ) {
                            // Only the top-end and bottom-start corners are rounded. This lets the
                            // badge sit flush inside the frame's top-right corner, with its own 5
                            // dp corner matching the frame's.
                            Box(
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .width(24.dp)
                                    .height(24.dp)
                                    .background(
                                        appColors().accent,
                                        shape = RoundedCornerShape(
                                            topStart = 0.dp,
                                            topEnd = 5.dp,
                                            bottomEnd = 0.dp,
                                            bottomStart = 5.dp
                                        )
                                    )
                            ) {
                                Text(
                                    text = (selected + 1).toString(),
                                    modifier = Modifier
                                        .align(Alignment.Center),
                                    style = TextStyle(
                                        color = appColors().onAccent,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Bold,
                                        lineHeight = 12.sp,
                                    )
                                )
                            }
                        }
                }
            }
        }
    }

    /**
     * Each call hands the scope, index, composer and flags to content unchanged, so the same rules
     * on index and casts apply to every call.
     */
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
        composer: Composer?,
        changed: Int
    ) {
        // A composable lambda compiles to a function that takes the composer and change flags last
        @Suppress("UNCHECKED_CAST")
        (content as Function4<LazyGridItemScope, Int, Composer?, Int, Unit>)
            .invoke(scope, index, composer, changed)
    }
}
