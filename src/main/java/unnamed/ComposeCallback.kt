/*
 * Dispatches one-argument callbacks by integer kind, casting the argument and the two captured
 * values to the types that kind expects, so a wrong pairing fails with ClassCastException at call
 * time. Kinds 7, 9 and 11 route into the LazyListScope overload, and kinds 4 and 6 into
 * onActivityResult. Any other kind without its own branch goes to the Throwable overload, which
 * itself falls back to releasing second through first. The branches cover sheet settling,
 * permission results, grid and list content, layout state, HTTP headers, TLS copying, cookie
 * matching, channel reads and completion handling.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.weltaza.blitz.services.repo.model.Product
import java.io.File
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One-argument callback shared by several screens. [kind] selects the behaviour,
 * [first] and [second] hold the values it closes over.
 */
@Suppress("UNCHECKED_CAST")
class ComposeCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val velocity = p1 as Float
            val scope = first as CoroutineScope
            val sheetState = second as DragSheetState
            // Settling runs in a new coroutine, so invoke returns Unit before the sheet finishes
            // moving.
            scope.launch { sheetState.settle(velocity) }
            Unit
        }

        1 -> {
            val permissionsState = first as PermissionsCallback
            // Stores the launcher on the shared permissions callback, then returns a
            // LauncherDisposer of kind 0 built on that callback.
            permissionsState.launcher = second as ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>
            LauncherDisposer(permissionsState, 0)
        }

        2 -> {
            val results = p1 as Map<String, Boolean>
            val permissionsState = first as PermissionsCallback

            val iterator = results.keys.iterator()
            while (iterator.hasNext()) {
                val permission = iterator.next()
                val permissionState = permissionsState.permissions.firstOrNull {
                    it.permission == permission
                }

                // A key whose result is null is skipped without touching any entry.
                val isPermissionGranted = results[permission] ?: continue
                if (permissionState != null) {
                    // The status written is read back from the entry, not taken from the result
                    // map.
                    val status =
                        permissionState.checkPermissionStatus()
                    permissionState.statusState.value = status
                }
            }
            (second as (Map<String, Boolean>) -> Unit).invoke(results)
            Unit
        }

        3 -> {
            val isGranted = p1 as Boolean
            val permissionState = first as PermissionEntry
            val onResult = second as (Boolean) -> Unit
            // The entry's status state is written before onResult runs.
            val status = permissionState.checkPermissionStatus()
            permissionState.statusState.value = status
            onResult.invoke(isGranted)
            Unit
        }

        4, 6 -> {
            onActivityResult(p1 as ActivityResult)
            Unit
        }

        5 -> {
            val scope = p1 as LazyGridScope
            scope.item(span = GridSpans.headerSpan, content = GridSlots.header)
            val pageState = first as State<GridPage>
            val selection = second as SnapshotStateList<Any?>
            // The header and footer each take one grid item, with one cell per page entry between
            // them, so 10 entries give 12 items.
            scope.items(pageState.value.entries.size) { index -> GalleryGridCell(selection, pageState, index) }
            scope.item(span = GridSpans.footerSpan, content = GridSlots.footer)
            Unit
        }

        7, 9, 11 -> {
            invoke(p1 as LazyListScope)
            Unit
        }

        8 -> {
            val password = p1 as String
            (first as MutableState<String>).value = password
            (second as MutableState<Boolean>).value = false
            Unit
        }

        10 -> {
            val size = p1 as IntSize
            val itemWidth = first as MutableState<Dp>
            val density = second as Density
            // Four items share the width left after three 105 dp gaps; at 1080 px and density
            // 2.625 this is (1080 − 826.875) / 4 ≈ 63.3 px, about 24.1 dp.
            itemWidth.value = with(density) { ((size.width - 105.dp.toPx() * 3) / 4).toDp() }
            Unit
        }

        15 -> {
            val builder = p1 as HttpHeadersBuilder
            // The base header values are appended first, then the content's own headers.
            builder.appendAll(first as HeaderValues)
            builder.appendAll((second as RequestContent).headers())
            Unit
        }

        16 -> {
            val builder = p1 as TlsConfigBuilder
            val other = (first as TlsSocketEngine).config.tls
            builder.certificates.addAll(other.certificates)
            builder.random = other.random
            builder.cipherSuites = other.cipherSuites
            builder.serverName = other.serverName

            val trustManager = other.trustManager
            // A null trust manager passes through, but one that is not an X509TrustManager throws
            // IllegalStateException.
            check(trustManager == null || trustManager is X509TrustManager) {
                "Failed to set [trustManager]: $trustManager. Only [X509TrustManager] supported."
            }

            builder.trustManager = trustManager

            // When the engine config has no server name, the host name of the target address is
            // used.
            builder.serverName = other.serverName ?: (second as ConnectionTarget).address.hostName
            Unit
        }

        /* Matches a stored cookie by name and against the request URL */
        17 -> {
            val cookie = p1 as CookieEntry
            // Returns a Boolean: the names must be equal and the cookie must match the URL.
            cookie.name == (first as CookieEntry).name && CookieRules.matches(cookie, second as RequestUrl)
        }

        19 -> {
            val buffer = p1 as ByteBuffer
            (first as IntSlot).value = (second as ReadableByteChannel).read(buffer)
            Unit
        }

        else -> {
            // Every kind without its own branch above lands here, and p1 may be null.
            invoke(p1 as Throwable?)
            Unit
        }
    }

    fun invoke(scope: LazyListScope) {
        when (kind) {
            7 -> {
                scope.item(content = FileListSlots.header)
                val files = first as Array<File>
                val visibleState = second as State<Boolean>
                // Adds one preview per file between the header and the footer.
                scope.items(files.size) { index -> PreviewStreamHost(files, visibleState, index) }
                scope.item(content = FileListSlots.footer)
            }

            9 -> {
                scope.item(content = SettingsSlots.top)
                val context = first as Context
                scope.item { SettingsHeaderItem(context) }
                scope.item(content = SettingsSlots.middle)
                val navController = second as NavController
                // Menu rows are built by index from SettingsMenu.items, and each row receives the
                // same navController.
                scope.items(SettingsMenu.items.size) { index -> SettingsMenuItem(navController, index) }
                scope.item(content = SettingsSlots.bottom)
            }

            else -> {
                scope.item(content = ProductRowSlots.leading)
                val products = first as State<Array<Product>?>
                val icons = ProductIcons.resIds
                val value = products.value
                val selected = second as MutableState<Any?>
                // A null product array yields no tiles, leaving only the leading and trailing
                // slots.
                scope.items(value?.size ?: 0) { index -> TopUpTile(selected, products, index) }
                scope.item(content = ProductRowSlots.trailing)
            }
        }
    }

    fun invoke(e: Throwable?) {
        when (kind) {
            13 -> {
                val onResult = first as (Any?) -> Unit
                when (e) {
                    // A null throwable counts as success and wraps the current bitmap state in
                    // ResultBox; any error is wrapped in FailureBox instead.
                    null -> onResult.invoke(ResultBox((second as MutableState<Bitmap?>).value))
                    else -> onResult.invoke(FailureBox(e))
                }
            }

            // Only a failure closes the session, using the internal-error reason.
            14 -> if (e != null) {
                (first as JobControl).session.closeWith(CloseReasons.internalError)
            }

            18 -> {
                val collector = first as LineCollector
                val text = (second as StringBuilder).toString()
                // Runs whether or not e is null: the text is trimmed, ended with a newline and
                // flushed.
                collector.buffer.append(text.trim()).append('\n')
                collector.flush()
            }

            // Both filters receive the same failure, and a null e does nothing.
            20 -> if (e != null) {
                (first as ErrorFilter).fail(e)
                (second as ErrorFilter).fail(e)
            }

            21 -> if (e != null) {
                (first as SuspendingWorker).cancelWith(e)
                (second as SuspendingWorker).cancelWith(e)
            }

            // Removes the pending runnable from the handler, whatever e is.
            22 -> (first as MainHandlerScheduler).handler.removeCallbacks(second as Runnable)

            else -> (first as ReleaseTarget).release(second)
        }
    }

    fun onActivityResult(result: ActivityResult) {
        // Kind 4 stores the negation of a check on one entry's current status, and kind 6 stores
        // true when not every permission is granted.
        when (kind) {
            4 -> (first as MutableState<Boolean>).value =
                !com.google.accompanist.permissions.a.e(
                    (second as PermissionEntry).currentStatus(),
                )

            else -> (first as MutableState<Boolean>).value = !(second as PermissionsCallback).allGranted()
        }
    }
}
