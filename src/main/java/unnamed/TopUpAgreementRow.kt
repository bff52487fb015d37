/*
 * Lays out a centered row of two small gray underlined text links, for the user agreement and the
 * privacy policy, inside a lazy list item. Each click runs an action built from the nav
 * controller.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

@Composable
fun LazyItemScope.TopUpAgreementRow(navController: NavController) {
    // The row has no modifier, so its width wraps the two links and the spacer.
    Row(

        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A new UserAgreementAction is built on each recomposition and serves as the click
        // handler.
        Text(
            text = "用户协议",style = TextStyle(color  = Color(0xFF999999),fontSize = 10.sp, lineHeight = 12.sp),
            modifier = Modifier
                .padding(bottom = 3.dp)
                .underline(Color(0xFF999999))
                .clickable(onClick = UserAgreementAction(navController)),
        )
        // A fixed 45dp gap separates the two links.
        Spacer(Modifier.width(45.dp))
        // Uses the same style and modifier chain as the first link, differing only in text and
        // click action.
        Text(
            text = "隐私政策",
            style = TextStyle(color  = Color(0xFF999999),fontSize = 10.sp, lineHeight = 12.sp),
            modifier = Modifier
                .padding(bottom = 3.dp)
                .underline(Color(0xFF999999))
                .clickable(onClick = PrivacyPolicyAction(navController))
        )
    }
}
