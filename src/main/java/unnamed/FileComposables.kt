/*
 * Draws file visuals for a file list. FileCover lays a small colored stamp over a fixed cover
 * drawable; the stamp shows the file's uppercased extension and takes its color from fileColors.
 * FileExplorerTile wraps a row in a rounded, bordered, full-width button. The tile handles clicks
 * on the whole row itself and passes the separate more-action callback down to
 * FileExplorerRowContent.
 */
package unnamed

import unnamed.FileUtilsKt.fileExtension
import unnamed.ThemeKt.LocalPalette

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.weltaza.pdfscanner.R

import java.io.File

/**
 * Keys come from FileTypeLabels.label, but FileCover looks them up with the uppercased extension,
 * so a type matches only when its label equals that string. mapOf keeps insertion order, which
 * makes the PDF color the one that values.first() returns.
 */
val fileColors: Map<String, Color> = mapOf(
    FileTypeLabels.label(FileType.PDF) to Color(0xB2FF3636),
    FileTypeLabels.label(FileType.DOC) to Color(0xB2367AFF),
    FileTypeLabels.label(FileType.DOCX) to Color(0xB2367AFF),
    FileTypeLabels.label(FileType.XLS) to Color(0xB214B80B),
    FileTypeLabels.label(FileType.XLSX) to Color(0xB214B80B)
)


@Composable
fun FileCover(file: File) {
    Box {
        Image(
            painter = painterResource(R.drawable.ic_pdf_cover),
            contentDescription = null
        )
        // Unknown extensions fall back to the first registered color
        val stampColor = fileColors[fileExtension(file).uppercase()]
            ?: fileColors.values.first()
        // Only topEnd and bottomStart are rounded, so the stamp has two curved diagonal corners
        // while the other two stay square.
        val shape = RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 10.dp,
            bottomEnd = 0.dp,
            bottomStart = 10.dp
        )
        Box(
            modifier =
            Modifier
                .width(40.dp)
                .height(15.dp)
                .background(stampColor, shape = shape)
                .align(Alignment.BottomStart),
            contentAlignment = Alignment.Center
        ) {
            // The label shows even when no color matched, so an unlisted extension still appears,
            // drawn on the fallback color.
            Text(
                text = fileExtension(file).uppercase(),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight(500),
                    lineHeight = 10.sp
                )
            )
        }
    }
}





@Composable
fun FileExplorerTile(
    onClick: () -> Unit,
    onClickMore: () -> Unit,
    file: File
) {
    val shape = RoundedCornerShape(15.dp)
    // The whole tile is the click target for onClick. Zero content padding lets
    // FileExplorerRowContent fill the 81 dp height edge to edge, and the palette colors are read
    // from LocalPalette during composition.
    TextButton(
        modifier = Modifier
            .fillMaxWidth()
            .height(81.dp),
        onClick = onClick,
        shape = shape,
        border = BorderStroke(0.5.dp, Color(0xFFD3DDF0)),
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = LocalPalette.current.surface,
            contentColor = LocalPalette.current.textPrimary
        ),
        contentPadding = PaddingValues(0.dp)
    ){
        // onClickMore becomes the row's own onClick and is kept separate from the tile-wide click.
        FileExplorerRowContent(
            file = file,
            onClick = onClickMore
        )
    }
}
