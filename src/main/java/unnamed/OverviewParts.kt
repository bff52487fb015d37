package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.compose.NavNode
import androidx.navigation.compose.navigateNavNode
import androidx.navigation.navArgument
import com.weltaza.blitz.misc.AppKit

/** An import tile: files opens the document picker, camera and gallery open their pickers. */
fun OverviewTileClick(source: ImportSource, launcher: ManagedActivityResultLauncher<*, *>, navController: NavController) {
    when (source) {
        ImportSource.FILES -> @Suppress("UNCHECKED_CAST") (launcher as ManagedActivityResultLauncher<String, *>).launch("application/pdf")
        ImportSource.CAMERA -> navController.navigateNavNode(NavNode("/camera_picker", "拍照"))
        ImportSource.GALLERY -> NavigationActions.navigate(navController, true, null, 0)
    }
}

object NavigationActions {
    /** Opens the gallery picker; with [nextToCreatePDF] its "next" goes on to the image-to-PDF processor. */
    @JvmStatic
    fun navigate(navController: NavController, nextToCreatePDF: Boolean, options: NavOptions?, mask: Int) =
        navController.navigateNavNode(
            NavNode("/gallery_picker", "选择图片", listOf(navArgument("nextToCreatePDF", nextToCreatePdfArgument))),
            mapOf("nextToCreatePDF" to nextToCreatePDF),
            options,
        )
}

/** The overview's top bar title: the app's name once the header has scrolled away. */
@Composable
fun OverviewTitle(collapsed: State<Boolean>, context: Context) {
    if (collapsed.value) Text(AppKit.getName(context))
}

object OverviewSingletons {
    val headerContent: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(15.dp)) }
    val footerContent: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(15.dp)) }
}

/** The Word/Excel tools' pick (not in the grid): opens the picked document in a viewer app. */
class OpenResultCallback(private val context: Context, private val kind: Int) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri == null) return
        val view = Intent(Intent.ACTION_VIEW).setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(view, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
