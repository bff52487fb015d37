/*
 * Acts as a suspend function over a CoroutineScope that first starts a product action and then
 * runs a VIP check. launch passes the product and two ClickActions built on dialogState, with
 * codes 20 and 21, to PermissionDialogAction. After that returns, invoke applies
 * CheckVipAndNavigateUp to the scope. The secondary constructor ignores its continuation argument.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.weltaza.blitz.services.repo.model.Product
import com.weltaza.blitz.ui.providers.SessionModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class ProductActionLauncher(
    private val context: Context,
    private val navController: NavController,
    private val sessionModel: SessionModel,
    private val product: Product,
    private val dialogState: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    constructor(
        context: Context, navController: NavController, sessionModel: SessionModel, product: Product,
        dialogState: MutableState<Any?>, completion: Continuation<*>?,
    ) : this(context, navController, sessionModel, product, dialogState)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: CoroutineScope) {
        launch()
        // The unchecked cast is not verified at runtime because generics are erased, so a
        // non-Boolean value fails only where it is read as a Boolean.
        CheckVipAndNavigateUp(dialogState as MutableState<Boolean>, sessionModel, navController)(p1)
    }

    suspend fun launch() {
        val qx = ClickAction(dialogState, 20)
        val qx2 = ClickAction(dialogState, 21)
        PermissionDialogAction.launchProductAction(
            context, navController, sessionModel,
            product, qx, qx2
        )
        return
    }
}
