package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Where a route the graph doesn't know leads: a bar to go back and the empty status.
 */
@Composable
fun UnknownScreen() {
    val navController = LocalNavController.current
    Scaffold(topBar = {
        TopBar(
            title = { Text("Unknown") },
            navigationIcon = {
                IconButton(onClick = { navController.navigateUp() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
        )
    }) { padding ->
        Box(Modifier.padding(padding)) {
            StatusEmpty()
        }
    }
}
