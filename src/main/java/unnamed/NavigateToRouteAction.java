/*
 * No-argument lambda that reads the privacy-policy URL from ExceptionMapper's links each time it
 * runs. It passes the URL and the stored NavController to WebNavigation.navigateToWeb, then
 * returns Unit.
 */
package unnamed;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigateToRouteAction extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        String route = ExceptionMapper.getInstance().getLinks().getPrivacyPolicyUrl();
        WebNavigation.navigateToWeb(this.controller, route, false, 125);
        return Unit.INSTANCE;
    }

    public NavigateToRouteAction(NavController controller) {
        super(0);
        this.controller = controller;
    }

    public final NavController controller;
}
