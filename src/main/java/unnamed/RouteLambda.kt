/*
 * Function class whose arity field picks what invoke does, so each shared instance in the
 * companion is a fixed one-argument lambda. Depending on arity, invoke casts and returns its
 * argument or Unit, builds picker actions, or unwraps a ContextWrapper. Other arities copy a list
 * into snapshot state, make JSON decoding lenient, register the navigation destinations, test a
 * menu item's password action or compute a lazy-grid span. Arity values without a case return
 * null.
 */
package unnamed

import unnamed.DocumentAction as PdfOperation
import unnamed.DocumentMenuItem as PdfOperationItem
import unnamed.FileArgumentBuilder as pdfProcessorFileArgument
import unnamed.FileArgumentBuilder as pdfViewerFileArgument
import unnamed.ImageArgumentConfig as imageArgument
import unnamed.ImagesNavType as imagesArgument
import unnamed.PdfItem as PdfPageItem
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.toMutableStateList
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavNode
import androidx.navigation.compose.composableNavNode
import androidx.navigation.navArgument
import com.weltaza.blitz.ui.pages.home.composableHome
import com.weltaza.blitz.ui.pages.privacypolicy.composablePrivacyPolicy
import java.io.File
import kotlin.math.max
import kotlinx.serialization.json.JsonBuilder

