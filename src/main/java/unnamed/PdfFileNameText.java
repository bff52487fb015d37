/*
 * Compose content lambda that shows the file's name without its extension, such as invoice for
 * invoice.pdf, as ellipsized text, and skips the work when Compose reports no change.
 */
package unnamed;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PdfFileNameText extends Lambda implements Function2 {

    public final File file;

    public PdfFileNameText(File file) {
        super(2);
        this.file = file;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // The mask 11 keeps this call's change bits. A result of 2 means no input changed, and
        // when skipping is allowed the group emitted before is kept.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end are both gated on tracing being active, so they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-212430834, changed, -1, "com.weltaza.blitz.ui.pages.processor.PDFPreviewScreen.<anonymous>.<anonymous> (PDFPreviewScreen.kt:63)");
            }
            String fileNameWithoutExtension = FileUtilsKt.fileNameWithoutExtension(this.file);
            ComposeInterop.TextEllipsized(fileNameWithoutExtension, false, 1, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
