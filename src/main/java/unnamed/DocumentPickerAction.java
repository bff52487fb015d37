/*
 * No-argument click callback that opens the file picker matching the selected tool. It keeps the
 * chosen ToolType, one ActivityResult launcher per picker and a NavController. invoke looks up the
 * DOCX, XLSX or PDF MIME type through MimeTypeMap and passes it to the matching launcher. For one
 * tool it navigates to a screen instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.webkit.MimeTypeMap;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.navigation.NavController;

public final class DocumentPickerAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Chosen tool. invoke reads only its ordinal.
     */
    public final ToolType state;

    public final ManagedActivityResultLauncher docxLauncher;

    public final ManagedActivityResultLauncher xlsxLauncher;

    public final NavController navController;

    public final ManagedActivityResultLauncher pdfLauncher;

    /**
     * Ordinals 3 to 7 each launch through their own PDF launcher, even though all of them pass the
     * same PDF MIME type.
     */
    public final ManagedActivityResultLauncher pdfLauncher2;

    public final ManagedActivityResultLauncher pdfLauncher3;

    public final ManagedActivityResultLauncher pdfLauncher4;

    public final ManagedActivityResultLauncher pdfLauncher5;

    public DocumentPickerAction(ToolType toolOption, ManagedActivityResultLauncher managedActivityResultLauncher, ManagedActivityResultLauncher managedActivityResultLauncher2, NavController navController, ManagedActivityResultLauncher managedActivityResultLauncher3, ManagedActivityResultLauncher managedActivityResultLauncher4, ManagedActivityResultLauncher managedActivityResultLauncher5, ManagedActivityResultLauncher managedActivityResultLauncher6, ManagedActivityResultLauncher managedActivityResultLauncher7) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.state = toolOption;
        this.docxLauncher = managedActivityResultLauncher;
        this.xlsxLauncher = managedActivityResultLauncher2;
        this.navController = navController;
        this.pdfLauncher = managedActivityResultLauncher3;
        this.pdfLauncher2 = managedActivityResultLauncher4;
        this.pdfLauncher3 = managedActivityResultLauncher5;
        this.pdfLauncher4 = managedActivityResultLauncher6;
        this.pdfLauncher5 = managedActivityResultLauncher7;
    }

    @Override // unnamed.ClickAction
    public final Unit invoke() {
        String mimeTypeFromExtension;
        // Branches on enum position, so reordering ToolType constants silently changes which
        // picker opens; ordinals beyond 7 do nothing.
        int ordinal = this.state.ordinal();
        switch (ordinal) {
            case 0:
                // getMimeTypeFromExtension returns null for an unknown extension, and that null is
                // passed to launch unchanged.
                mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileTypeLabels.extensionOf(FileType.DOCX));
                this.docxLauncher.launch(mimeTypeFromExtension);
                break;
            case 1:
                mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileTypeLabels.extensionOf(FileType.XLSX));
                this.xlsxLauncher.launch(mimeTypeFromExtension);
                break;
            case 2:
                // Ordinal 2 navigates rather than picking a file, and its arguments are passed
                // straight to NavigationActions.navigate.
                NavigationActions.navigate(this.navController, true, null, 30);
                break;
            case 3:
                mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileTypeLabels.extensionOf(FileType.PDF));
                this.pdfLauncher.launch(mimeTypeFromExtension);
                break;
            case 4:
                mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileTypeLabels.extensionOf(FileType.PDF));
                this.pdfLauncher2.launch(mimeTypeFromExtension);
                break;
            case 5:
                mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileTypeLabels.extensionOf(FileType.PDF));
                this.pdfLauncher3.launch(mimeTypeFromExtension);
                break;
            case 6:
                mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileTypeLabels.extensionOf(FileType.PDF));
                this.pdfLauncher4.launch(mimeTypeFromExtension);
                break;
            case 7:
                mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileTypeLabels.extensionOf(FileType.PDF));
                this.pdfLauncher5.launch(mimeTypeFromExtension);
                break;
        }
        // Returns Unit in every case, including ordinals that match no case and so do nothing.
        return Unit.INSTANCE;
    }
}
