/*
 * Creates a PDF from a URI on the IO dispatcher and then opens it in the viewer. If a file already
 * exists at pathState, the task only shows a toast. Otherwise busyState stays true around the
 * ImportFileTask call, a failure is printed and shown as a toast, and a success leads to
 * navigation.
 */
package unnamed

import kotlinx.coroutines.Dispatchers

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavController
import kotlinx.coroutines.withContext
import java.io.File

internal class PdfCreateTask(
    private val pathState: MutableState<File>,
    private val context: Context,
    private val busyState: MutableState<Boolean>,
    private val navController: NavController,
    private val uri: Uri,
    private val pageItems: SnapshotStateList<PdfItem>,
) {
    suspend fun run() {
        if (pathState.value.exists()) {
            // 已经创建
            Toast.makeText(context, "PDF已经创建", Toast.LENGTH_SHORT).show()
            return
        }
        busyState.value = true
        // 创建PDF
        val result = withContext(Dispatchers.IO) {
            ImportFileTask(pathState, context, uri, pageItems).run()
        }
        result.onFailure {
            println("PDF创建失败")
            println(it)
            Toast.makeText(context, "PDF创建失败", Toast.LENGTH_SHORT).show()
        }
        if (result.isSuccess) {

            // The current screen is popped before the viewer is pushed, so going back from the
            // viewer skips this screen.
            navController.navigateUp() // 返回上级
            PdfNavigation.navigateToPdfViewer(navController, pathState.value, 22)
        }
        // This runs after both the success path and the failure path.
        busyState.value = false
    }
}
