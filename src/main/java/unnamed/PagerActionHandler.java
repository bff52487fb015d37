/*
 * Handles an editor action for the image on the pager's current page. A rotate action replaces
 * that image in the holder's state flow with a copy turned by -90 degrees, retrying until its
 * compare-and-set wins. A crop action navigates to the cut screen with the image and a callback
 * bound to the holder and page. Any other value does nothing.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.State;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavController;
import androidx.navigation.compose.NavNode;
import androidx.navigation.compose.NavNodeKt;

import java.util.ArrayList;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PagerActionHandler extends Lambda implements Function0 {
    public final /* synthetic */ ImageHolder $imageHolder;
    public final /* synthetic */ State $imagesState;
    public final /* synthetic */ PagerState $pagerState;
    public final /* synthetic */ NavController $this_navigateToCutImage;
    public final /* synthetic */ LabeledValue $value;

    public PagerActionHandler(LabeledValue clickable, PagerState pagerState, ImageHolder imageHolder, NavController navController, State state) {
        super(0);
        this.$value = clickable;
        this.$pagerState = pagerState;
        this.$imageHolder = imageHolder;
        this.$this_navigateToCutImage = navController;
        this.$imagesState = state;
    }

    @Override
    public final Object invoke() {
        boolean updated;
        // Actions are compared with equals, so any value equal to the ROTATE or CROP constant
        // takes that branch.
        if (Intrinsics.areEqual(this.$value, RotateAction.ROTATE)) {
            int currentPage = this.$pagerState.getCurrentPage();
            do {
                MutableStateFlow mutableStateFlow = this.$imageHolder.state;
                Object value = mutableStateFlow.getValue();
                // Each attempt builds a fresh list from the latest state, so a retry never reuses
                // images from a stale snapshot.
                ArrayList list = new ArrayList(ArraysKt.asList(((ImageToPDFEditorModelState) value).getImages()));
                // The page index must lie within the image array, or remove throws
                // IndexOutOfBoundsException.
                ImageItem removeAt = (ImageItem) list.remove(currentPage);
                // Java's % keeps the sign: rotation 0 becomes -90, -90 becomes -180, and -270
                // wraps to zero.
                list.add(currentPage, new ImageItem(removeAt.file, (removeAt.rotation - 90.0f) % 360));
                Object[] array = list.toArray(new ImageItem[0]);
                Intrinsics.checkNotNullParameter(array, "images");
                // compareAndSet fails if another writer changed the state after it was read, and
                // the loop then starts again from the new value.
                updated = mutableStateFlow.compareAndSet(value, new ImageToPDFEditorModelState((ImageItem[]) array));
            } while (!updated);
        } else if (Intrinsics.areEqual(this.$value, CropAction.CROP)) {
            int currentPage2 = this.$pagerState.getCurrentPage();
            ImageHolder imageHolder = this.$imageHolder;
            LabeledValue[] labeledValueArr = RouteHolder.ROUTES;
            // The image is read from the UI state, not the holder's flow, and currentPage2 must be
            // a valid index into that array.
            ImageItem imageItem = ((ImageToPDFEditorUIState) this.$imagesState.getValue()).getImages()[currentPage2];
            CutNavigationLambda cutNavigationLambda = new CutNavigationLambda(imageHolder, currentPage2, 0);
            NavController navController = this.$this_navigateToCutImage;
            Intrinsics.checkNotNullParameter(navController, "<this>");
            Intrinsics.checkNotNullParameter(imageItem, "image");
            Intrinsics.checkNotNullParameter(NavNode.Companion, "<this>");
            // The image is passed as the "image" navigation argument configured by
            // ImageArgumentConfig.
            NavNodeKt.navigateNavNode(navController, new NavNode("/image_to_pdf_cut", "图片转PDF - 裁剪图片", CollectionsKt.listOf(NamedNavArgumentKt.navArgument("image", ImageArgumentConfig.INSTANCE))), MapsKt.mapOf(new Pair("image", imageItem)), null, null, true, cutNavigationLambda);
        }
        return Unit.INSTANCE;
    }
}
