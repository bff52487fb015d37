/*
 * Lazy holder that computes its value on the first getValue and caches it. Several threads may run
 * the initializer at the same time, but only the first compare-and-set away from the unset marker
 * publishes a result. Later callers get that published value, and the initializer reference is
 * dropped once a value is stored.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LazyValue implements Lazy, Serializable {

    /**
     * Set to null after a value is published, which releases the initializer. Null here means the
     * value is already stored.
     */
    public volatile Function0 initializer;

    // Looked up by name through VALUE_UPDATER
    public volatile Object b;

    public LazyValue(Function0 initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this.b = UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final Object getValue() {
        Object value = this.b;
        Object obj = UNINITIALIZED_VALUE.INSTANCE;
        if (value != obj) {
            return value;
        }
        Function0 initializer = this.initializer;
        if (initializer != null) {
            Object o = initializer.invoke();
            // The loop retries the swap only while the field still holds the unset marker. If
            // another thread stored first, this thread's computed value is discarded and the
            // stored one is returned.
            while (true) {
                boolean set;
                if (VALUE_UPDATER.compareAndSet(this, obj, o)) {
                    set = true;
                } else {
                    if (VALUE_UPDATER.get(this) == obj) {
                        continue;
                    }
                    set = false;
                }
                if (set) {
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
        return b != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public String toString() {
        // toString never triggers computation; it only shows a value that is already set.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LazyValue.class, Object.class, "b");
}
