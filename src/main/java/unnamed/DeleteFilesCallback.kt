/*
 * Works as a callback that deletes the files it is given through deleter, and marks fileState's
 * file for deletion when the JVM exits. The argument is only used when it is an array of File. If
 * mode is non-zero, that file is marked even when no array arrives. If mode is 0, it is marked
 * only after an array was handled.
 */
package unnamed

import androidx.compose.runtime.MutableState
import java.io.File

class DeleteFilesCallback(
    private val deleter: FileDeleter,
    private val fileState: MutableState<File>,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(files: Any?) {
        if (mode != 0) {
            // isArrayOf checks the array's element type, so a mixed Any? array is skipped rather
            // than failing on the cast.
            if (files is Array<*> && files.isArrayOf<File>()) deleter.delete(*files.map { it as File }.toTypedArray())
            if (fileState.value.exists()) fileState.value.deleteOnExit()
            return
        }
        if (files is Array<*> && files.isArrayOf<File>()) {
            deleter.delete(*files.map { it as File }.toTypedArray())
            if (fileState.value.exists()) {
                fileState.value.deleteOnExit()
            }
        }
    }

}
