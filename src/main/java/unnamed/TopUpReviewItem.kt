/*
 * Shows one review tile inside a lazy list item: a full-width box with 20dp horizontal padding
 * holding a CommentTile with an avatar drawable, a fixed name and a fixed review text.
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

// ─────────────────────────────────────────────────────────────────────────────
// Top-up screen review item — single avatar/name/text comment tile.
// ─────────────────────────────────────────────────────────────────────────────

object TopUpReviewItem {
    /**
     * The invoke operator takes LazyItemScope as its receiver, so it can only be called from
     * inside a lazy list item's content block.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
        ) {
            commentTile(
                R.drawable.topup_user_avatar_0,
                "王芳",
                "真的是特别好用的软件，把拍下来的图片扫描进PDF，打印出来也特别清晰，太实用啦！",
            )
        }
    }
}
