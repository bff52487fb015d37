/*
 * Builds the gallery picker screen. It asks for the image-reading permissions that fit the
 * platform level and shows a permission dialog while any are missing. The dialog either
 * re-requests the permissions or opens this app's system settings page, and the grant is checked
 * again when that page returns and whenever the screen resumes. A SettingsViewModel scoped to the
 * current ViewModelStoreOwner is passed to GalleryLoadEffect each time the grant state changes,
 * and its state flow feeds the media grid. The grid and the bottom bar share one selection list.
 */
package unnamed

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.weltaza.pdfscanner.R
import unnamed.PermissionDialog as PermissionRequestDialog

/**
 * 相册选择页面，先申请读取相册所需的权限
 */
@ExperimentalPermissionsApi
@Composable
fun GalleryPickerScreen(selectionMode: Boolean) {
    val context = LocalContext.current
    val navController = LocalNavController.current
    val lifeCycleOwner = LocalLifecycleOwner.current
    // From API 33, READ_MEDIA_IMAGES replaces the older storage permissions, which are no longer
    // requested.
    val permissions =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(
                READ_MEDIA_IMAGES
            )
        } else {
            listOf(
                READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE
            )
        }
    val multiplePermissionState = rememberMultiplePermissionsState(permissions)

    // Starts true when any permission is missing; rememberSaveable keeps the flag across
    // configuration changes, so a dismissed dialog stays dismissed.
    var showAppSettingsDialog: Boolean by rememberSaveable {
        mutableStateOf(
            !multiplePermissionState.allPermissionsGranted
        )
    }
    // The settings screen's result is ignored; only the current grant state decides whether the
    // dialog shows again.
    val appSettings =
        rememberLauncherForActivityResult(
            contract = StartActivityForResult(),
            onResult = {
                showAppSettingsDialog = !multiplePermissionState.allPermissionsGranted
            }
        )
    // 回到页面时若权限已全部授予则关闭权限对话框
    DisposableEffect(lifeCycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && multiplePermissionState.allPermissionsGranted) {
                showAppSettingsDialog = false
            }
        }
        lifeCycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose, or when the lifecycle owner changes, keeps a stale
        // owner from receiving this callback.
        onDispose { lifeCycleOwner.lifecycle.removeObserver(observer) }
    }
    val current = LocalContext.current
    val viewModelStore = LocalViewModelStoreOwner.current?:
    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // A navigation back-stack entry gets NavViewModelFactory; for any other owner a null factory
    // makes viewModel fall back to the owner's default factory.
    val factory: Factory? =
        if (viewModelStore is NavBackStackEntry) {
            NavViewModelFactory(current, viewModelStore)
        } else {
            null
        }
    val extras = if (viewModelStore is HasDefaultViewModelProviderFactory)
        viewModelStore.defaultViewModelCreationExtras else CreationExtras.Empty
    val viewModel: SettingsViewModel = viewModel(
        modelClass = SettingsViewModel::class.java,
        viewModelStoreOwner = viewModelStore,
        key = null,
        factory = factory,
        extras = extras
    )
    // Keyed on the grant flag, so the effect restarts, cancelling the previous run, each time the
    // permissions become granted or stop being granted.
    LaunchedEffect(multiplePermissionState.allPermissionsGranted) {
        GalleryLoadEffect(viewModel, multiplePermissionState)
    }
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest value.
    val stateFlow = viewModel.stateFlow.collectAsStateWithLifecycle()
    // One list is given to both the grid and the bottom bar so they see the same selection; it
    // lives only as long as this composition.
    val handleList = remember { mutableStateListOf<AlbumMedia>() }
    Box(modifier = Modifier.fillMaxSize()) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                GalleryTopBar()
            },
            bottomBar = {
                GalleryBottomBar(handleList, selectionMode, navController)
            }
        ) {
            GalleryMediaGrid(stateFlow, handleList)
        }

        // Drawn after the Scaffold inside the Box, so the dialog lies on top of the whole screen.
        if (showAppSettingsDialog) {
            // Level 33 is the same as TIRAMISU above, so the title and message name the permission
            // set that was actually requested.
            PermissionRequestDialog(
                drawableResId = R.drawable.permission_ic_gallery_large,
                title = if (Build.VERSION.SDK_INT >= 33) "手机相册权限" else "手机存储权限",
                message = if (Build.VERSION.SDK_INT >= 33)
                    "请允许开启手机相册权限，方便您上传图片。" else
                    "请允许开启手机存储权限，方便您上传图片、文档。",
                onClick = {
                    if (multiplePermissionState.shouldShowRationale) {
                        // While the system still allows a rationale, the permission prompt can be
                        // shown again directly.
                        multiplePermissionState.launchMultiplePermissionRequest()
                    } else {
                        // Otherwise the prompt may no longer appear, so the user is sent to this
                        // app's details page in system settings; returning re-evaluates the dialog
                        // flag.
                        appSettings.launch(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.packageName, null)
                            )
                        )
                    }
                },
                onCancel = {
                    showAppSettingsDialog = false
                    navController.popBackStack()
                }
            )
        }
    }
}

/**
 * Renders one media item as a square, rounded button with zero padding and transparent colors, so
 * only the tile content is visible.
 */
@Composable
fun AlbumMediaTile(
    media: AlbumMedia,
    selectedIndex: Int,
    onClick: () -> Unit
) {

    val boxModifier = Modifier.fillMaxWidth().aspectRatio(1.0f)
    TextButton(
        onClick = onClick,
        modifier = boxModifier,
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = Color.Transparent
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // AlbumMediaTileContent returns a content lambda that is called at once with the button's
        // RowScope.
        AlbumMediaTileContent(media, selectedIndex)(this)
    }
}
