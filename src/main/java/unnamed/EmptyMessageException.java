package unnamed;

public final class EmptyMessageException extends MessageBaseException {
    protected EmptyMessageException() {
        // Takes no arguments and always passes a null message to the superclass.
        super((String) null);
    }
}
