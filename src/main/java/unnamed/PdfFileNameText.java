package unnamed;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import java.io.File;

/**
 * Composable body that shows the file name without its extension.
 */
public final class PdfFileNameText extends ArityLambda implements lk0 {

    public final File file;

    public PdfFileNameText(File file) {
        super(2);
        this.file = file;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Bits 0b1011 equal to 2 mean no argument changed and recomposition is not forced, so the
        // body can be skipped.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end must pair, so both are guarded by the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-212430834, changed, -1, "com.weltaza.blitz.ui.pages.processor.PDFPreviewScreen.<anonymous>.<anonymous> (PDFPreviewScreen.kt:63)");
            }
            String fileNameWithoutExtension = FileUtilsKt.fileNameWithoutExtension(this.file);
            int value = TextOverflow.Companion.getEllipsis_gIe3tQ8();
            // One line with softWrap off, ellipsized when the name is too long.
            TextKt.Text__4IGK_g_2(fileNameWithoutExtension, null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    value, false, 1, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return th2.a;
    }
}
