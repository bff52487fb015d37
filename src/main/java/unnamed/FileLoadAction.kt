/*
 * Loads a file as a coroutine body across three dispatcher switches. It first clears the result
 * and error states on the main thread. It then reads the file through the repository on the IO
 * dispatcher. Finally it passes the read value to updateResult on the main thread. Only the read
 * runs off the main thread, so the state and callback updates happen in order around it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.ConvertCallback as UriCallback
import unnamed.DocumentMenuItem

import android.content.Context
import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileLoadAction(
    private val resultState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val repository: DocumentMenuItem,
    private val file: File,
    private val callback: UriCallback,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    /**
     * Also accepts a continuation, which is ignored, and builds the same action.
     */
    constructor(
        resultState: MutableState<Any?>, errorState: MutableState<Any?>, repository: DocumentMenuItem, file: File,
        callback: UriCallback, context: Context, completion: Continuation<*>?,
    ) : this(resultState, errorState, repository, file, callback, context)

    /**
     * The scope argument is unused, so invoking this as a lambda runs the same steps.
     */
    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            resetState(resultState, errorState)
        }
        val outcome = withContext(Dispatchers.IO) {
            readFile(repository, file)
        }
        val result = outcome.value
        withContext(Dispatchers.Main) {
            updateResult(errorState, result, callback, context)
        }
    }
}
