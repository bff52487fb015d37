/*
 * Composable callable that draws an overview screen: a full-size lazy list of import sources,
 * followed by a top bar whose colours reflect a loading flag. The activity-result launchers, the
 * context and the navigation controller are only stored here and passed to LazyListContent, which
 * builds the list body. The list's padding is the scaffold padding after adjustContentPadding. The
 * scroll position lives in the caller's LazyListState. Because the loading flag is read during
 * composition, a change to it recomposes the colours and the title.
 */
package unnamed

import unnamed.ThemeKt.LocalPalette
import unnamed.adjustContentPadding as adjustPadding

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

class OverviewListContent(
    private val listState: LazyListState,
    private val itemSpacing: Float,
    private val context: Context,
    items: ArrayList<ImportSource>,
    private val pdfLauncher: ManagedActivityResultLauncher<String, List<@JvmSuppressWildcards Uri>>,
    private val navController: NavController,
    private val idLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val passportLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val driversLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val pinLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val sslaLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val jpegLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val pngLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val isLoading: State<Boolean>
) {
    /**
     * Stored as a read-only List view of the caller's ArrayList; assignment keeps the same object,
     * so later changes the caller makes to that ArrayList still show up here.
     */
    private val items: List<ImportSource> = items

    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(adjustPadding(contentPadding)),
            state = listState,
            content = LazyListContent(
                itemSpacing,
                context,
                items,
                pdfLauncher,
                navController,
                idLauncher,
                passportLauncher,
                driversLauncher,
                pinLauncher,
                sslaLauncher,
                jpegLauncher,
                pngLauncher
            )
        )

        // While loading, the bar uses the palette's primary and onPrimary colours as its container
        // and content colours. Otherwise both are transparent, so with isLoading false neither the
        // bar background nor its content colour is visible.
        val progressIndicatorColor = if (isLoading.value) LocalPalette.current.primary else Color.Transparent
        val trackColor = if (isLoading.value) LocalPalette.current.onPrimary else Color.Transparent

        // The title gets the same loading state and context, so it can follow the same flag as the
        // bar colours.
        TopBar(
            title = { OverviewTitle(isLoading, context) },
            containerColor = progressIndicatorColor,
            contentColor = trackColor,
            elevation = 0.dp
        )
    }
}
