/*
 * Action that opens the image-to-PDF options page. It reads the chosen file from one state,
 * collects the file of each current image item from another, and navigates with those two values
 * and a new PageLayout as arguments.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavController;
import androidx.navigation.compose.NavNode;
import androidx.navigation.compose.NavNodeKt;

import java.io.File;
import java.util.ArrayList;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenEditorAction extends Lambda implements Function0 {
    public final NavController navController;
    public final MutableState fileState;
    public final State itemsState;

    public OpenEditorAction(NavController navController, MutableState fileState, State itemsState) {
        super(0);
        this.navController = navController;
        this.fileState = fileState;
        this.itemsState = itemsState;
    }

    @Override
    public final Object invoke() {
        File file = (File) this.fileState.getValue();
        ImageItem[] imageItemArr = ImageToPdfScreenKt.readState(this.itemsState).getImages();
        // Sized to the image count, and the files keep their order; an empty image list gives an
        // empty array.
        ArrayList arrayList = new ArrayList(imageItemArr.length);
        for (ImageItem imageItem : imageItemArr) {
            arrayList.add(imageItem.file);
        }
        File[] fileArr = (File[]) arrayList.toArray(new File[0]);
        // A new PageLayout is created on each call, so no layout chosen earlier is passed on.
        PageLayout pageLayout = new PageLayout();
        NavController navController = this.navController;
        Intrinsics.checkNotNullParameter(navController, "<this>");
        // Throws if the file state holds null when the action runs.
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(fileArr, "images");
        NavNodeKt.navigateNavNode(navController, ImageToPdfOptionsNav.createNode(NavNode.Companion), MapsKt.mapOf(new Pair[]{new Pair("file", file), new Pair("images", fileArr), new Pair("options", pageLayout)}), null, null, true, null);
        return Unit.INSTANCE;
    }
}
