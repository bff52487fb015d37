package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavController;

/**
 * Renders one item of a lazy grid of images: kind 1 of DocumentItemContent, split out of it, whose
 * documents list row (kind 0) is in the build while the grid's names below are not written yet.
 */
public final class ImageGridItemContent extends Lambda implements Function4 {
    public final int kind;
    public final Object callback;
    public final NavController navController;
    public final State documentsState;
    public final Object payload;
    public final Object stateHolder;
    public final MutableState selectionState;

    /**
     * Grid item form: stateHolder is the item array and payload the sheet state.
     */
    public ImageGridItemContent(final Object[] stateHolder, final ImageSheetState imageSheetState, final NavController navController, final State documentsState, final ImageCallback callback, final MutableState selectionState) {
        super(4);
        this.kind = 1;
        this.stateHolder = stateHolder;
        this.payload = imageSheetState;
        this.navController = navController;
        this.documentsState = documentsState;
        this.callback = callback;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
        final Unit unit = Unit.INSTANCE;
        final Object callback = this.callback;
        final Object stateHolder = this.stateHolder;
        final Object payload = this.payload;
        final int changedIndexFlag = 32;
        switch (this.kind) {
            case 1: {
                final LazyGridItemScope $this$items = (LazyGridItemScope)o;
                final int intValue = ((Number)o2).intValue();
                final Composer composer = (Composer)o3;
                final int changed = ((Number)o4).intValue();
                CheckUtils.checkNotNullParameter($this$items, "$this$items");
                int dirty;
                // Unlike the list row, the grid tracks whether the item scope changed as well as
                // the index.
                if ((changed & 0xe) == 0) {
                    dirty = (composer.changed($this$items) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x70) == 0) {
                    dirty |= !composer.changed(intValue) ? 16 : changedIndexFlag;
                }
                if ((dirty & 0x2db) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(407562193, dirty, -1,
                                "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:520)");
                    }
                    // The index must be within the item array, or this throws
                    // ArrayIndexOutOfBoundsException.
                    final ImageEntry item = (ImageEntry)((Object[])stateHolder)[intValue];
                    final ImageSheetState imageSheetState = (ImageSheetState)payload;
                    CheckUtils.itemContainer(imageSheetState, item, null, null, false, null,
                            ComposableLambdaKt.composableLambda(composer, -879651632, true,
                            new ImageItemContent(item, imageSheetState, this.navController, this.documentsState, (ImageCallback)callback, this.selectionState)),
                            composer, 1597504, 44);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
        }
        return unit;
    }
}
