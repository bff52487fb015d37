package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavNode

/**
 * A screen of the graph, called with the route's decoded arguments and its back stack entry.
 */
interface FiveArgFunction {
    @Composable
    fun invoke(scope: AnimatedContentScope, args: Map<String, Any?>, entry: NavBackStackEntry)
}

private fun content(screen: RoutingLambdas): @Composable AnimatedContentScope.(Map<String, Any?>, NavBackStackEntry) -> Unit =
    { args, entry -> screen.invoke(this, args, entry) }

val cameraPickerContent = content(RoutingLambdas.CameraPickerScreen)
val galleryPickerContent = content(RoutingLambdas.GalleryPickerScreen)
val imageToPdfProcessorContent = content(RoutingLambdas.ImageToPdfProcessorScreen)
val imageToPdfPreviewContent = content(RoutingLambdas.ImageToPdfPreviewScreen)
val imageToPdfCutContent = content(RoutingLambdas.ImageToPdfCutScreen)
val imageToPdfSortContent = content(RoutingLambdas.PdfSortScreen)
val pdfViewerContent = content(RoutingLambdas.PdfViewerScreen)
val pdfProcessorContent = content(RoutingLambdas.PdfProcessorScreen)
val pdfPagesContent = content(RoutingLambdas.PdfExportScreen)
val testContent = content(RoutingLambdas.TestScreen)
val imageToPdfEditorContent = content(RoutingLambdas.ImageToPdfEditorScreen)
val pdfPreviewContent = content(RoutingLambdas.PdfPreviewScreen)
val topUp1Content = content(RoutingLambdas.TopUp1Screen)
val topUp2Content = content(RoutingLambdas.TopUp2Screen)
val webContent = content(RoutingLambdas.WebScreen)
val unknownRouteContent = content(RoutingLambdas.UnknownScreen)

/**
 * Routes the graph registers that have no screen of their own: they show the unknown-route page.
 */
val pdfSetPasswordContent = unknownRouteContent
val pdfRemovePasswordContent = unknownRouteContent
val settingsContent = unknownRouteContent
val scannerContent = unknownRouteContent
val aboutContent = unknownRouteContent

fun NavNode.Companion.pdfSetPassword() = NavNode("/pdf_set_password", "设置密码")

fun NavNode.Companion.pdfRemovePassword() = NavNode("/pdf_remove_password", "移除密码")

fun NavNode.Companion.scanner() = NavNode("/scanner", "扫描")

fun NavNode.Companion.about() = NavNode("/about", "关于")


/**
 * Items of RouteLambda's other kinds (0 to 2 and 15), whose screens are not in this tree.
 */
interface ScreenEvent

interface PickerItem

class PickerItemAction(val item: PickerItem?, val mode: Int)

interface ImageEntry
