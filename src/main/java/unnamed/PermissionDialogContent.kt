/*
 * Shows the storage-permission dialog inside a fixed 375 by 835 dp box with the palette's
 * background colour.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.weltaza.pdfscanner.R
import unnamed.ThemeKt.LocalPalette

@Composable
fun PermissionDialogContent() {
    Box(
        modifier = Modifier
            .width(375.dp)
            .height(835.dp)
            .background(LocalPalette.current.background),
    ) {
        // Both callbacks are empty lambdas, so neither button does anything here.
        PermissionDialog(
            R.drawable.permission_ic_gallery_large, "手机存储权限", "请允许开启手机存储权限，方便您上传图片、文档。",
            { }, { }
        )
    }
}
