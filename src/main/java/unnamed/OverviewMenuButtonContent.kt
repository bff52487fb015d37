/*
 * Draws the face of one overview menu button for the given OverviewMenuType. Each face is a box
 * filled with a vertical gradient and rounded corners, a picture in the bottom-right corner and
 * two lines of text in the top-left. The three cases share one layout and differ only in gradient
 * colours, icon and strings. They are file import with a quick PDF editing subtitle, photo import
 * with a photo-to-PDF subtitle, and album import with an image-to-PDF subtitle.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weltaza.pdfscanner.R

@Composable
fun RowScope.OverviewMenuButtonContent(
    menuType: OverviewMenuType,
) {
    // A value not matched by a branch below draws nothing.
    when(menuType) {

        OverviewMenuType.FileImport -> {
            // A verticalGradient with three colours spreads them evenly from the top of the box to
            // its bottom.
            val brush = Brush.verticalGradient(listOf(Color(0xFF38C3F5), Color(0xFF43AFF7), Color(0xFF50C7F2)))
            val icon = R.drawable.overview_menu_ic_files
            val label = "文件导入"

            // The box fills the constraints the caller's slot gives it; background paints the
            // gradient in a 10 dp rounded shape but does not clip the children.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(brush, shape = RoundedCornerShape(10.dp))
            ) {
                // The icon is decorative: contentDescription is null so accessibility services
                // skip it, and because it is declared first, the texts draw over it if they
                // overlap.
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.BottomEnd)
                )
                // The title starts 15 dp from the top. With a font scale of 1, its 23.17 sp line
                // height ends one line near 38 dp, leaving about 6 dp above the subtitle at 44 dp.
                Text(
                    text = label,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W700,
                        lineHeight = 23.17.sp
                    ),
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 10.dp, top = 15.dp)
                )
                // Neither text sets a colour, so both take the content colour provided by the
                // surrounding composition.
                Text(
                    text = "快速编辑PDF",
                    style = TextStyle(
                        fontSize = 10.sp,
                        lineHeight = 14.48.sp
                    ),
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 10.dp, top = 44.dp)
                )
            }

        }
        // Same layout as FileImport with an orange gradient and the camera icon; paddings and
        // sizes have to be kept in step across all three branches by hand.
        OverviewMenuType.CameraImport -> {
            val brush = Brush.verticalGradient(listOf(Color(0xFFFFCB59), Color(0xFFFCAF51), Color(0xFFFFB861)))
            val icon = R.drawable.overview_menu_ic_camera
            val label = "拍照导入"
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(brush, shape = RoundedCornerShape(10.dp))
            ) {
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.BottomEnd)
                )
                Text(
                    text = label,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W700,
                        lineHeight = 23.17.sp
                    ),
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 10.dp, top = 15.dp)
                )
                Text(
                    text = "拍照转换PDF",
                    style = TextStyle(
                        fontSize = 10.sp,
                        lineHeight = 14.48.sp
                    ),
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 10.dp, top = 44.dp)
                )
            }
        }
        // Same layout again, with a green gradient and the gallery icon.
        OverviewMenuType.AlbumImport -> {
            val brush = Brush.verticalGradient(listOf(Color(0xFF44EB95), Color(0xFF46CFBA), Color(0xFF47E6B6)))
            val icon = R.drawable.overview_menu_ic_gallery
            val label = "相册导入"
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(brush, shape = RoundedCornerShape(10.dp))
            ) {
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.BottomEnd)
                )
                Text(
                    text = label,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W700,
                        lineHeight = 23.17.sp
                    ),
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 10.dp, top = 15.dp)
                )
                Text(
                    text = "图片转换PDF",
                    style = TextStyle(
                        fontSize = 10.sp,
                        lineHeight = 14.48.sp
                    ),
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 10.dp, top = 44.dp)
                )
            }

        }

    }
}
