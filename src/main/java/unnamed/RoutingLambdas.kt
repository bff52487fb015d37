/*
 * Turns a screen index into the matching composable screen and reads that screen's arguments from
 * the args map by key. Each kind from 0 to 15 has one shared instance in the companion, and invoke
 * selects on that kind alone. Every argument is fetched with an unchecked cast. A missing key or a
 * value of the wrong type therefore throws while composing, except for the nullable stickyTitle.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package unnamed

import unnamed.ImageItem as EditImageItem
import unnamed.ImageToPDFCutScreen as ImageToPdfCutScreen
import unnamed.TestScreen as testScreen
import unnamed.TopUp1Screen as topUp1Screen
import unnamed.TopUp2Screen as topUp2Screen
import android.net.Uri
import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import java.io.File
import kotlin.jvm.internal.Lambda as ArityLambda

/**
 * Declares arity 5 to the Lambda base. The kind passed to the constructor is the only state and
 * picks the screen.
 */
class RoutingLambdas(private val kind: Int) : ArityLambda<Unit>(5), FiveArgFunction {
    /**
     * The constant names here are only labels for the kind numbers. invoke itself reaches the
     * screens through the imports and import aliases.
     */
    companion object {
        val UnknownScreen = RoutingLambdas(0)
        val PdfViewerScreen = RoutingLambdas(1)
        val CameraPickerScreen = RoutingLambdas(2)
        val GalleryPickerScreen = RoutingLambdas(3)
        val ImageToPdfCutScreen = RoutingLambdas(4)
        val ImageToPdfEditorScreen = RoutingLambdas(5)
        val ImageToPdfPreviewScreen = RoutingLambdas(6)
        val ImageToPdfProcessorScreen = RoutingLambdas(7)
        val PdfExportScreen = RoutingLambdas(8)
        val PdfPreviewScreen = RoutingLambdas(9)
        val PdfProcessorScreen = RoutingLambdas(10)
        val PdfSortScreen = RoutingLambdas(11)
        val TestScreen = RoutingLambdas(12)
        val TopUp1Screen = RoutingLambdas(13)
        val TopUp2Screen = RoutingLambdas(14)
        val WebScreen = RoutingLambdas(15)
    }

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        args: Map<String, Any?>,
        entry: NavBackStackEntry
    ) {
        // Any kind outside 0 to 14, including 15, renders WebScreen.
        when (this.kind) {
            0 -> UnknownScreen()
            // A null or absent file entry fails the non-null cast.
            1 -> showPdfViewer(file = args["file"] as File)
            2 -> CameraPickerScreen()
            // The nextToCreatePDF entry is passed on as selectionMode.
            3 -> GalleryPickerScreen(selectionMode = args["nextToCreatePDF"] as Boolean)
            4 -> ImageToPdfCutScreen(image = args["image"] as EditImageItem)
            5 -> {
                // The images value must be a real File array, because array casts check the
                // array's runtime class. An Object array holding Files fails.
                PdfEditorScreen(
                    images = args["images"] as Array<File>,
                    initialIndex = args["initialIndex"] as Int,
                )
            }
            6 -> {
                // Needs all three of file, images and options. The options value must be a
                // PageLayout.
                ImageToPdfPreviewScreen(
                    initialPdf = args["file"] as File,
                    images = args["images"] as Array<File>,
                    options = args["options"] as PageLayout,
                    )
            }
            7 -> imageToPdfProcessorScreen(images = args["images"] as Array<File>)
            8 -> {
                PdfExportScreen(
                    pdfFileName = args["name"] as String,
                    pdfUri = args["uri"] as Uri,
                )
            }
            9 -> {
                // Besides file, this needs pages as an array whose runtime class is
                // SerializableBase array, and extras as a Bundle.
                PdfPreviewScreen(
                    pdfFile = args["file"] as File,
                    imagePages = args["pages"] as Array<SerializableBase>,
                    buttons = args["extras"] as Bundle,
                )
            }
            10 -> PDFProcessorScreen(file = args["file"] as File)
            11 -> {
                PDFSortScreen(
                    name = args["name"] as String,
                    uri = args["uri"] as Uri,
                )
            }
            12 -> testScreen()
            13 -> topUp1Screen()
            14 -> topUp2Screen()
            else -> {
                // Only stickyTitle may be absent or null. visitUrl and showNavCtrl must be
                // present.
                WebScreen(
                    stickyTitle = args["stickyTitle"] as String?,
                    visitUrl = args["visitUrl"] as String,
                    showNavCtrl = args["showNavCtrl"] as Boolean,
                )
            }
        }
    }
}
