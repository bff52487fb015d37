package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.weltaza.pdfscanner.R

/*
 * Pieces both paywalls share.
 */

/** The paywalls' close button: leaves the paywall. */
@Composable
fun NavigateUpIcon(navController: NavController) {
    IconButton(onClick = { navController.navigateUp() }) {
        Image(painterResource(R.drawable.topup_nav_ic_xmark), null)
    }
}

/** The refresh action's label. */
object ComposableSingletons {
    @JvmField
    val lambda17: @Composable RowScope.() -> Unit = { Text("点击刷新") }
}

@Suppress("UNCHECKED_CAST")
object TopUpComposables {
    /** The buy button's label. */
    val payButtonContent = TopUpButtonLambda.instance as @Composable RowScope.() -> Unit
}

/** A 1dp line along the bottom edge. */
fun Modifier.underline(color: Color) = drawBehind {
    drawLine(color, Offset(0f, size.height), Offset(size.width, size.height), 1.dp.toPx())
}

/** A 1dp line across the middle. */
fun Modifier.lineBackground(color: Color) = drawBehind {
    drawLine(color, Offset(0f, size.height / 2), Offset(size.width, size.height / 2), 1.dp.toPx())
}

/** Opens the user agreement page. */
class UserAgreementAction(private val navController: NavController) : () -> Unit {
    override fun invoke() = WebNavigation.navigateToWeb(navController, ExceptionMapper.getInstance().links.userAgreementUrl, true, 121)
}

/** Opens the privacy policy page. */
class PrivacyPolicyAction(private val navController: NavController) : () -> Unit {
    override fun invoke() = WebNavigation.navigateToWeb(navController, ExceptionMapper.getInstance().links.privacyPolicyUrl, true, 121)
}
