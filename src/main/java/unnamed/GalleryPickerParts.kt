package unnamed

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore.Images.Media
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

enum class PickerStatus { NONE, LOADING, SUCCESS, ERROR }

class GalleryUiState(val status: PickerStatus, val albumMedias: Array<AlbumMedia>)

/** Builds the gallery's view model with the back stack entry's saved state. */
class NavViewModelFactory(private val context: Context, owner: ViewModelStoreOwner) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        SettingsViewModel(context, extras.createSavedStateHandle()) as T
}

val AlbumMedia.uri: Uri get() = ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, mediaId)

/** The pictures of the media store, newest first. */
fun queryAlbumMedia(context: Context): Array<AlbumMedia> {
    val columns = arrayOf(
        Media._ID, Media.DISPLAY_NAME, Media.DATA, Media.RELATIVE_PATH, Media.SIZE,
        Media.MIME_TYPE, Media.WIDTH, Media.HEIGHT, Media.ORIENTATION, Media.DATE_TAKEN,
    )
    val cursor = context.contentResolver.query(Media.EXTERNAL_CONTENT_URI, columns, null, null, "${Media.DATE_TAKEN} DESC")
        ?: return emptyArray()
    return cursor.use { c ->
        Array(c.count) {
            c.moveToPosition(it)
            AlbumMedia(
                c.getLong(0), c.getString(1) ?: "", c.getString(2) ?: "", c.getString(3), c.getLong(4),
                c.getString(5) ?: "", c.getInt(6), c.getInt(7), c.getInt(8), c.getLong(9),
            )
        }
    }
}

/** Once the permissions are granted, lists the media store's pictures into the view model. */
@OptIn(ExperimentalPermissionsApi::class)
suspend fun GalleryLoadEffect(viewModel: SettingsViewModel, permissions: MultiplePermissionsState) {
    if (!permissions.allPermissionsGranted) return
    viewModel.state.value = GalleryPickerState(PickerStatus.LOADING, emptyArray())
    val result = runCatching { withContext(Dispatchers.IO) { queryAlbumMedia(viewModel.context) } }
    viewModel.state.value = result.fold(
        { GalleryPickerState(PickerStatus.SUCCESS, it) },
        { GalleryPickerState(PickerStatus.ERROR, emptyArray()) },
    )
}

@Composable
fun GalleryTopBar() {
    val navController = LocalNavController.current
    TopBar(title = { Text("选择图片") }, navigationIcon = { NavBackButton { navController.navigateUp() } })
}

/** The bar GalleryPickerScreenContent draws: GalleryPickerButton, padded by the navigation bar and 15 dp. */
@Composable
fun GalleryBottomBar(selected: SnapshotStateList<AlbumMedia>, nextToCreatePdf: Boolean, navController: NavController) {
    GalleryPickerScreenContent(selected, nextToCreatePdf, navController).invoke(currentComposer, 0)
}

/** The selection count and "下一步", which goes on with the selected pictures (FileShareAction). */
class GalleryPickerButton(
    private val selected: SnapshotStateList<AlbumMedia>,
    private val nextToCreatePdf: Boolean,
    private val navController: NavController,
) : (RowScope, Composer, Int) -> Unit {
    private val content: @Composable RowScope.() -> Unit = {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text("已选择 ${selected.size} 张", color = JekyllPalette.current.textSecondary)
            Button(
                { FileShareAction(selected, nextToCreatePdf, navController).invoke() },
                colors = ButtonDefaults.buttonColors(JekyllPalette.current.primary, JekyllPalette.current.onPrimary),
            ) { Text("下一步") }
        }
    }

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }
}

/** The pictures in four columns; a tap adds a picture to the selection or takes it out. */
@Composable
fun GalleryMediaGrid(state: State<GalleryUiState>, selected: SnapshotStateList<AlbumMedia>) {
    Box(Modifier.fillMaxSize()) {
        when (state.value.status) {
            PickerStatus.LOADING -> StatusLoading()
            else -> LazyVerticalGrid(
                GridCells.Fixed(4),
                contentPadding = PaddingValues(15.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalArrangement = Arrangement.spacedBy(5.dp),
            ) {
                items(state.value.albumMedias, key = { it.mediaId }) { media ->
                    AlbumMediaTile(media, selected.indexOf(media)) {
                        if (!selected.remove(media)) selected.add(media)
                    }
                }
            }
        }
    }
}
