/*
 * Serves as a zero-argument factory for a Compose MutableState whose initial value is the File for
 * name resolved under file.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import java.io.File
import kotlin.io.resolve

class FileStateFactory(val name: String, val file: File, val type: Int) :
    Function0<MutableState<Any>> {
    /**
     * Each call builds a new state from file.resolve(name).
     */
    override fun invoke(): MutableState<Any> {
        return createState()
    }

    fun createState(): MutableState<Any> {
        if (type == 0) {
            // An absolute name is returned as is; a relative one is appended to file.
            return mutableStateOf(file.resolve(name))
        }
        return mutableStateOf(file.resolve(name))
    }
}
