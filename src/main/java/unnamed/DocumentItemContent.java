/*
 * Renders one row of a lazy document list. From the item scope, row index, composer and change
 * flags, it reads the file at that index from the documents state and draws a FileExplorerTile
 * with a click action and a file-action callback. The coroutine scope, selected-entry state and
 * sheet state are stored in the generic payload, stateHolder and callback fields. invoke casts
 * them back to those types, so the constructor's assignments and those casts must stay in step.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavController;

public final class DocumentItemContent extends Lambda implements Function4 {
    // 0: document list row (the grid item, kind 1, is ImageGridItemContent)
    public final int kind;
    public final Object callback;
    public final NavController navController;
    public final State documentsState;
    public final Object payload;
    public final Object stateHolder;
    public final MutableState selectionState;

    /**
     * Kind is always set to 0 here, so invoke only ever takes its default branch.
     */
    public DocumentItemContent(final State documentsState, final MutableState selectionState, final NavController navController, final CoroutineScope coroutineScope, final MutableState selectedEntry, final SheetState sheetState) {
        super(4);
        this.kind = 0;
        this.documentsState = documentsState;
        this.selectionState = selectionState;
        this.navController = navController;
        this.payload = coroutineScope;
        this.stateHolder = selectedEntry;
        this.callback = sheetState;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
        final Unit unit = Unit.INSTANCE;
        final Object callback = this.callback;
        final Object stateHolder = this.stateHolder;
        final Object payload = this.payload;
        // In the index bits (mask 0x70), 32 records that the index changed and 16 that it did not.
        final int changedIndexFlag = 32;
        switch (this.kind) {
            default: {
                final LazyItemScope $this$items = (LazyItemScope)o;
                final int intValue = ((Number)o2).intValue();
                final Composer composer = (Composer)o3;
                int changed = ((Number)o4).intValue();
                Intrinsics.checkNotNullParameter($this$items, "$this$items");
                // Compose change flags for the index parameter
                if ((changed & 0x70) == 0) {
                    // Only when the caller left the index bits undetermined (zero) is the composer
                    // asked whether the index changed.
                    changed |= !composer.changed(intValue) ? 16 : changedIndexFlag;
                }
                // Example: index bits 16 (unchanged) plus 128 in the other masked bits give 144;
                // if the composer is also skipping, the row is not redrawn at all.
                if ((changed & 0x2d1) == 144 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The trace start and end calls are both guarded by the same check, so they
                    // stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1792241412, changed, -1,
                                "com.weltaza.blitz.ui.pages.documents.DocumentsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DocumentsScreen.kt:187)");
                    }
                    // The state value is read on each invocation, so the row follows the latest
                    // list. An index outside files throws ArrayIndexOutOfBoundsException.
                    final FileItem entry = ((DocumentsState)this.documentsState.getValue()).files[intValue];
                    FileComposablesKt.FileExplorerTile(new DocumentClickAction(entry, this.selectionState, this.navController),
                            new FileActionCallback(entry, (CoroutineScope)payload, (MutableState)stateHolder, (SheetState)callback),
                            entry.file, composer, 512);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
        }
    }
}
