package unnamed;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavController;
import androidx.navigation.compose.NavNode;
import androidx.navigation.compose.NavNodeKt;

import java.io.File;

public abstract class PdfNavigation {
    public static void navigateToPdfViewer(NavController navController, File file, int mask) {
        // Only bit 8 of mask is read; it becomes the flag passed to navigateNavNode.
        boolean flag = (mask & 8) != 0;
        Intrinsics.checkNotNullParameter(navController, "<this>");
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(NavNode.Companion, "<this>");
        // The File is passed under the name "file", the same argument the route declares.
        NavNodeKt.navigateNavNode(navController, new NavNode("/pdf_viewer", "PDF预览", CollectionsKt.listOf(NamedNavArgumentKt.navArgument("file", FileArgumentBuilder.INSTANCE))), MapsKt.mapOf(new Pair("file", file)), null, null, flag, null);
    }
}
