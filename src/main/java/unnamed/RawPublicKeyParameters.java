/*
 * Holds public key bytes as asymmetric key parameters, cloning the array so later changes made by
 * the caller do not reach b.
 */
package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.util.Arrays;

public final class RawPublicKeyParameters extends AsymmetricKeyParameter
{
    public final byte[] b;

    public RawPublicKeyParameters(byte[] bArr)
    {
        super(false);
        this.b = Arrays.clone(bArr);
    }
}
