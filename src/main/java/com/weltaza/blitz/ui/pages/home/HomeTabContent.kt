package com.weltaza.blitz.ui.pages.home

import androidx.compose.runtime.Composable
import unnamed.DocumentsScreen
import unnamed.OverviewScreen
import unnamed.ProfileScreen

/**
 * The page each home tab shows in the pager.
 */
@Composable
fun HomeTabItem.Content() {
    when (this) {
        is HomeTabItem.Overview -> OverviewScreen()
        is HomeTabItem.Documents -> DocumentsScreen()
        is HomeTabItem.Profile -> ProfileScreen()
    }
}
