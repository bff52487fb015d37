/*
 * Lays out one file row inside a Row: a 10 dp gap, the file cover, another 10 dp gap, a text
 * column that takes the remaining width, then a closing 10 dp gap. The column holds the one-line
 * file name and, below it, the details composable. The click callback is not attached to this row
 * and is only passed on to the details.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.io.File

@Composable
fun RowScope.FileExplorerRowContent(
    file: File,
    onClick: () -> Unit
) {
    Spacer(modifier = Modifier.width(10.dp))
    FileCover(file)
    Spacer(modifier = Modifier.width(10.dp))
    // weight(1f) makes the column fill only the leftover width, so a long name is ellipsized
    // instead of pushing out the trailing spacer.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = file.nameWithoutExtension,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,
                lineHeight = 20.27.sp,
            )
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Provides a smaller default style (12 sp, W400, fixed colour) that Text calls inside the
        // details pick up unless they set their own style.
        CompositionLocalProvider(
            LocalTextStyle provides TextStyle(
                color = Color(4288655812),
                fontSize = 12.sp,
                fontWeight = FontWeight.W400,
                lineHeight = 17.38.sp,
            )
        ) {
            file.FileExplorerRowDetails(onClick)
        }
    }
    Spacer(modifier = Modifier.width(10.dp))
}
