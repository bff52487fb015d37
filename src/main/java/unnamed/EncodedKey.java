package unnamed;

public final class EncodedKey extends i9 {
    public final byte[] keyBytes;

    public EncodedKey(rm0 parameter, byte[] bytes) {
        super(parameter, true);
        // The bytes pass through xr2.q both when stored and when returned.
        this.keyBytes = xr2.q(bytes);
    }

    public final byte[] getEncoded() {
        return xr2.q(this.keyBytes);
    }
}
