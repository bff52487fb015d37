package unnamed;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.LifecycleOwner;

public final class DisposableLifecycleEffect extends ArityLambda implements ConfigBlock {
    public final LifecycleOwner owner;
    public final ix1 observerProvider;

    public DisposableLifecycleEffect(LifecycleOwner owner, ix1 observerProvider) {
        super(1);
        this.owner = owner;
        this.observerProvider = observerProvider;
    }

    /**
     * Adds a fresh observer to the owner's lifecycle. The disposal result is built from that same
     * owner and observer.
     */
    @Override
    public final Object invoke(Object obj) {
        DisposableEffectScope $this$DisposableEffect = (DisposableEffectScope) obj;
        qq2.q($this$DisposableEffect, "$this$DisposableEffect");
        NavigationAnalyticsObserver observer = new NavigationAnalyticsObserver(this.observerProvider, 2);
        LifecycleOwner lifecycleOwner = this.owner;
        lifecycleOwner.getLifecycle().addObserver(observer);
        return new ObserverRemoval(lifecycleOwner, observer, 0);
    }
}
