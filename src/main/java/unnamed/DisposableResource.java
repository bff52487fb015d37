/*
 * Resource that can be released either as a Closeable or as a coroutine DisposableHandle.
 */
package unnamed;

import java.io.Closeable;
import kotlinx.coroutines.DisposableHandle;

public interface DisposableResource extends Closeable, DisposableHandle {
    @Override
    void dispose();
}