class RouteLambda(
    private val arity: Int,
) : (Any?) -> Any? {

    /**
     * Returns its argument unchanged; used by the page identity cases.
     */
    fun identity(item: PdfPageItem): PdfPageItem = item

    /**
     * Arity 10 tests for SET_PASSWORD; any other arity, in practice 11, tests for REMOVE_PASSWORD.
     */
    fun matchesOperation(item: PdfOperationItem): Boolean = when (arity) {
        10 -> item.action == PdfOperation.SET_PASSWORD
        else -> item.action == PdfOperation.REMOVE_PASSWORD
    }

    /**
     * Arity 12 fills what is left of the current line and 13 takes a whole line; every other span
     * case takes the larger of the two. For example, with 4 columns and 1 cell left, 12 gives 1
     * while 13 and 14 give 4.
     */
    fun lineSpan(scope: LazyGridItemSpanScope): GridItemSpan = when (arity) {
        12 -> GridItemSpan(scope.maxCurrentLineSpan)
        13 -> GridItemSpan(scope.maxLineSpan)
        else -> GridItemSpan(max(scope.maxCurrentLineSpan, scope.maxLineSpan))
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        return when (arity) {
            // Cases that only cast throw ClassCastException on an argument of the wrong type, so
            // they act as type checks.
            0 -> p1 as ScreenEvent
            1 -> {
                p1 as PickerItem
                true
            }
            // A PickerItem gives an action carrying it with code 2; anything else, null included,
            // gives an action with no item and code 3.
            2 -> if (p1 is PickerItem) PickerItemAction(p1, 2) else PickerItemAction(null, 3)
            3 -> {
                val context = p1 as Context
                // Only one level is unwrapped: a ContextWrapper yields its base context, and any
                // other Context yields null.
                if (context is ContextWrapper) context.baseContext else null
            }
            // Copies the elements into a new SnapshotStateList, so Compose observes later edits to
            // the copy, not to the input list.
            4 -> (p1 as List<Any?>).toMutableStateList()
            5 -> {
                (p1 as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }
            6 -> {
                val builder = p1 as NavGraphBuilder
                // Home and privacy policy are added by their own extension builders; every other
                // destination pairs a NavNode (route, title and any typed arguments) with its
                // content.
                builder.composableHome()
                builder.composablePrivacyPolicy()
                builder.composableNavNode(NavNode("/camera_picker", "拍照"), content = cameraPickerContent)
                builder.composableNavNode(
                    NavNode("/gallery_picker", "选择图片", listOf(navArgument("nextToCreatePDF", nextToCreatePdfArgument))),
                    content = galleryPickerContent
                )
                builder.composableNavNode(
                    NavNode("/image_to_pdf_processor", "图片转PDF - 生成文档", listOf(navArgument("images", imagesArgument))),
                    content = imageToPdfProcessorContent
                )
                builder.composableNavNode(NavNode.imageToPdfPreview(), content = imageToPdfPreviewContent)
                builder.composableNavNode(
                    NavNode("/image_to_pdf_cut", "图片转PDF - 裁剪图片", listOf(navArgument("image", imageArgument))),
                    content = imageToPdfCutContent
                )
                builder.composableNavNode(NavNode.imageToPdfSort(), content = imageToPdfSortContent)
                // The viewer and processor routes both take a file argument built by
                // FileArgumentBuilder, reached through two import aliases.
                builder.composableNavNode(
                    NavNode("/pdf_viewer", "PDF预览", listOf(navArgument("file", pdfViewerFileArgument))),
                    content = pdfViewerContent
                )
                builder.composableNavNode(
                    NavNode("/pdf_processor", "PDF - 点击文档", listOf(navArgument("file", pdfProcessorFileArgument))),
                    content = pdfProcessorContent
                )
                builder.composableNavNode(NavNode.pdfPages(), content = pdfPagesContent)
                builder.composableNavNode(NavNode.pdfSetPassword(), content = pdfSetPasswordContent)
                builder.composableNavNode(NavNode.pdfRemovePassword(), content = pdfRemovePasswordContent)
                builder.composableNavNode(NavNode.settings(), content = settingsContent)
                builder.composableNavNode(NavNode.scanner(), content = scannerContent)
                builder.composableNavNode(NavNode.about(), content = aboutContent)
                builder.composableNavNode(ImageToPdfEditorNav.createImageToPdfEditorNode(NavNode.Companion), content = imageToPdfEditorContent)
                builder.composableNavNode(NavNode.pdfPreview(), content = pdfPreviewContent)
                builder.composableNavNode(NavNode.topUpSubscription(), content = topUp1Content)
                builder.composableNavNode(NavNode.topUp(), content = topUp2Content)
                builder.composableNavNode(WebNavigation.createWebNode(NavNode.Companion), content = webContent)
                builder.composableNavNode(NavNode("/test", "测试"), content = testContent)
                builder.composableNavNode(NavNode("/unknown", "Unknown"), content = unknownRouteContent)
                Unit
            }
            7, 9 -> {
                p1 as String
                Unit
            }
            8 -> {
                p1 as File
                Unit
            }
            10, 11 -> matchesOperation(p1 as PdfOperationItem)
            // Ten arities share the span logic; only 12 and 13 differ from the max-span case
            // inside lineSpan.
            12, 13, 14, 16, 18, 20, 22, 24, 26, 28 -> lineSpan(p1 as LazyGridItemSpanScope)
            15 -> p1 as ImageEntry
            // Arities 17, 21, 25 and 29 have no case and fall to the else branch, returning null.
            19, 23, 27 -> identity(p1 as PdfPageItem)
            else -> null
        }
    }

    /**
     * Each instance holds no state beyond arity, so these fields are shared singletons, one per
     * case.
     */
    companion object {
        @JvmField val ScreenEventIdentity = RouteLambda(0)
        @JvmField val AcceptPickerItem = RouteLambda(1)
        @JvmField val ToPickerItemAction = RouteLambda(2)
        @JvmField val BaseContextOf = RouteLambda(3)
        @JvmField val ToMutableStateList = RouteLambda(4)
        @JvmField val JsonConfig = RouteLambda(5)
        @JvmField val AppNavGraph = RouteLambda(6)
        @JvmField val IgnoreString = RouteLambda(7)
        @JvmField val IgnoreFile = RouteLambda(8)
        @JvmField val DiscardString = RouteLambda(9)
        @JvmField val IsSetPassword = RouteLambda(10)
        @JvmField val IsRemovePassword = RouteLambda(11)
        @JvmField val CurrentLineSpan = RouteLambda(12)
        @JvmField val FullLineSpan = RouteLambda(13)
        @JvmField val MaxSpanForImages = RouteLambda(14)
        @JvmField val ImageEntryIdentity = RouteLambda(15)
        @JvmField val MaxSpanForTools = RouteLambda(16)
        @JvmField val NoResultForTools = RouteLambda(17)
        @JvmField val MaxSpanForPages = RouteLambda(18)
        @JvmField val PageIdentity = RouteLambda(19)
        @JvmField val MaxSpanForFiles = RouteLambda(20)
        @JvmField val NoResultForFiles = RouteLambda(21)
        @JvmField val MaxSpanForPreview = RouteLambda(22)
        @JvmField val PreviewPageIdentity = RouteLambda(23)
        @JvmField val MaxSpanForSettings = RouteLambda(24)
        @JvmField val NoResultForSettings = RouteLambda(25)
        @JvmField val MaxSpanForSorting = RouteLambda(26)
        @JvmField val SortingPageIdentity = RouteLambda(27)
        @JvmField val MaxSpanForFooter = RouteLambda(28)
        @JvmField val NoResultForFooter = RouteLambda(29)
    }
}
