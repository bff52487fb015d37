/*
 * Shows a file's display name on the left of a row and an expand button on the right. The file
 * comes from fileState, and the button's action is tied to expandedState. The name is cut to one
 * line with an ellipsis. The composer is passed in explicitly, so the click action is read from
 * and stored in its remembered slots by hand.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import java.io.File
import kotlin.jvm.internal.Lambda

class PdfFileInfoContent(
    val expandedState: MutableState<*>,
    val fileState: MutableState<*>
    ) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        Box(modifier = Modifier,
            contentAlignment = Alignment.CenterStart) {
            // The end padding keeps the name from running under the expand button, which is
            // aligned at the center end.
            Box(modifier = Modifier.padding(end = 56.dp)) {
                // fileState must hold a File at this point, or the cast fails.
                Text(text = FileNames.displayName(fileState.value as File),
                    modifier = ModifierColors.colored(Modifier, Color(4289440683)),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 24.27.sp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            // The click action is created again only when the expanded state object changes.
            composer.startReplaceableGroup(1157296644)
            val changed = composer.changed(expandedState)
            val remembered = composer.rememberedValue()
            val onClick = if (changed || remembered === Composer.Empty) {
                StateActions.rememberAction(expandedState, 14, composer)
            } else {
                remembered
            }
            composer.endReplaceableGroup()
            Buttons.ExpandButton(
                onClick as () -> Unit,
                null,
                Modifier.align(Alignment.CenterEnd),
                ProcessorIcons.expandIcon,
                composer,
                3072,
                2
            )
        }
    }

}
