package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.weltaza.blitz.services.repo.model.Product
import com.weltaza.blitz.ui.providers.SessionModel

internal class ProductDialogLauncher(
    private val context: Context,
    private val navController: NavController,
    private val sessionModel: SessionModel,
    private val productState: MutableState<Product?>,
    private val resultState: MutableState<Any?>,
) {
    suspend fun launch() {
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
