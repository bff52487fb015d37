package unnamed;

import java.util.List;

public abstract class SupportedCurves {
    public static final List supportedCurves;

    static {
        // A fixed list: secp256r1, then secp384r1.
        List listOf = ByteArrayUtil.listOf(new NamedCurve[]{NamedCurve.secp256r1, NamedCurve.secp384r1});
        supportedCurves = listOf;
    }
}
