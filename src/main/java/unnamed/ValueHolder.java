/*
 * A Flow that also exposes its current value through getValue.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public interface ValueHolder extends Flow {
    Object getValue();
}
