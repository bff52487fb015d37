/*
 * A click handler that opens the image-to-PDF editor on all current images, starting at the
 * clicked one. invoke reads the UI state and collects each image's file in order. It then finds
 * the clicked item's position and passes the files and that position to the editor navigation,
 * along with a delete callback bound to the view model and a file state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavController;

import java.io.File;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExportFilesAction extends Lambda implements Function0 {
    public final NavController $navController;
    public final ImageToPdfViewModel $this_run;
    public final ImageItem $this_toExportFilesAction;
    public final State<ImageToPdfUiState> $uiState;
    public final MutableState<File> $updatePdfAfterDelete$delegate;

    public ExportFilesAction(NavController navController, ImageItem imageItem, State<ImageToPdfUiState> state, ImageToPdfViewModel viewModel, MutableState<File> mutableState) {
        super(0);
        this.$navController = navController;
        this.$this_toExportFilesAction = imageItem;
        this.$uiState = state;
        this.$this_run = viewModel;
        this.$updatePdfAfterDelete$delegate = mutableState;
    }

    @Override // unnamed.ClickAction
    public final Object invoke() {
        State<ImageToPdfUiState> state = this.$uiState;
        ImageItem[] images = ImageToPdfScreenKt.readState(state).getImages();
        ArrayList<File> files = new ArrayList<>(images.length);
        for (ImageItem image : images) {
            files.add(image.file);
        }
        File[] fileArr = files.toArray(new File[0]);
        // This is the clicked item's position among the state's images, matched by equals;
        // Kotlin's indexOf gives -1 when the item is absent, and that value is passed on
        // unchanged.
        int index = ArraysKt.indexOf(state.getValue().getImages(), this.$this_toExportFilesAction);
        ImageToPdfEditorNav.navigateToImageToPdfEditor(this.$navController, fileArr, index, new DeleteFilesCallback(this.$this_run, this.$updatePdfAfterDelete$delegate, 1), 28);
        return Unit.INSTANCE;
    }
}
