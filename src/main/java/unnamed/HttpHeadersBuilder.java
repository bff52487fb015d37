package unnamed;

import java.util.List;

public final class HttpHeadersBuilder extends m82 {
    public final tn0 toHeaderBuilder() {
        return new tn0(b);
    }

    @Override
    public final void j(String input) {
        qq2.q(input, "name");
        List list = fr0.a;
        int length = input.length();
        int i = 0;
        int i2 = 0;
        while (i < length) {
            char charAt = input.charAt(i);
            int i3 = i2 + 1;
            // Names reject any character qq2.s ranks at or below space, and every listed
            // separator. For example, "Content Type" fails at index 7.
            if (qq2.s(charAt, 32) <= 0 || t82.k0("\"(),/:;<=>?@[\\]{}", charAt)) {
                throw new st0(input, i2, 0);
            }
            i++;
            i2 = i3;
        }
    }

    @Override
    public final void k(String value) {
        qq2.q(value, "value");
        List list = fr0.a;
        int length = value.length();
        int i = 0;
        int i2 = 0;
        while (i < length) {
            char charAt = value.charAt(i);
            int i3 = i2 + 1;
            // Values allow tab and anything from space upward; other control characters fail.
            if (qq2.s(charAt, 32) < 0 && charAt != '\t') {
                throw new st0(value, i2, 1);
            }
            i++;
            i2 = i3;
        }
    }

    public HttpHeadersBuilder() {
        super(8);
    }
}
