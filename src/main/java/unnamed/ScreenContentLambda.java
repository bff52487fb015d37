/*
 * Composable content lambda shared by four processor screens. screenIndex picks which screen's
 * content object is built and rendered inside AppSurface. The generic fields hold differently
 * typed objects for each screen and are cast back in invoke, so the constructor used and the index
 * must match. The two-argument invoke unboxes the composer and flags and delegates to the typed
 * invoke.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.navigation.NavController;

public final class ScreenContentLambda extends KLambda implements Func2 {
    /**
     * 0 selects the editor content, 1 the processor, 2 the export screen, and any other value the
     * sort screen.
     */
    public final int screenIndex;
    /**
     * Holds a PagerState for index 0, an ImageToPdfProcessorState for 1, and a MutableState for 2
     * and above.
     */
    public final Object screenState;
    /**
     * Holds an ImageToPdfEditorState for index 0, a MutableState for 1, and a Uri for 2 and above.
     */
    public final Object inputSource;
    public final NavController navController;
    /**
     * Holds a State for indexes 0 and 1 and for the sort screen, and a SnapshotStateList for index
     * 2.
     */
    public final Object contentState;
    public final UiCoroutineScope scope;
    public final MutableState uiState;
    public final Context appContext;

    /**
     * Used for the export and sort screens, with the caller supplying the index. The index must
     * not be 0 or 1, because those branches would cast the MutableState stored in screenState to
     * PagerState or to the processor state and throw ClassCastException. contentState must be a
     * SnapshotStateList for index 2 and a State for any other value.
     */
    public ScreenContentLambda(UiCoroutineScope scope, MutableState uiState, Context appContext, MutableState screenState,
            NavController navController, Uri inputSource, Object contentState, int screenIndex) {
        super(2);
        this.screenIndex = screenIndex;
        this.scope = scope;
        this.uiState = uiState;
        this.appContext = appContext;
        this.screenState = screenState;
        this.navController = navController;
        this.inputSource = inputSource;
        this.contentState = contentState;
    }

    /**
     * Editor constructor: fixes screenIndex to 0 and stores the pager and editor states where the
     * index 0 branch casts them back.
     */
    public ScreenContentLambda(PagerState pagerState, ImageToPdfEditorState editorState, NavController navController,
            State state, UiCoroutineScope scope, MutableState uiState, Context appContext) {
        super(2);
        this.screenIndex = 0;
        this.screenState = pagerState;
        this.inputSource = editorState;
        this.navController = navController;
        this.contentState = state;
        this.scope = scope;
        this.uiState = uiState;
        this.appContext = appContext;
    }

    /**
     * Processor constructor: fixes screenIndex to 1, storing the processor state in screenState
     * and the extra MutableState in inputSource.
     */
    public ScreenContentLambda(NavController navController, State state, ImageToPdfProcessorState processorState,
            MutableState uiState, UiCoroutineScope scope, Context appContext, MutableState inputState) {
        super(2);
        this.screenIndex = 1;
        this.navController = navController;
        this.contentState = state;
        this.screenState = processorState;
        this.uiState = uiState;
        this.scope = scope;
        this.appContext = appContext;
        this.inputSource = inputState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        KUnit unit = KUnit.INSTANCE;
        // All four branches do the same thing; the per-screen switch happens in the typed invoke.
        switch (screenIndex) {
            case 0:
                invoke((Composer) p1, ((Number) p2).intValue());
                return unit;
            case 1:
                invoke((Composer) p1, ((Number) p2).intValue());
                return unit;
            case 2:
                invoke((Composer) p1, ((Number) p2).intValue());
                return unit;
            default:
                invoke((Composer) p1, ((Number) p2).intValue());
                return unit;
        }
    }

    public final void invoke(Composer composer, int i) {
        switch (screenIndex) {
            case 0:
                // Skips only when the flags masked with 0xb equal 2 (bit 1 set, bits 0 and 3
                // clear) and the composer is skipping. Example: i = 2 may skip, while i = 3 or i =
                // 10 recomposes.
                if ((i & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1968551161, i, -1,
                                "com.weltaza.blitz.ui.pages.processor.ImageToPDFEditorScreen.<anonymous>.<anonymous> (ImageToPDFEditorScreen.kt:134)");
                    }
                    // A new content object is built on each recomposition from the current fields.
                    // composableLambda remembers the wrapper under its fixed key and updates it
                    // with this instance.
                    ImageToPdfEditorContent editorContent = new ImageToPdfEditorContent((PagerState) screenState,
                            (ImageToPdfEditorState) inputSource, navController, (State) contentState, scope, uiState, appContext);
                    // Every surface option is left at null or zero and the same fixed flag values
                    // are passed in each branch, so only the content lambda differs between
                    // screens.
                    AppSurface.render(null, 0L, 0L, null, 0.0F, null,
                            ComposableLambdaKt.composableLambda(composer, -1709424911, true, editorContent), composer, 1572864, 63);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return;
            case 1:
                if ((i & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1692897188, i, -1,
                                "com.weltaza.blitz.ui.pages.processor.ImageToPDFProcessorScreen.<anonymous>.<anonymous> (ImageToPDFProcessorScreen.kt:169)");
                    }
                    // Index 1 swaps the roles: screenState is the processor state and inputSource
                    // is a MutableState.
                    ImageToPdfProcessorContent processorContent = new ImageToPdfProcessorContent(navController,
                            (State) contentState, (ImageToPdfProcessorState) screenState, uiState, scope, appContext,
                            (MutableState) inputSource);
                    AppSurface.render(null, 0L, 0L, null, 0.0F, null,
                            ComposableLambdaKt.composableLambda(composer, 1915976604, true, processorContent), composer, 1572864, 63);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return;
            case 2:
                if ((i & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(728482284, i, -1,
                                "com.weltaza.blitz.ui.pages.processor.PDFExportScreen.<anonymous>.<anonymous> (PDFExportScreen.kt:153)");
                    }
                    // Index 2 casts screenState to MutableState, inputSource to Uri and
                    // contentState to SnapshotStateList.
                    PdfExportContent exportContent = new PdfExportContent(scope, uiState, appContext,
                            (MutableState) screenState, navController, (Uri) inputSource, (SnapshotStateList) contentState);
                    AppSurface.render(null, 0L, 0L, null, 0.0F, null,
                            ComposableLambdaKt.composableLambda(composer, 703882484, true, exportContent), composer, 1572864, 63);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return;
            default:
                if ((i & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(927847256, i, -1,
                                "com.weltaza.blitz.ui.pages.processor.PDFSortScreen.<anonymous>.<anonymous> (PDFSortScreen.kt:166)");
                    }
                    // The sort branch differs from export only in casting contentState to State
                    // and in its content type.
                    PdfSortContent sortContent = new PdfSortContent(scope, uiState, appContext,
                            (MutableState) screenState, navController, (Uri) inputSource, (State) contentState);
                    AppSurface.render(null, 0L, 0L, null, 0.0F, null,
                            ComposableLambdaKt.composableLambda(composer, 1399929440, true, sortContent), composer, 1572864, 63);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return;
        }
    }
}
