/*
 * Renders a document's sheet in Compose: a header row with the file cover, the name without
 * extension and the details, then a divider and one full-width text button for each menu action.
 * The content is read from shared mutable state, and nothing is drawn while that state holds null.
 * The menu list is rebuilt on each composition from the file and its encrypted flag. Each button
 * gets its own click handler, which carries the coroutine scope, menu state, navigation
 * controller, context and sheet state.
 */
package unnamed

import unnamed.FileCover as DrawFileCover
import unnamed.FileUtilsKt.fileNameWithoutExtension
import unnamed.SheetState

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

class DocumentItemContent2(
    private val document: MutableState<FileItem?>,
    private val scope: CoroutineScope,
    private val menuState: MutableState<DocumentMenuItem?>,
    private val navController: NavController,
    private val context: Context,
    private val viewModel: SheetState
) {
    @Composable
    operator fun invoke() {
        // Returning here also skips the spacers, the divider and the menu, so an empty selection
        // leaves the sheet blank.
        val doc = document.value ?: return

        Spacer(Modifier.height(20.dp))

        Row(
            modifier = Modifier
                .height(60.dp)
                .fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(17.dp))

            DrawFileCover(file = doc.file)

            Spacer(Modifier.width(10.dp))

            // A weight of 1f gives this column whatever width is left after the cover and the
            // fixed spacers, so a long name is cut with an ellipsis instead of pushing the
            // trailing spacer out of the row.
            Column(Modifier.weight(1f)) {
                Text(
                    fileNameWithoutExtension(doc.file),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.W500, lineHeight = 20.27.sp)
                )

                Spacer(Modifier.height(10.dp))

                // Sets a grey 12sp style as the default for Material Text composed inside
                // DocumentDetails that does not set its own style.
                CompositionLocalProvider(LocalTextStyle provides TextStyle(
                    color = Color(0xFF9FB1C4),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W400,
                    lineHeight = 17.38.sp,
                )) {
                    DocumentDetails(document = doc)
                }
            }

            Spacer(Modifier.width(17.dp))
        }

        Spacer(Modifier.height(20.dp))

        Divider(
            color = Color(0xFFDFE9F2),
            thickness = 0.5.dp,
            modifier = Modifier.padding(horizontal = 15.dp)
        )

        Spacer(Modifier.height(8.dp))

        val file = doc.file
        val encrypted = doc.encrypted

        // The list is mutable so that one of the two password actions can be dropped below, which
        // leaves six of the seven entries.
        val menuItems = mutableListOf(
            DocumentMenuItem(file, encrypted, DocumentAction.RENAME),
            DocumentMenuItem(file, encrypted, DocumentAction.EDIT),
            DocumentMenuItem(file, encrypted, DocumentAction.SET_PASSWORD),
            DocumentMenuItem(file, encrypted, DocumentAction.REMOVE_PASSWORD),
            DocumentMenuItem(file, encrypted, DocumentAction.OPEN),
            DocumentMenuItem(file, encrypted, DocumentAction.SHARE),
            DocumentMenuItem(file, encrypted, DocumentAction.DELETE),
        )

        // Only the password action matching the current protection state is offered
        when(encrypted) {
            // For an encrypted file the list becomes RENAME, EDIT, REMOVE_PASSWORD, OPEN, SHARE,
            // DELETE, and for an unencrypted one SET_PASSWORD takes the third place.
            true -> menuItems.removeIf { it.action == DocumentAction.SET_PASSWORD }
            false -> menuItems.removeIf { it.action == DocumentAction.REMOVE_PASSWORD }
        }

        for(item in menuItems) {
            // Buttons follow the list order. Square corners and a transparent background make each
            // button look like a flat row.
            TextButton(
                onClick = DocumentMenuItemClick(scope, item, menuState, navController, context, viewModel),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp),
                shape = RoundedCornerShape(0.dp),
                colors = ButtonDefaults.textButtonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = JekyllPalette.current.primary
                ),
                contentPadding = PaddingValues(horizontal = 15.dp),
            ) {
                DocumentMenuItemContent(item = item)
            }
        }
    }
}
