/*
 * Body of a disposable effect. On entry it builds a lifecycle observer from the shared observer
 * reference and registers it on the owner's lifecycle. It then returns an ObserverRemoval bound to
 * that same owner and observer, so disposing the effect has what it needs to undo the
 * registration.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class DisposableLifecycleEffect extends Lambda implements Function1 {
    public final LifecycleOwner owner;
    public final Ref.ObjectRef observerProvider;

    public DisposableLifecycleEffect(LifecycleOwner owner, Ref.ObjectRef observerProvider) {
        super(1);
        this.owner = owner;
        this.observerProvider = observerProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        DisposableEffectScope $this$DisposableEffect = (DisposableEffectScope) obj;
        Intrinsics.checkNotNullParameter($this$DisposableEffect, "$this$DisposableEffect");
        // A new observer is created on each run, and the returned removal object receives that
        // same instance.
        NavigationAnalyticsObserver observer = new NavigationAnalyticsObserver(this.observerProvider, 2);
        LifecycleOwner lifecycleOwner = this.owner;
        lifecycleOwner.getLifecycle().addObserver(observer);
        return new ObserverRemoval(lifecycleOwner, observer, 0);
    }
}
