/*
 * Renders one fixed user comment as a lazy-list item: a full-width box, inset 20 dp on each side,
 * holding a comment tile with an avatar drawable, a display name and a review text.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.weltaza.pdfscanner.R
import unnamed.CommentTile as commentTile

/**
 * The operator invoke on LazyItemScope lets a list item block call AvatarItemContent() directly.
 */
object AvatarItemContent {
    @Composable
    operator fun LazyItemScope.invoke() {

        Box(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
        ) {

            commentTile(
                claimedBy = R.drawable.topup_user_avatar_2,
                username = "林小雨",
                commentNote = "我经常将其他格式的文件导入到这边，可以当做一个小型的格式工厂，使用起来很便捷。"
            )
        }
    }
}
