/*
 * Describes the image-to-PDF editor destination and navigates to it, passing an image file array
 * and a starting index under the argument names declared on the node.
 */
package unnamed;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavController;
import androidx.navigation.compose.NavNode;
import androidx.navigation.compose.NavNodeKt;

import java.io.File;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class ImageToPdfEditorNav {
    public static final NavNode createImageToPdfEditorNode(NavNode.Companion companion) {
        Intrinsics.checkNotNullParameter(companion, "<this>");
        // The map keys used in navigateToImageToPdfEditor must match these two argument names,
        // images and initialIndex.
        return new NavNode("/image_to_pdf_editor", "图片转PDF - 编辑图片", ArraysKt.asList(new NamedNavArgument[]{NamedNavArgumentKt.navArgument("images", ImagesNavType.INSTANCE), NamedNavArgumentKt.navArgument("initialIndex", InitialIndexNavType.INSTANCE)}));
    }

    // Bits of mask select default values: 0x2 for the index, 0x10 turns the flag on, 0x20 drops the callback.
    public static void navigateToImageToPdfEditor(NavController navController, File[] fileArr, int i, DeleteFilesCallback deleteFilesCallback, int mask) {
        // For example, mask 0x32 gives index 0, the flag set to true and a null callback, whatever
        // i and deleteFilesCallback hold.
        int initialIndex = (mask & 2) != 0 ? 0 : i;
        boolean z = (mask & 16) != 0;
        DeleteFilesCallback callback = (mask & 32) != 0 ? null : deleteFilesCallback;
        Intrinsics.checkNotNullParameter(navController, "<this>");
        Intrinsics.checkNotNullParameter(fileArr, "images");
        // A new node is built on each call; fileArr must not be null, or the check above throws.
        NavNodeKt.navigateNavNode(navController, createImageToPdfEditorNode(NavNode.Companion), MapsKt.mapOf(new Pair[]{new Pair("images", fileArr), new Pair("initialIndex", Integer.valueOf(initialIndex))}), null, null, z, callback);
    }
}
