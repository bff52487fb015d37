/*
 * Creates a PDF once. If the file in fileState already exists, it only shows a toast. Otherwise it
 * sets the loading flag and runs PdfFileExporter on the IO dispatcher. On success it leaves the
 * current screen and, when no name is set, opens the viewer for the file. On failure it prints the
 * error and shows a toast.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal class CreatePdfJob(
  private val fileState: MutableState<File>,
  private val context: Context,
  private val loadingState: MutableState<Boolean>,
  private val navController: NavController,
  private val nameState: MutableState<CharSequence?>,
  private val inputFile: File,
  private val outputFile: File,
  private val dataState: State<PdfExportUiState>,
) {
  suspend fun run() {
    // This check runs before loading starts, so a repeat call after a success only warns.
    if (fileState.value.exists()) {
      Toast.makeText(context, "PDF已经创建", Toast.LENGTH_SHORT).show()
      return
    }

    loadingState.value = true

    runCatching {
      withContext(Dispatchers.IO) {
        // fileState and nameState go to the exporter and are read again after it returns.
        PdfFileExporter(inputFile, outputFile, fileState, nameState, dataState)()
      }
    }.onSuccess {
      navController.navigateUp()
      // Without a name, navigate to the created file.
      if (nameState.value.isNullOrEmpty()) {
        PdfNavigation.navigateToPdfViewer(navController, fileState.value, 22)
      }
    }.onFailure { t ->
      println("PDF创建失败")
      println(t)
      Toast.makeText(context, "PDF创建失败", Toast.LENGTH_SHORT).show()
    }

    // This line runs after both outcomes because runCatching holds any exception.
    loadingState.value = false
  }
}
