/*
 * Holds a required response handler and a second function stored as callback; TAG is one attribute
 * key shared by all instances.
 */
package unnamed;

import io.ktor.util.AttributeKey;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseInterceptor {
    public static final AttributeKey TAG = new AttributeKey("BodyInterceptor");
    public final Function1 callback;
    public final Function2 responseHandler;

    public ResponseInterceptor(Function2 responseHandler, Function1 configBlock) {
        Intrinsics.checkNotNullParameter(responseHandler, "responseHandler");
        this.responseHandler = responseHandler;
        // Unlike responseHandler, this is not null-checked, so it may be null.
        this.callback = configBlock;
    }
}
