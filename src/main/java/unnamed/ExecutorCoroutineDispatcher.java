/*
 * Abstract coroutine dispatcher that can also be closed; its static block only checks that
 * CoroutineDispatcher.Key is not null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import java.io.Closeable;

public abstract class ExecutorCoroutineDispatcher extends CoroutineDispatcher
    implements Closeable
{

    static 
    {
        Intrinsics.checkNotNullParameter(CoroutineDispatcher.Key, "baseKey");
    }
}
