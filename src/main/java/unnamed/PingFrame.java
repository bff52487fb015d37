/*
 * A FrameBase of kind PING around the given bytes, with its boolean settings fixed.
 */
package unnamed;

public final class PingFrame extends FrameBase {
    public PingFrame(byte[] bytes) {
        super(true, FrameKind.PING, bytes, false, false, false);
    }
}
