/*
 * Fills a lazy column for an overview screen with four entries in a fixed order: a top section, a
 * sticky header, an item content block and a footer. The constructor captures the context, the
 * source list, the navigation controller and the activity-result launchers. invoke hands each
 * group to the section that uses it. The header and footer come from shared singletons, so they
 * carry no per-call state.
 */
package unnamed

import unnamed.OverviewItemContent

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda

class LazyListContent(
    val itemHeight: Float,
    val context: Context,
    val items: List<ImportSource>,
    val launcher: ManagedActivityResultLauncher<*, *>,
    val navController: NavController,
    val pickFileLauncher: ManagedActivityResultLauncher<*, *>,
    val importLauncher: ManagedActivityResultLauncher<*, *>,
    val exportLauncher: ManagedActivityResultLauncher<*, *>,
    val shareLauncher: ManagedActivityResultLauncher<*, *>,
    val deleteLauncher: ManagedActivityResultLauncher<*, *>,
    val scanLauncher: ManagedActivityResultLauncher<*, *>,
    val renameLauncher: ManagedActivityResultLauncher<*, *>
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(LazyColumn: LazyListScope) {
        LazyColumn.item(null, null,
            { OverviewTopSection(itemHeight, context, items, launcher, navController).invoke(this) })
        LazyColumn.stickyHeader(null, null, OverviewSingletons.headerContent)
        LazyColumn.item(null, null,
            OverviewItemContent(pickFileLauncher, importLauncher, navController,
                                exportLauncher,
                                shareLauncher,
                                deleteLauncher,
                                scanLauncher,
                                renameLauncher))
        LazyColumn.item(null, null, OverviewSingletons.footerContent)
    }
}
