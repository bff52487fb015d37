/*
 * A singleton property reference to ReadHandlerChannel's readHandlerReference, whose get reads
 * that value from the channel it is given.
 */
package unnamed;

public final class ReadHandlerReferenceProperty extends PropertyReferenceBase {
    public static final ReadHandlerReferenceProperty INSTANCE = new ReadHandlerReferenceProperty();

    public ReadHandlerReferenceProperty() {
        // The signature string describes a getter that returns a CancellableContinuation.
        super(ReadHandlerChannel.class, "readHandlerReference", "getReadHandlerReference()Lkotlinx/coroutines/CancellableContinuation;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ReadHandlerChannel.readHandlerReference((ReadHandlerChannel) obj);
    }
}
