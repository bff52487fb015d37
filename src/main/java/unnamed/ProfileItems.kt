package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.NavNode
import androidx.navigation.compose.navigateNavNode

/**
 * The profile's list: recommend the app (shares the invitation text), the privacy policy and the
 * app's home page (both on the web page).
 */
fun LazyListScope.profileListItems(context: Context, navController: NavController) {
    item {
        val share = { AppShareLambda(context, 2).invoke(); Unit }
        @Suppress("UNCHECKED_CAST")
        ProfileItem("推荐给好友", share) {
            TextButton(onClick = share, content = ProfileRecommendLabel.INSTANCE as @Composable RowScope.() -> Unit)
        }
    }
    item { ProfileItem("隐私政策", { NavigateToRouteAction(navController).invoke() }) }
    item { ProfileItem("官方网站", { NavControllerInitializer.instance.invoke(navController) }) }
}

@Composable
private fun ProfileItem(title: String, onClick: () -> Unit, trailing: @Composable () -> Unit = {}) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).height(56.dp).padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, Modifier.weight(1f), color = JekyllPalette.current.text, fontSize = 15.sp)
        trailing()
    }
}

/**
 * Counts taps on the avatar: the seventh opens the test screen and starts the count again.
 */
class AvatarClick(private val click: MutableIntState, private val navController: NavController) : () -> Unit {
    override fun invoke() {
        click.intValue += 1
        if (click.intValue >= 7) {
            click.intValue = 0
            navController.navigateNavNode(NavNode("/test", "测试"))
        }
    }
}
