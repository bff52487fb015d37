/*
 * One restartable composable lambda shared by two screens: kind picks whether invoking it draws a
 * product tile or a web screen, passing on the stored arguments and change flags. Compose calls
 * the two-argument invoke with a Composer and an int, which is unboxed and routed to the typed
 * invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.weltaza.blitz.services.repo.model.Product;

import java.io.Serializable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposableAction extends Lambda implements Function2 {
    public final Object first;
    public final Serializable second;
    public final boolean flag;
    public final int changedFlags;
    public final int kind;

    public ComposableAction(Object first, Serializable second, boolean flag, int changedFlags, int kind) {
        super(2);
        this.kind = kind; // internal discriminator
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }

    public final void invoke(Composer composer, int updateChangedFlags) {
        switch (this.kind) {
            case 0:
                // Kind 0 casts first to ClickAction and second to Product, so building with kind 0
                // but other argument types fails here with ClassCastException.
                TopUp2ScreenKt.ProductTile(
                        (ClickAction) this.first,
                        (Product) this.second,
                        this.flag,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
                );
                break;

            // Kind 1 and every other value take this branch, so only 0 reaches ProductTile.
            case 1:
            default:
                WebScreenKt.WebScreen(
                        (String) this.first,
                        (String) this.second,
                        this.flag,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
                );
                break;
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        invoke(composer, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
