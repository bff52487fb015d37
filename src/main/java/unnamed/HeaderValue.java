/*
 * Holds one HTTP header value with its parameter list and derives a quality weight from its "q"
 * parameter once, in the constructor. equals, hashCode and toString use only value and params.
 * quality is computed from params, so it adds nothing to identity.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import io.ktor.http.HeaderValueParam;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HeaderValue {
    public final double quality;
    public final String value;
    public final List params;

    public HeaderValue(String value, List params) {
        Double qValue;

        double result;
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(params, "params");
        this.value = value;
        this.params = params;

        Iterator it = params.iterator();
        Object obj;
        HeaderValueParam param;

        // Finds the first parameter named exactly "q", matching case-sensitively, and ignores any
        // later duplicates. When none matches, the loop ends with obj set to null and quality
        // stays 1.0.
        do {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
        } while (!Intrinsics.areEqual(((HeaderValueParam) obj).getName(), "q"));

        param = (HeaderValueParam) obj;

        // quality comes from the "q" parameter when it lies in [0, 1], else 1.0
        result = 1.0;

        if (param != null) {
            String str = param.getValue();

            if (str != null) {
                try {
                    // Parses only strings toDoubleOrNull accepts; a NumberFormatException also leaves
                    // quality at 1.0.
                    qValue = StringsKt.toDoubleOrNull(str);
                } catch (NumberFormatException e) {
                    qValue = null;
                }

                if (qValue != null) {
                    double q = qValue.doubleValue();

                    // For example, q=0.5 gives 0.5, while q=1.5 or q=-0.1 keeps 1.0. q=abc parses
                    // to null and keeps 1.0. NaN fails both comparisons and also keeps 1.0.
                    if (0.0 <= q && q <= 1.0) {
                        result = q;
                    }
                }
            }
        }

        this.quality = result;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean c;
        if (this == obj) {
            c = true;
        } else if (!(obj instanceof HeaderValue)) {
            c = false;
         } else {

        HeaderValue headerValue = (HeaderValue) obj;

        String str = this.value;
        String str2 = headerValue.value;

        if (!Intrinsics.areEqual(str, str2)) {
            c = false;
        } else if (!Intrinsics.areEqual(this.params, headerValue.params)) {
             c = false;
        } else {
             c = true;
        }
        }
        
        return c;
    }

    @Override
    public final int hashCode() {
        int l;
        // Combines the same two fields equals compares, using a multiplier of 31.
        l = (this.value.hashCode() * 31) + this.params.hashCode();
        return l;
    }

    @Override
    public final String toString() {
        // quality is not printed because it follows from params.
        String s = "HeaderValue(value=" + this.value + ", params=" + this.params + ")";
        return s;
    } 
}
