package unnamed

import android.content.Context
import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.compose.NavNode
import androidx.navigation.compose.navigateNavNode

/** Extract pages: the picked PDF opens in PDFExportScreen (/pdf_pages) with its name and URI. */
class ConvertResultCallback(private val context: Context, private val navController: NavController) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        val name = uri?.let { UDateTimeFormatter.getFileName(it, context, listOf(FileType.PDF)) } ?: return
        navController.navigateNavNode(NavNode.pdfPages(), mapOf("name" to name, "uri" to uri))
    }
}

/** Swap page order: the picked PDF opens in PDFSortScreen (/image_to_pdf_sort) with its name and URI. */
class MergeResultCallback(private val context: Context, private val navController: NavController) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        val name = uri?.let { UDateTimeFormatter.getFileName(it, context, listOf(FileType.PDF)) } ?: return
        navController.navigateNavNode(NavNode.imageToPdfSort(), mapOf("name" to name, "uri" to uri))
    }
}
