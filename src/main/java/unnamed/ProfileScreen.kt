package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.NavNode
import androidx.navigation.compose.navigateNavNode
import com.weltaza.blitz.services.repo.model.FeatureAgency
import com.weltaza.blitz.ui.providers.LocalSessionModel

/**
 * The profile tab (我的): the signed-in user of the session, their VIP state and the profile list.
 */
@Composable
fun ProfileScreen() {
    val user = LocalSessionModel.current.user.collectAsState()
    val isVip = user.value?.isVip == true
    val content = ProfileContent(user, LocalNavController.current, isVip, LocalContext.current)
    Scaffold(backgroundColor = JekyllPalette.current.background) { padding -> content(padding) }
}

/**
 * Opens the subscription paywall when the switches allow it, else the product paywall; a VIP user
 * is offered to renew.
 */
@Composable
fun VipActionContent(isVip: Boolean, navController: NavController) {
    TextButton(
        onClick = { navController.navigateNavNode(if (FeatureAgency.isTopUpSubscriptionEnabled()) NavNode.topUpSubscription() else NavNode.topUp()) },
        modifier = Modifier.height(30.dp),
        shape = RoundedCornerShape(15.dp),
        colors = ButtonDefaults.textButtonColors(backgroundColor = Color(0xFF333333), contentColor = Color(0xFFFFE7BF)),
        contentPadding = PaddingValues(horizontal = 14.dp),
    ) {
        Text(if (isVip) "立即续费" else "立即开通", fontSize = 13.sp, fontWeight = FontWeight.Medium)
    }
}
