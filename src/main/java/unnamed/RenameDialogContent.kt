/*
 * Lays out a rename dialog body: a title, a single-line text field bound to the caller's fileName
 * state, and a row with cancel and confirm buttons. Typing writes straight into fileName, so the
 * caller always holds the current text. Cancel calls onCancel directly, while confirm goes through
 * a FileActionCallback built from the context, the file, onConfirm and the same fileName state.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.io.File

@Composable
fun RenameDialogContent(
    fileName: MutableState<String>,
    onCancel: () -> Unit,
    context: Context,
    file: File,
    onConfirm: (File) -> Unit,
): Unit = Column(
    modifier = Modifier
        .padding(20.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    Text("重命名", style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.W700, lineHeight = 26.06.sp))

    Spacer(Modifier.height(10.dp))

    // Each keystroke replaces fileName.value, and contentPadding insets the text 15 dp
    // horizontally inside the 41 dp-high field.
    PaddedTextField(
        value = fileName.value,
        onValueChange = { fileName.value = it },
        modifier = Modifier
            .fillMaxWidth()
            .height(41.dp),
        textStyle = TextStyle(color = Color(0xFF91A2B5), fontSize = 14.sp, lineHeight = 20.27.sp),
        placeholder = { Text("请输入名称") },
        trailingIcon = {
            IconButton(onClick = { fileName.value = "" }) {
                // The surrounding IconButton empties fileName, which shows the placeholder again;
                // with a null description the icon has no spoken label.
                Icon(Icons.Filled.Clear, contentDescription = null)
            }
        },
        singleLine = true,
        // Int overload: corner size in percent
        shape = RoundedCornerShape(10),
        colors = TextFieldDefaults.textFieldColors(
            textColor = Color(0xFF91A2B5),
            backgroundColor = Color(0xFFF2F7FA),
            placeholderColor = Color(0xFF91A2B5),
        ),
        contentPadding = PaddingValues(horizontal = 15.dp)
    )

    Spacer(Modifier.height(20.dp))

    // Both buttons use weight(1f), so each takes half of the row width left after the 14 dp gap.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(14.dp, Alignment.Start),
    ) {
        // Cancel only invokes onCancel and leaves fileName as typed.
        OutlinedButton(
            onClick = onCancel,
            modifier = Modifier
                .height(36.dp)
                .weight(1f),
            shape = RoundedCornerShape(9.dp),
            border = BorderStroke(1.dp, Color(0xFFDAE4F0)),
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = appColors().background,
                contentColor = Color(0xFF91A2B5),
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            Text("取消", fontSize = 14.sp, fontWeight = FontWeight.W700, lineHeight = 20.27.sp)
        }

        // The handler receives the MutableState itself rather than a copy of its string, together
        // with the target file and onConfirm.
        TextButton(
            onClick = FileActionCallback(context, file, onConfirm, fileName),
            modifier = Modifier
                .height(36.dp)
                .weight(1f),
            shape = RoundedCornerShape(9.dp),
            colors = ButtonDefaults.textButtonColors(
                backgroundColor = appColors().primary,
                contentColor = appColors().onPrimary,
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            Text("确定", fontSize = 14.sp, fontWeight = FontWeight.W700, lineHeight = 20.27.sp)
        }
    }
}
