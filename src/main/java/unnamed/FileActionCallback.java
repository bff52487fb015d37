/*
 * A no-argument click callback with two behaviors picked by kind, which is set by the constructor
 * used. Kind 0 checks a new file name typed into a text state, then either hands the renamed File
 * to a callback or shows a toast. Kind 1 launches a main-thread coroutine for PDF items only.
 * perform casts the three Object fields back to the types the matching constructor stored, so they
 * must not be mixed across kinds.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import java.io.File;
import java.util.Locale;

public final class FileActionCallback extends Lambda<Unit> implements Function0<Unit> {
    // 0: rename a file, 1: act on a PDF file
    public final int kind;
    public final Object origin;
    public final Object target;
    public final Object extra;
    /**
     * Holds the typed name for kind 0 and is passed on to the coroutine for kind 1.
     */
    public final MutableState textFieldValue;

    /**
     * Builds kind 1: origin is the file item, target is the scope that launches the coroutine, and
     * extra is the sheet state.
     */
    public FileActionCallback(FileItem fileItem, CoroutineScope coroutineScope, MutableState mutableString, SheetState sheetController) {
        super(0);
        this.kind = 1;
        this.origin = fileItem;
        this.target = coroutineScope;
        this.textFieldValue = mutableString;
        this.extra = sheetController;
    }

    /**
     * Builds kind 0: origin is the context for toasts, target is the file to rename, and extra is
     * the callback that receives the new File.
     */
    public FileActionCallback(Context context, File file, Function1 onRename, MutableState mutableString) {
        super(0);
        this.kind = 0;
        this.origin = context;
        this.target = file;
        this.extra = onRename;
        this.textFieldValue = mutableString;
    }

    @Override // unnamed.ClickAction
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }

    public final void perform() {
        MutableState textFieldValue = this.textFieldValue;
        switch (this.kind) {
            case 0: {
                Context context;
                String message;
                // An empty name is rejected with a toast before any File is built.
                if (((String) textFieldValue.getValue()).length() == 0) {
                    context = (Context) this.origin;
                    message = "\u6587\u4ef6\u540d\u4e0d\u80fd\u4e3a\u7a7a";
                } else {
                    String value = (String) textFieldValue.getValue();
                    File file = (File) this.target;
                    if (Intrinsics.areEqual(value, FileUtilsKt.getNameWithoutExtension(file))) {
                        context = (Context) this.origin;
                        message = "\u672a\u4fee\u6539\u6587\u4ef6\u540d";
                    } else {
                        // The new name keeps the original extension and parent directory, so a
                        // file report.pdf with the text draft becomes draft.pdf in the same
                        // folder.
                        File renamed = new File(file.getParentFile(), (String) textFieldValue.getValue() + "." + FileUtilsKt.getExtension(file));
                        // Only a name that is not yet taken reaches the callback, and the method
                        // then returns without a toast; a taken name falls through to one.
                        if (!renamed.exists()) {
                            ((Function1) this.extra).invoke(renamed);
                            return;
                        }
                        context = (Context) this.origin;
                        message = "\u6587\u4ef6\u5df2\u5b58\u5728";
                    }
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                FileItem fileItem = (FileItem) this.origin;
                // Locale.ROOT keeps the upper-casing independent of the device locale before the
                // extension is compared with the PDF label.
                String upperCase = FileUtilsKt.getExtension(fileItem.file).toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                if (Intrinsics.areEqual(upperCase, FileTypeLabels.label(FileType.PDF))) {
                    CoroutineScope scope = (CoroutineScope) this.target;
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new StateUpdateContinuation(textFieldValue, fileItem, (SheetState) this.extra, null));
                }
                return;
            }
        }
    }
}
