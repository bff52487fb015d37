package unnamed;

import java.util.List;
import io.ktor.http.HeadersImpl;
import io.ktor.http.HttpHeaders;
import io.ktor.http.IllegalHeaderNameException;
import io.ktor.http.IllegalHeaderValueException;
import io.ktor.util.StringValuesBuilderImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HttpHeadersBuilder extends StringValuesBuilderImpl {
    public final HeadersImpl toHeaderBuilder() {
        return new HeadersImpl(getValues());
    }

    @Override
    public final void validateName(String input) {
        Intrinsics.checkNotNullParameter(input, "name");
        List list = HttpHeaders.INSTANCE.getUnsafeHeadersList();
        int length = input.length();
        int i = 0;
        int i2 = 0;
        while (i < length) {
            char charAt = input.charAt(i);
            int i3 = i2 + 1;
            // Names reject any character qq2.s ranks at or below space, and every listed
            // separator. For example, "Content Type" fails at index 7.
            if (Intrinsics.compare(charAt, 32) <= 0 || StringsKt.contains("\"(),/:;<=>?@[\\]{}", charAt, false)) {
                throw new IllegalHeaderNameException(input, i2);
            }
            i++;
            i2 = i3;
        }
    }

    @Override
    public final void validateValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        List list = HttpHeaders.INSTANCE.getUnsafeHeadersList();
        int length = value.length();
        int i = 0;
        int i2 = 0;
        while (i < length) {
            char charAt = value.charAt(i);
            int i3 = i2 + 1;
            // Values allow tab and anything from space upward; other control characters fail.
            if (Intrinsics.compare(charAt, 32) < 0 && charAt != '\t') {
                throw new IllegalHeaderValueException(value, i2);
            }
            i++;
            i2 = i3;
        }
    }

    public HttpHeadersBuilder() {
        super(true, 8);
    }
}
