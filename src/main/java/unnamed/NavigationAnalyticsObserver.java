/*
 * Lifecycle observer that looks up the latest navigation back stack entry whenever the lifecycle
 * changes. On ON_PAUSE and ON_RESUME it formats an "Analytics#onInactive" or "Analytics#onActive"
 * message from the destination name and route. Entries whose route is in the home-route collection
 * are skipped, as are all other events.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.compose.extensions.NavGraphBuilderKt;
import androidx.savedstate.SavedStateRegistry;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * target is a Ref.ObjectRef holding the last back stack entry. (The R8-merged cases 0 and 1,
 * NavController's and SavedStateRegistry's own observers, call those libraries' private lambdas.)
 */
public final class NavigationAnalyticsObserver implements LifecycleEventObserver {
    /**
     * onStateChanged has only a default branch, so every type value runs the same logic.
     */
    public final int type;
    /**
     * The ref's element is read on every event. A later assignment to the ref is therefore picked
     * up without registering the observer again.
     */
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
            default:
                Ref.ObjectRef lastEntry = (Ref.ObjectRef) obj;
                Intrinsics.checkNotNullParameter(lastEntry, "$lastEntry");
                Intrinsics.checkNotNullParameter(source, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(event, "event");
                Object entry = lastEntry.element;
                // If no entry has been recorded yet, the event is ignored.
                if (entry != null) {
                    String name = NavGraphBuilderKt.getName(((NavBackStackEntry) entry).getDestination());
                    // The element is read a second time and asserted non-null before its route is
                    // taken.
                    Object currentEntry = lastEntry.element;
                    Intrinsics.checkNotNull(currentEntry);
                    String route = ((NavBackStackEntry) currentEntry).getDestination().getRoute();
                    // Home routes are excluded from both messages. The route may be null and is
                    // passed to contains as is.
                    if (!CollectionsKt.contains(AppNavigationKt.getHomeRoute(), route)) {
                        // Only pause and resume build a message; every other lifecycle event falls
                        // through to return.
                        if (event == Lifecycle.Event.ON_PAUSE) {
                            Intrinsics.checkNotNullParameter("Analytics#onInactive - " + name + " - " + route, "msg");
                            // The null-or-empty name check leads to a return on both paths.
                            if (!(name == null || name.length() == 0)) {
                                Intrinsics.checkNotNull(name);
                                return;
                            }
                            return;
                        }
                        if (event == Lifecycle.Event.ON_RESUME) {
                            Intrinsics.checkNotNullParameter("Analytics#onActive - " + name + " - " + route, "msg");
                            if (!(name == null || name.length() == 0)) {
                                Intrinsics.checkNotNull(name);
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
