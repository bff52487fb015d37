package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Header value with its parameters; quality comes from them but takes no part in equals or
 * hashCode.
 */
public final class HeaderValue {
    public final double quality;
    public final String value;
    public final List params;

    public HeaderValue(String value, List params) {
        Double qValue;

        double result;
        qq2.q(value, "value");
        qq2.q(params, "params");
        this.value = value;
        this.params = params;

        Iterator it = params.iterator();
        Object obj;
        mn0 param;

        // Stops at the first parameter named "q", so any later "q" is ignored; with no match, or
        // an empty list, obj ends as null.
        do {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
        } while (!qq2.h(((mn0) obj).a, "q"));

        param = (mn0) obj;

        // quality comes from the "q" parameter when it lies in [0, 1], else 1.0
        result = 1.0;

        if (param != null) {
            String str = param.b;

            if (str != null) {
                try {
                    // Parses only strings h22.a.b accepts; a NumberFormatException also leaves
                    // quality at 1.0.
                    qValue = h22.a.b(str) ? Double.parseDouble(str) : null;
                } catch (NumberFormatException e) {
                    qValue = null;
                }

                if (qValue != null) {
                    double q = qValue.doubleValue();

                    // For example, q=0.5 gives 0.5, while 1.5 or -0.1 keep 1.0; NaN fails both
                    // tests and also keeps 1.0.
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

        if (!qq2.h(str, str2)) {
            c = false;
        } else if (!qq2.h(this.params, headerValue.params)) {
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
        // Uses the same two fields as equals, so equal values hash alike.
        l = (this.value.hashCode() * 31) + this.params.hashCode();
        return l;
    }

    @Override
    public final String toString() {
        String s = "HeaderValue(value=" + this.value + ", params=" + this.params + ")";
        return s;
    } 
}
