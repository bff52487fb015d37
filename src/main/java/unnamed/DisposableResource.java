package unnamed;

import java.io.Closeable;

public interface DisposableResource extends Closeable, Disposable {
    /**
     * Redeclared so one object serves as both Closeable and Disposable.
     */
    @Override
    void dispose();
}
