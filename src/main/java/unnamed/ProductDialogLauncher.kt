/*
 * Acts as a suspend function over a CoroutineScope that launches a product action for the product
 * currently held in productState, then calls vipStatusCheck. The two ClickActions share
 * resultState and carry codes 22 and 23. vipStatusCheck receives resultState through an unchecked
 * cast to MutableState<Boolean>. The secondary constructor ignores its continuation argument.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.weltaza.blitz.services.repo.model.Product
import com.weltaza.blitz.ui.providers.SessionModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class ProductDialogLauncher(
    private val context: Context,
    private val navController: NavController,
    private val sessionModel: SessionModel,
    private val productState: MutableState<Product?>,
    private val resultState: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    constructor(
        context: Context, navController: NavController, sessionModel: SessionModel, productState: MutableState<Product?>,
        resultState: MutableState<Any?>, completion: Continuation<*>?,
    ) : this(context, navController, sessionModel, productState, resultState)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: CoroutineScope) {
        launch()
        vipStatusCheck(resultState as MutableState<Boolean>, sessionModel, navController)
    }

    suspend fun launch() {
        // The product is read when launch runs, not when the object is built, and the non-null
        // assertion throws NullPointerException if it is null at that point.
        PermissionDialogAction.launchProductAction(
            context,
            navController,
            sessionModel,
            productState.value!!,
            ClickAction(resultState, 22),
            ClickAction(resultState, 23),
        )
    }
}
