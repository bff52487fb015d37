/*
 * Holds a fixed two-element list of Ktor TLS named curves, secp256r1 then secp384r1, built once at
 * class load.
 */
package unnamed;

import java.util.List;
import io.ktor.network.tls.extensions.NamedCurve;
import kotlin.collections.CollectionsKt;

public abstract class SupportedCurves {
    public static final List supportedCurves;

    static {
        List listOf = CollectionsKt.listOf(new NamedCurve[]{NamedCurve.secp256r1, NamedCurve.secp384r1});
        supportedCurves = listOf;
    }
}
