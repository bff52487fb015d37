/*
 * Renders one document menu row: an icon and a text label, each picked from the item's action,
 * separated by a 15 dp gap.
 */
package unnamed

import unnamed.DocumentAction as DocumentMenuAction

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.weltaza.pdfscanner.R

@Composable
fun RowScope.DocumentMenuItemContent(item: DocumentMenuItem) {
    // The row fills the full width and top-aligns its children, so the icon and the label share a
    // top edge rather than being centred vertically.
    Row(
      Modifier.fillMaxWidth(),
      Arrangement.Start,
      Alignment.Top,
  ) {
      // Both when expressions list the seven actions without an else branch, so a new action value
      // stops compilation until it is given an icon and a label here.
      val painter = painterResource(when (item.action) {
          DocumentMenuAction.RENAME -> R.drawable.ic_file_menu_rename
          DocumentMenuAction.EDIT -> R.drawable.ic_file_menu_edit
          DocumentMenuAction.SET_PASSWORD -> R.drawable.ic_file_menu_set_password
          DocumentMenuAction.REMOVE_PASSWORD -> R.drawable.ic_file_menu_remove_password
          DocumentMenuAction.OPEN -> R.drawable.ic_file_menu_open
          DocumentMenuAction.SHARE -> R.drawable.ic_file_menu_share
          DocumentMenuAction.DELETE -> R.drawable.ic_file_menu_delete
      })
      // The icon has no content description, so the label beside it is the only text the row
      // exposes.
      Image(painter, null)
      Spacer(Modifier.width(15.dp))
      // The labels are literals rather than string resources, so they stay the same whatever the
      // device locale.
      Text(
          when (item.action) {
              DocumentMenuAction.RENAME -> "重命名"
              DocumentMenuAction.EDIT -> "编辑PDF"
              DocumentMenuAction.SET_PASSWORD -> "设置密码"
              DocumentMenuAction.REMOVE_PASSWORD -> "移除密码"
              DocumentMenuAction.OPEN -> "打开方式"
              DocumentMenuAction.SHARE -> "分享"
              DocumentMenuAction.DELETE -> "删除"
          }
      )
  }
}
