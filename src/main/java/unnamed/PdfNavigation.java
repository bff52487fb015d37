package unnamed;

import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavController;
import androidx.navigation.compose.NavNode;
import androidx.navigation.compose.NavNodeKt;

import java.io.File;

public abstract class PdfNavigation {
    public static void navigateToPdfViewer(NavController navController, File file, int mask) {
        // Only bit 8 of mask is read; it becomes the flag passed to navigateNavNode.
        boolean flag = (mask & 8) != 0;
        qq2.q(navController, "<this>");
        qq2.q(file, "file");
        qq2.q(NavNode.Companion, "<this>");
        // The File is passed under the name "file", the same argument the route declares.
        NavNodeKt.navigateNavNode(navController, new NavNode("/pdf_viewer", "PDF预览", uo2.Q(NamedNavArgumentKt.navArgument("file", FileArgumentBuilder.INSTANCE))), qq2.H(new to1("file", file)), null, null, flag, null);
    }
}
