/*
 * Renders the body of a dialog for removing a PDF password. It shows a bold title, a single-line
 * password field backed by the caller's state, and a row with cancel and remove buttons. The field
 * reads and writes state.value directly, so the caller sees every keystroke. The trailing clear
 * icon empties the field. Cancel only calls callback, while remove hands the current text to
 * onRemove. This composable never resets the text after either button is pressed.
 */
package unnamed

import unnamed.PaddedTextField as SimpleTextField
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

@Composable
fun RemovePasswordDialogContent(
    state: MutableState<String>,
    callback: () -> Unit,
    context: Context,
    onRemove: (Any?) -> Unit
) {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title reads "Remove password"; the fixed line height keeps its spacing independent
        // of font metrics.
        Text(
            text = "移除密码",
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.W700,
                lineHeight = 26.06.sp
            )
        )
        Spacer(Modifier.height(10.dp))
        // RoundedCornerShape(10) is a percentage of the shorter side, so at the 41dp height the
        // corners round by about 4.1dp. The placeholder asks for the encrypted PDF's password and
        // shows only while the value is empty.
        SimpleTextField(
            value = state.value,
            onValueChange = { state.value = it },
            modifier = Modifier.fillMaxWidth().height(41.dp),
            textStyle = TextStyle(
                color = Color(0xFF91A2B5),
                fontSize = 14.sp,
                lineHeight = 20.27.sp
            ),
            placeholder = {
                Text(text = "为加密PDF输入密码")
            },
            trailingIcon = {
                IconButton(onClick = { state.value = "" }) {
                    // A null contentDescription means screen readers get no label for the clear
                    // icon.
                    Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
                }
            },
            singleLine = true,
            shape = RoundedCornerShape(10),
            colors = TextFieldDefaults.textFieldColors(
                textColor = Color(0xFF91A2B5),
                backgroundColor = Color(0xFFF2F7FA),
                placeholderColor = Color(0xFF91A2B5)
            ),
            contentPadding = PaddingValues(horizontal = 15.dp)
        )
        Spacer(Modifier.height(20.dp))
        // Both buttons take weight 1f, so they split the row width equally after the 14dp gap.
        Row(
            horizontalArrangement = Arrangement.spacedBy(14.dp, Alignment.Start)
        ) {
            // Cancel does not touch state, so any typed text survives if the dialog is shown
            // again.
            OutlinedButton(
                onClick = { callback() },
                modifier = Modifier.height(36.dp).weight(1f),
                shape = RoundedCornerShape(9.dp),
                border = BorderStroke(1.dp, Color(0xFFDAE4F0)),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = appColors().background,
                    contentColor = Color(0xFF91A2B5)
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                Text(text = "取消")
            }
            // The text is passed as Any? exactly as typed, including an empty string; this
            // composable does no trimming or validation.
            TextButton(
                onClick = { onRemove(state.value) },
                modifier = Modifier.height(36.dp).weight(1f),
                shape = RoundedCornerShape(9.dp),
                colors = ButtonDefaults.textButtonColors(
                    backgroundColor = appColors().primary,
                    contentColor = appColors().onPrimary
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                // The button label reads "Remove".
                Text(text = "移除")
            }
        }
    }
}
