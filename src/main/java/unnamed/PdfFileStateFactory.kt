/*
 * Produces a fresh MutableState holding a PDF name: type 0 uses the file's own name without
 * extension, and every other type uses a timestamp name. Being a () -> MutableState<String>, an
 * instance can be passed where such a lambda is expected.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.weltaza.blitz.misc.DateKit
import java.io.File

class PdfFileStateFactory(
    val type: Int,
    val file: File
) : () -> MutableState<String> {
    fun newState(): MutableState<String> = when (type) {
        0 -> mutableStateOf(file.nameWithoutExtension)
        else -> {
            val name = DateKit.formatNow("yyyyMMdd_HHmmss")
            // Here file is treated as a folder: the name is the timestamp plus the lowercased PDF
            // extension, made unique in that folder.
            val perfectName = resolveFileName(file, "$name.${FileTypeLabels.extensionOf(FileType.PDF).lowercase()}")
            mutableStateOf(perfectName)
        }
    }

    override fun invoke(): MutableState<String> = newState()
}

/** The name [name] gets in folder [dir], without its extension: "base (n)" when that file exists. */
fun resolveFileName(dir: File, name: String): String = dir.createUniqueFile(name).nameWithoutExtension
