package unnamed;

import java.util.Map;

public interface ResponseHandler {
    public static final SharedSingletons INSTANCE = SharedSingletons.INSTANCE;
    /**
     * Each method suspends; the Continuation receives the result or failure.
     */
    Object handle(CallData response, Continuation $completion);
    Object handleWith(CallData response, CallHandler handler, Continuation $completion);
    Object handleMap(CallData response, Map handlers, Continuation $completion);
}
