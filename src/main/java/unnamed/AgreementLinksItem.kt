/*
 * Shows two small grey links as an item of a lazy list: the user agreement and the privacy policy.
 * A tap reads the matching URL from the links object of the ExceptionMapper instance. It passes
 * that URL to WebNavigation.navigateToWeb, together with the caller's NavController and the same
 * two fixed arguments.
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
fun LazyItemScope.AgreementLinksItem(navController: NavController) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
    ) {

        Text(
            text = "用户协议",
            style = TextStyle(
                color = Color(0xFF999999),
                lineHeight = 12.sp,
                fontSize = 10.sp
            ),
            modifier = Modifier
                .padding(bottom = 3.dp)
                .underline(Color(0xFF999999))
                .clickable{
                    // The URL is read when the link is tapped, not when the row is composed, so it
                    // reflects the links held at that moment.
                    WebNavigation.navigateToWeb(navController, ExceptionMapper.getInstance().links.userAgreementUrl, true, 121)
                }
        )

        Spacer(modifier = Modifier.width(45.dp))

        Text(
            text = "隐私政策",
            style = TextStyle(
                color = Color(0xFF999999),
                lineHeight = 12.sp,
                fontSize = 10.sp
            ),
            modifier = Modifier
                .padding(bottom = 3.dp)
                .underline(Color(0xFF999999))
                .clickable{
                    // The style and the call copy the first link except for the URL field, so a
                    // change to one must be repeated in the other.
                    WebNavigation.navigateToWeb(navController, ExceptionMapper.getInstance().links.privacyPolicyUrl, true, 121)
                }

        )
    }
}
