package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * The labels of the status views' buttons.
 */
object ButtonContents {
    val emptyActionContent: @Composable RowScope.() -> Unit = {
        Text("刷新", fontSize = 14.sp)
    }

    val retryContent: @Composable RowScope.() -> Unit = {
        Text("重试", fontSize = 14.sp)
    }
}
