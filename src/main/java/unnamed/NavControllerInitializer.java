package unnamed;

import androidx.navigation.NavController;

public final class NavControllerInitializer extends KLambda implements ConfigBlock {
    public static final NavControllerInitializer instance = new NavControllerInitializer();

    public NavControllerInitializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        NavController navController = (NavController) arg;
        // Throws if the NavController is null.
        Intrinsics.checkNotNullParameter(navController, "navCtrl");
        int routeId = NavDefaults.routeId;
        // Always navigates to the home URL from the current configuration.
        WebNavigation.navigateToWeb(navController, Globals.getConfig().settings.homeUrl, true, 121);
        return Unit.INSTANCE;
    }
}
