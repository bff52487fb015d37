/*
 * Clears the launched flag, sets loading, runs copyAlbumFile with the progress state on the IO
 * dispatcher, then clears loading when the copy returns.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 在 IO 线程复制文件，期间显示加载状态
 */
suspend fun albumCopyTask(
    launched: MutableState<Boolean>,
    loading: MutableState<Boolean>,
    progress: MutableState<Float>,
    file: File
){
    launched.value = false
    loading.value = true
    withContext(Dispatchers.IO) {
        copyAlbumFile(progress, file)
    }
    loading.value = false
}
