/*
 * Pairs a finite field with a polynomial as an immutable value. Equality and hashing cover both
 * parts, and getValue exposes the field's characteristic.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.field.FiniteField;
import org.bouncycastle.math.field.Polynomial;

public final class BigValueWrapper {

    /**
     * Returns the characteristic of the stored field, not the field object itself.
     */
    public final BigInteger getValue() {
        return this.value.getCharacteristic();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof BigValueWrapper) {
            FiniteField otherValue = ((BigValueWrapper) other).value;
            // Short-circuits on the field, so the polynomials are compared only when the fields
            // are equal.
            return !this.value.equals(otherValue) ? false : this.key.equals(((BigValueWrapper) other).key);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Rotating the polynomial hash by 16 bits before the XOR means equal field and polynomial
        // hashes no longer cancel to zero.
        int keyHash = Integer.rotateLeft(this.key.hashCode(), 16);
        int valueHash = this.value.hashCode();
        return valueHash ^ keyHash;
    }

    public BigValueWrapper(FiniteField value, Polynomial key) {
        super();
        this.value = value;
        this.key = key;
    }

    public final FiniteField value;
    public final Polynomial key;
}
