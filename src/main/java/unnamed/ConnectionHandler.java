package unnamed;

public abstract class ConnectionHandler {
    public abstract void handle(PeerStream stream);
    /**
     * Default ignores settings changes; override only if they matter.
     */
    public void onSettings(PeerConnection connection, PeerSettings settings) {
        // Does nothing by default.
    }
    public static final DefaultConnectionHandler DEFAULT_HANDLER = new DefaultConnectionHandler();
}
