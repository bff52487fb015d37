package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import java.io.File

/** A Material text field whose inner padding is given (contentPadding), for the dialogs' small fields. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PaddedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    placeholder: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    singleLine: Boolean = false,
    shape: Shape = TextFieldDefaults.TextFieldShape,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(),
    contentPadding: PaddingValues = TextFieldDefaults.textFieldWithoutLabelPadding(),
) {
    val interactionSource = remember { MutableInteractionSource() }
    BasicTextField(
        value, onValueChange, modifier.background(colors.backgroundColor(true).value, shape),
        textStyle = textStyle, singleLine = singleLine, interactionSource = interactionSource,
    ) { inner ->
        TextFieldDefaults.TextFieldDecorationBox(
            value, inner, true, singleLine, VisualTransformation.None, interactionSource,
            placeholder = placeholder, trailingIcon = trailingIcon, shape = shape, colors = colors, contentPadding = contentPadding,
        )
    }
}

@Composable
private fun DialogCard(onDismiss: () -> Unit, content: @Composable () -> Unit) =
    Dialog(onDismissRequest = onDismiss) { Surface(shape = RoundedCornerShape(15.dp), color = JekyllPalette.current.background, content = content) }

/** The rename dialog for [file]: the new name starts as its name without extension. */
@Composable
fun RenameDialog(file: File, onConfirm: (File) -> Any?, onDismiss: () -> Unit) {
    val name = remember(file) { mutableStateOf(file.nameWithoutExtension) }
    val context = LocalContext.current
    DialogCard(onDismiss) { RenameDialogContent(name, onDismiss, context, file) { onConfirm(it) } }
}

/** The remove password dialog: asks the PDF's password. */
@Composable
fun RemovePasswordDialog(onDismiss: () -> Unit, onConfirm: (String) -> Any?) {
    val password = remember { mutableStateOf("") }
    val context = LocalContext.current
    DialogCard(onDismiss) { RemovePasswordDialogContent(password, onDismiss, context) { onConfirm(it as String) } }
}

/** The set password dialog: asks the new password. */
@Composable
fun PasswordDialogField(onDismiss: () -> Unit, onDone: (String) -> Any?) {
    val password = remember { mutableStateOf("") }
    DialogCard(onDismiss) {
        Column(Modifier.padding(20.dp)) {
            Text("设置密码", style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.W700, lineHeight = 26.06.sp))
            Spacer(Modifier.height(10.dp))
            PaddedTextField(
                password.value, { password.value = it }, Modifier.fillMaxWidth().height(41.dp),
                textStyle = TextStyle(color = Color(0xFF91A2B5), fontSize = 14.sp),
                placeholder = { Text("在这里输入密码") }, singleLine = true, shape = RoundedCornerShape(10),
                colors = TextFieldDefaults.textFieldColors(backgroundColor = Color(0xFFF2F7FA), placeholderColor = Color(0xFF91A2B5)),
                contentPadding = PaddingValues(horizontal = 15.dp),
            )
            Spacer(Modifier.height(20.dp))
            DialogButtons(onDismiss) { onDone(password.value) }
        }
    }
}

/** The delete dialog. */
@Composable
fun DeleteDialog(onConfirm: () -> Any?, onDismiss: () -> Unit) {
    DialogCard(onDismiss) {
        Column(Modifier.padding(20.dp)) {
            Text("删除", style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.W700, lineHeight = 26.06.sp))
            Spacer(Modifier.height(20.dp))
            DialogButtons(onDismiss) { onConfirm() }
        }
    }
}

@Composable
private fun DialogButtons(onDismiss: () -> Unit, onConfirm: () -> Unit) =
    Row(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
        TextButton(onDismiss, Modifier.weight(1f)) { Text("取消") }
        TextButton(onConfirm, Modifier.weight(1f)) { Text("确定") }
    }

/** The delete dialog preview's callbacks. */
object DialogCallbacks {
    val onConfirm: () -> Unit = {}
    val onDismiss: () -> Unit = {}
}
