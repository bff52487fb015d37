/*
 * Builds a fixed promotional header for a lazy list: a tinted rounded box holding an app icon, the
 * app's name followed by five stars, and a one-line tagline whose last phrase is accented. The
 * stored Context is the only input and is used just to look up the name; layout, colors and text
 * are otherwise constant.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weltaza.blitz.misc.AppKit
import com.weltaza.pdfscanner.R

/**
 * Keeps the context so the content lambda can resolve the app name whenever it composes.
 */
class TopUpHeaderItem(
    private val context: Context,
) {
    /**
     * Typed as a LazyItemScope extension so it can serve directly as a lazy list item, though
     * nothing from that scope is used. The box modifiers apply in order: height is fixed at 64dp
     * first, padding then insets 20dp on each side, and background comes last, so the tint (alpha
     * 0x10, about 6% opacity) and the 5dp corners fill only the inset area.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .padding(horizontal = 20.dp)
                .background(Color(0x10367AFF), RoundedCornerShape(5.dp))
        ) {
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(Modifier.width(15.dp))
                Image(
                    painterResource(id = R.drawable.topup_app_icon),
                    contentDescription = null,
                )
                Spacer(Modifier.width(10.dp))
                Column {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The title comes from AppKit.getName for the stored context, in bold 14sp
                        // dark blue with a 17sp line height.
                        Text(
                            AppKit.getName(
                                context
                            ), style = TextStyle(color = Color(0xFF1F3361), fontWeight = FontWeight.Bold, lineHeight = 17.sp, fontSize = 14.sp)
                        )
                        Spacer(Modifier.width(10.dp))
                        // Always draws exactly five identical star images; the count is a
                        // constant, not a rating value.
                        repeat(5) {
                            Image(
                                painter = painterResource(id = R.drawable.topup_ic_star),
                                contentDescription = null,
                            )
                        }
                    }
                    Spacer(Modifier.height(4.dp))
                    // The tagline is held to one line and ends in an ellipsis when it is too long
                    // for the width left beside the icon.
                    ClickableText(
                        text = buildAnnotatedString {
                            // This opening phrase takes the style's textSecondary color, and only
                            // the phrase appended inside withStyle gets the palette's accent
                            // color.
                            append("集文件扫描、PDF编辑于一身的")
                            withStyle(
                                SpanStyle(
                                    color = JekyllPalette.current.accent
                                )
                            ) {
                                append("智能工具箱")
                            }
                        },
                        modifier = Modifier,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = JekyllPalette.current.textSecondary,
                            fontWeight = null,
                            fontSize = 12.sp,
                            lineHeight = 17.sp
                        ),
                        onClick = {

                        }
                    )
                }
                Spacer(Modifier.width(15.dp))
            }
        }
    }
}
