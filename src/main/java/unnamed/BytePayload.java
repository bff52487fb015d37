package unnamed;

/**
 * Payload whose content subclasses produce as a raw byte array.
 */
public abstract class BytePayload extends PayloadBase {
    public abstract byte[] encodeBytes();
}
