package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

/** Asks for a permission: picture, title, why, then "暂不开启" ([onCancel]) or "去开启" ([onClick]). */
@Composable
fun PermissionDialog(drawableResId: Int, title: String, message: String, onClick: () -> Unit, onCancel: () -> Unit) {
    Dialog(onDismissRequest = onCancel) {
        Column(
            Modifier.fillMaxWidth().background(JekyllPalette.current.surface, RoundedCornerShape(20.dp)).padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Image(painterResource(drawableResId), null)
            Text(title, color = JekyllPalette.current.text, fontSize = 17.sp)
            Text(message, color = JekyllPalette.current.textSecondary, fontSize = 14.sp, textAlign = TextAlign.Center)
            Row(horizontalArrangement = Arrangement.spacedBy(15.dp)) {
                OutlinedButton(onCancel, Modifier.weight(1f)) { Text("暂不开启", fontSize = 14.sp) }
                Button(
                    onClick,
                    Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(JekyllPalette.current.primary, JekyllPalette.current.onPrimary),
                ) { Text("去开启", fontSize = 14.sp) }
            }
        }
    }
}
