/*
 * Singleton one-argument lambda that receives a NavController and navigates it to the home URL
 * from the shared settings through WebNavigation.navigateToWeb.
 */
package unnamed;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavControllerInitializer extends Lambda implements Function1 {
    public static final NavControllerInitializer instance = new NavControllerInitializer();

    public NavControllerInitializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        NavController navController = (NavController) arg;
        Intrinsics.checkNotNullParameter(navController, "navCtrl");
        // The URL is read on every call, so it reflects the settings at that moment.
        WebNavigation.navigateToWeb(navController, ExceptionMapper.getInstance().getSettings().getHomeUrl(), true, 121);
        return Unit.INSTANCE;
    }
}
