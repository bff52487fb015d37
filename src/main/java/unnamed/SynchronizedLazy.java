/*
 * A lazy value computed at most once, using double-checked locking on a volatile field that starts
 * as UNINITIALIZED_VALUE. After the first successful computation the initializer is dropped, so
 * anything it captured can be collected.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class SynchronizedLazy implements Lazy, Serializable {
    public Function0 initializer;
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(Function0 initializer) {
        this.initializer = initializer;
        this.value = UNINITIALIZED_VALUE.INSTANCE;
        // The object locks on itself.
        this.lock = this;
    }

    @Override
    public Object getValue() {
        // The fast path reads the volatile field without taking the lock.
        Object _v1 = this.value;
        if (_v1 != UNINITIALIZED_VALUE.INSTANCE) {
            return _v1;
        } else {
            synchronized (this.lock) {
                Object _v2 = this.value;
                // Checked again inside the lock, because another thread may have finished
                // initialising while this one waited.
                if (_v2 != UNINITIALIZED_VALUE.INSTANCE) {
                    return _v2;
                } else {
                    Function0 init = this.initializer;
                    Intrinsics.checkNotNull(init);
                    // If init throws, value stays uninitialised and the initializer is kept, so a
                    // later call tries again.
                    _v2 = init.invoke();
                    this.value = _v2;
                    this.initializer = null;
                    return _v2;
                }
            }
        }
    }

    @Override
    public boolean isInitialized() {
        return this.value != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public String toString() {
        // Never runs the initializer; an unset value gives the fixed message.
        return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
