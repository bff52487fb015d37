package unnamed;

import java.math.BigInteger;

public final class BigValueWrapper implements BigValue {

    @Override
    public final BigInteger getValue() {
        // Only the wrapped value is returned; the key has no effect on it.
        return this.value.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof BigValueWrapper) {
            BigValue otherValue = ((BigValueWrapper) other).value;
            // Equal only when both value and key match.
            return !this.value.equals(otherValue) ? false : this.key.equals(((BigValueWrapper) other).key);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Rotating the key hash keeps equal hashes from cancelling: without it, key and value
        // hashes both h would XOR to 0.
        int keyHash = Integer.rotateLeft(this.key.hashCode(), 16);
        int valueHash = this.value.hashCode();
        return valueHash ^ keyHash;
    }

    public BigValueWrapper(BigValueImpl value, ValueKey key) {
        super();
        this.value = value;
        this.key = key;
    }

    public final BigValue value;
    public final ValueKey key;
}
