/*
 * Lays out one tool row: the label fills the remaining width through weight, then comes a 5 dp gap
 * and the tool's drawable at its own size. Both when expressions are used as values, so each new
 * ToolType needs a branch in each of them before the code compiles.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.weltaza.pdfscanner.R

@Composable
fun RowScope.ToolButtonContent(tool: ToolType) {
    Text(
        text = when (tool) {
            ToolType.WORD_TO_PDF -> "Word转PDF"
            ToolType.EXCEL_TO_PDF -> "Excel转PDF"
            ToolType.IMAGE_TO_PDF -> "图片转PDF"
            ToolType.COMPRESS_PDF -> "PDF压缩"
            ToolType.EXTRACT_PAGES -> "提取PDF页面"
            ToolType.SET_PASSWORD -> "设置密码"
            ToolType.SWAP_PAGES -> "调换页面顺序"
            ToolType.REMOVE_PASSWORD -> "移除密码"
        },
        modifier = Modifier.weight(1f),
        style = TextStyle(fontSize = 14.sp, lineHeight = 20.27.sp),
    )
    Spacer(modifier = Modifier.width(5.dp))
    Image(
        painter = painterResource(
            when (tool) {
                ToolType.WORD_TO_PDF -> R.drawable.overview_tool_word_to_pdf
                ToolType.EXCEL_TO_PDF -> R.drawable.overview_tool_excel_to_pdf
                ToolType.IMAGE_TO_PDF -> R.drawable.overview_tool_image_to_pdf
                ToolType.COMPRESS_PDF -> R.drawable.overview_tool_pdf_compress
                // Drawable names do not always follow the tool names: EXTRACT_PAGES uses the
                // export icon and SWAP_PAGES the page-order icon.
                ToolType.EXTRACT_PAGES -> R.drawable.overview_tool_pdf_export
                ToolType.SET_PASSWORD -> R.drawable.overview_tool_pdf_set_password
                ToolType.SWAP_PAGES -> R.drawable.overview_tool_pdf_swap_page_order
                ToolType.REMOVE_PASSWORD -> R.drawable.overview_tool_pdf_remove_password
            }
        ), contentDescription = null
    )
}
