/*
 * No-argument lambda that drives a WebViewNavigator by code: 0 goes back, 1 goes forward, and 2 or
 * any other value reloads. invoke calls performAction on every branch and always returns Unit, so
 * its switch does not change the outcome.
 */
package unnamed;

import androidx.webkit.compose.WebViewNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigatorAction extends Lambda<Unit> implements Function0<Unit> {

    /**
     * Reads the code on each call, so it can also be called directly with the same effect as
     * invoke.
     */
    public final void performAction() {
        int action = this.action;
        WebViewNavigator navigator = this.navigator;
        switch (action) {
            case 0:
                navigator.navigateBack();
                break;
            case 1:
                navigator.navigateForward();
                break;
            case 2:
                navigator.reload();
                break;
            // Codes outside 0 to 2 reload, the same as code 2.
            default:
                navigator.reload();
        }

    }

    @Override
    public final Unit invoke() {
        Unit unit;
        switch (this.action) {
            case 0:
                this.performAction();
                unit = Unit.INSTANCE;
                break;
            case 1:
                this.performAction();
                unit = Unit.INSTANCE;
                break;
            case 2:
                this.performAction();
                unit = Unit.INSTANCE;
                break;
            default:
                this.performAction();
                unit = Unit.INSTANCE;
        }

        return unit;
    }

    public NavigatorAction(WebViewNavigator navigator, int action) {
        super(0);
        this.action = action;
        this.navigator = navigator;
    }

    public final int action;
    public final WebViewNavigator navigator;
}
