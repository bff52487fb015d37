/*
 * Exposes a coroutine node-list state together with a readiness flag.
 */
package unnamed;

import kotlinx.coroutines.NodeList;

public interface ReadyStateHolder {
    NodeList getState();

    boolean isReady();
}
