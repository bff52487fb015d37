package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * The initializer may run on several threads at once. Only the first value stored by
 * compare-and-set is kept, and every caller returns that value.
 */
public final class LazyValue implements LazyHolder, Serializable {

    public volatile ClickAction initializer;

    // Looked up by name through VALUE_UPDATER
    public volatile Object b;

    public LazyValue(ClickAction initializer) {
        qq2.q(initializer, "initializer");
        this.initializer = initializer;
        this.b = Sentinels.UNINITIALIZED;
    }

    @Override
    public final Object getValue() {
        Object value = this.b;
        Object obj = Sentinels.UNINITIALIZED;
        if (value != obj) {
            return value;
        }
        ClickAction initializer = this.initializer;
        if (initializer != null) {
            Object o = initializer.invoke();
            while (true) {
                boolean set;
                // If the swap fails while the field still holds UNINITIALIZED, retry. Otherwise
                // another thread won, and its value is read from b.
                if (VALUE_UPDATER.compareAndSet(this, obj, o)) {
                    set = true;
                } else {
                    if (VALUE_UPDATER.get(this) == obj) {
                        continue;
                    }
                    set = false;
                }
                if (set) {
                    // The initializer is cleared only after publishing. A thread that then sees it
                    // as null falls through and reads b.
                    this.initializer = null;
                    return o;
                }
                break;
            }
        }
        return this.b;
    }

    @Override
    public boolean isInitialized() {
        return b != Sentinels.UNINITIALIZED;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LazyValue.class, Object.class, "b");
}
