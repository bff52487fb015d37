/*
 * Builds the overview screen. It gathers the import choices, adding a camera choice when the
 * device has one, and sizes a collapsible header from them. It registers one activity-result
 * launcher per action and hands them all to OverviewListContent inside a Scaffold. The pick
 * callbacks and confirm actions are given two shared states, the pending password prompt and the
 * processing flag, which drive the password dialogs and the loading overlay.
 */
package unnamed

import unnamed.LocalConvertCallback as LocalUriCallback
import unnamed.LoadingDialog as LoadingOverlay
import unnamed.PasswordDialogField as ProtectPasswordDialog
import unnamed.RemovePasswordDialog as PasswordDialog

import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.graphics.Color
import kotlin.math.ceil

@Composable
fun OverviewScreen() {
    val context = LocalContext.current
    val navController = LocalNavController.current
    val callback = LocalUriCallback.current
    val listState = rememberLazyListState()
    // Files and gallery are always offered; on a device with any camera, camera is inserted at
    // index 1, giving files, camera, gallery.
    val choices = arrayListOf(ImportSource.FILES, ImportSource.GALLERY)
    val hasCamera = context.packageManager.hasSystemFeature(
        PackageManager.FEATURE_CAMERA_ANY
    )
    if (hasCamera) choices.add(1, ImportSource.CAMERA)
    val headerHeight = 56.dp
    val topPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val headerAreaHeight = 92.dp + topPadding
    // Grows by 128dp for every started row of three choices
    val expandedHeight = (ceil(choices.size * 1.0f / 3) * 128).dp + headerAreaHeight
    // Two or three choices fill one row, so expandedHeight is 128dp + 92dp + inset; a 24dp inset
    // gives 244dp.
    var collapsedHeightPx: Float
    var expandedHeightPx: Float
    // Converted to pixels so both heights can be compared with the list's pixel scroll offset
    // below.
    with(LocalDensity.current) {
        collapsedHeightPx = headerHeight.toPx()
        expandedHeightPx = expandedHeight.toPx()
    }
    // remember is keyed on both pixel heights, so the threshold follows inset and density changes.
    val headerCollapsed = remember(expandedHeightPx, collapsedHeightPx) {
        derivedStateOf {
            // Collapsed once the first item scrolls away or its offset reaches the height gap; at
            // density 2, 244dp and 56dp give 488px and 112px, a 376px threshold. derivedStateOf
            // recomposes readers only when the boolean flips.
            listState.firstVisibleItemIndex > 0 ||
                listState.firstVisibleItemScrollOffset >= expandedHeightPx - collapsedHeightPx
        }
    }
    val scope = rememberCoroutineScope()
    // Given to both password pick callbacks; while it holds an UnlockPrompt or ProtectPrompt the
    // matching dialog below is shown, and dismissing resets it to null.
    val pendingDialog = remember { mutableStateOf<PasswordRepository?>(null) }
    // Passed to pick callbacks and confirm actions; while true the loading overlay is drawn.
    val isProcessing = remember { mutableStateOf(false) }
    // Only this launcher uses GetMultipleContents, so several items can be picked at once; the
    // others return a single Uri through GetContent.
    val filesLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetMultipleContents(),
        PdfPickCallback(scope, isProcessing, callback, context)
    )
    val imagesLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
        PdfPickCallback(context, scope, isProcessing, callback, 2)
    )
    val openLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
        OpenResultCallback(context, 0)
    )
    val cameraLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
        PdfPickCallback(context, scope, isProcessing, callback, 1)
    )
    val convertLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
        ConvertResultCallback(context, navController)
    )
    val mergeLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
        MergeResultCallback(context, navController)
    )
    // Unlock and lock share PasswordPickCallback and differ only in the trailing mode number, 1
    // and 0.
    val unlockLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
        PasswordPickCallback(context, scope, isProcessing, pendingDialog, 1)
    )
    val lockLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
        PasswordPickCallback(context, scope, isProcessing, pendingDialog, 0)
    )

    Box {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            backgroundColor = Color(0xFFF5F9FC)
        ) {
            // The returned content lambda is invoked with the Scaffold's inner padding; isLoading
            // receives the derived collapse state.
            OverviewListContent(
                listState = listState,
                itemSpacing = expandedHeight.value,
                context = context,
                items = choices,
                navController = navController,
                pdfLauncher = filesLauncher,
                idLauncher = imagesLauncher,
                passportLauncher = openLauncher,
                driversLauncher = cameraLauncher,
                pinLauncher = convertLauncher,
                jpegLauncher = mergeLauncher,
                pngLauncher = unlockLauncher,
                sslaLauncher = lockLauncher,
                isLoading = headerCollapsed
            )(it)
        }

        // Read once into a local so the type checks can smart-cast; any other PasswordRepository
        // type shows no dialog.
        val dialogResult = pendingDialog.value
        if (dialogResult != null) {
            if (dialogResult is UnlockPrompt) {
                // Unlock uses confirm mode 0; the dismiss lambda is remembered per pendingDialog
                // so it stays the same instance across recompositions.
                PasswordDialog(
                    onConfirm = PasswordConfirmAction(scope, pendingDialog, isProcessing, callback, context, dialogResult, 0),
                    onDismiss = remember(pendingDialog) { { pendingDialog.value = null } }
                )
            } else if (dialogResult is ProtectPrompt) {
                val confirm = PasswordConfirmAction(scope, pendingDialog, isProcessing, callback, context, dialogResult, 1)
                ProtectPasswordDialog(
                    remember(pendingDialog) { { pendingDialog.value = null } },
                    confirm
                )
            }
        }

        if (isProcessing.value) {
            LoadingOverlay("处理中…")
        }
    }
}
