/*
 * Builds a header row for a lazy list item with an orange bold caption at its centre. Leaf images
 * sit on either side of the caption, and two orange line spacers stretch to fill the remaining
 * width.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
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

object TopUp1HeaderItemLambda {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The 20.dp horizontal padding is taken before the weights are measured, so the lines stop
        // 20.dp short of each edge of the row.
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both spacers have weight 1f, so they split the leftover width evenly and keep the
            // leaves and caption centred. With 300.dp free, each line gets 150.dp, and
            // Arrangement.Start has no visible effect.
            Spacer(Modifier.weight(1f).lineBackground(Color(0xFFF5A00F)))
            Image(painterResource(R.drawable.topup_ic_leaf_left), null)
            // The caption is a fixed escaped literal rather than a string resource, so it does not
            // change with the device language.
            Text(
                "\u804c\u573a\u4eba\u58eb\u3001\u5b66\u751f\u5fc5\u5907",
                style = TextStyle(
                    color = Color(0xFFF5A00F),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W700,
                    lineHeight = 17.38.sp,
                ),
            )
            Image(painterResource(R.drawable.topup_ic_leaf_right), null)
            Spacer(Modifier.weight(1f).lineBackground(Color(0xFFF5A00F)))
        }
    }
}
