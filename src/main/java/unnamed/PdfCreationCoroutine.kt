/*
 * Suspend block that builds a PDF at most once. If the target file already exists, it only shows a
 * toast. Otherwise it raises the loading flag and runs tempFileCleanupCoroutine on the IO
 * dispatcher with the file and image state. It then either leaves this screen and opens the viewer
 * on the file, or logs and toasts the failure, before clearing the flag.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PdfCreationCoroutine(
    private val pdfFile: MutableState<File>,
    private val context: Context,
    private val isLoading: MutableState<Boolean>,
    private val navController: NavController,
    private val imagesState: State<ImageToPDFPreviewState>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is accepted and dropped; only the five state holders are kept.
     */
    constructor(
        pdfFile: MutableState<File>, context: Context, isLoading: MutableState<Boolean>, navController: NavController,
        imagesState: State<ImageToPDFPreviewState>, completion: Continuation<*>?,
    ) : this(pdfFile, context, isLoading, navController, imagesState)

    override suspend operator fun invoke(scope: CoroutineScope) {
        if (pdfFile.value.exists()) {
            Toast.makeText(context, "PDF已经创建", Toast.LENGTH_SHORT).show()
            return
        }

        isLoading.value = true
        val result = withContext(Dispatchers.IO) {
            tempFileCleanupCoroutine(pdfFile, imagesState)
        }
        if ( result.isSuccess ) {
            // Leaves the current screen first, then opens the viewer with pdfFile.value as read
            // after generation, starting at index 0.
            navController.navigateUp()
            PdfNavigation.navigateToPdfViewer(navController, pdfFile.value, 0)
        } else {
            println("PDF创建失败")
            println(result.exceptionOrNull())
            Toast.makeText(context, "PDF创建失败", Toast.LENGTH_SHORT).show()
        }
        isLoading.value = false
    }
}
