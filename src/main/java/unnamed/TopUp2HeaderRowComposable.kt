/*
 * Draws a header row for a lazy list item with a caption in the middle and a decorative image on
 * each side. The row fills the full width and centers its children as one group.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.weltaza.pdfscanner.R

@Composable
fun LazyItemScope.TopUp2HeaderRowComposable() {
    // CenterVertically lines up the caption with images that may be taller than it.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null description marks the image as decorative, so accessibility services skip it.
        Image(
            painter = painterResource(id = R.drawable.topup_ic_decor_left),
            contentDescription = null
        )
        // This spacer and the one after the caption are both 18dp, which keeps the caption evenly
        // placed between the two images.
        Spacer(modifier = Modifier.width(18.dp))
        // The line height of 22.4sp is 1.4 times the 16sp font size.
        Text(
            text = "会员们怎么说", style = TextStyle(
                color = Color(4285752420),
                fontSize = 16.sp,
                lineHeight = 22.4.sp
            )
        )
        Spacer(modifier = Modifier.width(18.dp))
        Image(
            painter = painterResource(id = R.drawable.topup_ic_decor_right),
            contentDescription = null
        )
    }
}
