package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.compose.extensions.NavGraphBuilderKt;
import androidx.savedstate.SavedStateRegistry;

/**
 * The type field picks the role. 0 forwards events to NavController, 1 forwards them to
 * SavedStateRegistry, and any other value treats target as a ValueRef holding the last back stack
 * entry.
 */
public final class NavigationAnalyticsObserver implements LifecycleEventObserver {
    public final int type;
    public final Object target;

    public NavigationAnalyticsObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                NavController.a((NavController) obj, source, event);
                return;
            case 1:
                SavedStateRegistry.a((SavedStateRegistry) obj, source, event);
                return;
            default:
                ValueRef lastEntry = (ValueRef) obj;
                // The parameter names are the ones the checks report on failure.
                RuntimeChecks.checkParameterNotNull(lastEntry, "$lastEntry");
                RuntimeChecks.checkParameterNotNull(source, "<anonymous parameter 0>");
                RuntimeChecks.checkParameterNotNull(event, "event");
                Object entry = lastEntry.value;
                // Until a back stack entry has been recorded, every event is ignored.
                if (entry != null) {
                    String name = NavGraphBuilderKt.getName(((NavBackStackEntry) entry).getDestination());
                    Object currentEntry = lastEntry.value;
                    RuntimeChecks.checkNotNull(currentEntry);
                    String route = ((NavBackStackEntry) currentEntry).getDestination().getRoute();
                    // Destinations whose route is in homeRoute are left out of active and inactive
                    // tracking.
                    if (!CollectionUtils.contains(AppNavigation.homeRoute, route)) {
                        // ON_PAUSE marks the destination inactive and ON_RESUME marks it active.
                        // All other lifecycle events fall through with no effect.
                        if (event == Lifecycle.Event.ON_PAUSE) {
                            RuntimeChecks.checkParameterNotNull("Analytics#onInactive - " + name + " - " + route, "msg");
                            if (!(name == null || name.length() == 0)) {
                                RuntimeChecks.checkNotNull(name);
                                return;
                            }
                            return;
                        }
                        if (event == Lifecycle.Event.ON_RESUME) {
                            RuntimeChecks.checkParameterNotNull("Analytics#onActive - " + name + " - " + route, "msg");
                            if (!(name == null || name.length() == 0)) {
                                RuntimeChecks.checkNotNull(name);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
