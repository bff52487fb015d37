package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.weltaza.blitz.services.repo.model.Product
import com.weltaza.blitz.ui.providers.SessionModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The purchase: product is paid through the billing service between onStart and onEnd. The user
 * is left as he is here; the paywall re-reads him afterwards (CheckVipAndNavigateUp, vipStatusCheck).
 */
object PermissionDialogAction {
    suspend fun launchProductAction(
        context: Context, navController: NavController, sessionModel: SessionModel, product: Product,
        onStart: () -> Unit, onEnd: () -> Unit,
    ): Boolean {
        onStart()
        try {
            return withContext(Dispatchers.IO) { BillingStandIn.pay(context, product) }
        } finally {
            onEnd()
        }
    }
}

/**
 * Shows (kinds 20, 22) or hides (kinds 21, 23) the busy dialog of a purchase.
 */
class ClickAction(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = kind == 20 || kind == 22
    }
}

/**
 * Paywall 1's refresh action (kind 0): re-reads the user and leaves the paywall if VIP.
 */
class TopUpClickAction(
    private val scope: CoroutineScope, private val loading: MutableState<Boolean>,
    private val sessionModel: SessionModel, private val navController: NavController, private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = CheckVipAndNavigateUp(loading, sessionModel, navController))
    }
}
