/*
 * Function that forwards its input by kind. Kind 0 calls TrueTypeFont.a with the target and the
 * input cast to Integer; any other kind invokes the stored Function1 with the input unchanged.
 */
package unnamed;

import com.itextpdf.io.font.TrueTypeFont;

import java.util.function.Function;

public final class FunctionAdapter implements Function {
    @Override
    public final Object apply(Object input) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return TrueTypeFont.a((TrueTypeFont) target, (Integer) input);
            default: {
                Function1 function = (Function1) target;
                Intrinsics.q(function, "$tmp0");
                return function.invoke(input);
            }
        }
    }

    public FunctionAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final Object target;
}
