/*
 * Adapts IntentSanitizer.Builder static checks, plus Predicate.d for any other index, to the
 * androidx Predicate interface. A fixed index chooses which check runs.
 */
package unnamed;

import android.content.ClipData;
import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentSanitizerPredicate implements Predicate {
    /**
     * Set at construction: 0 to 10 each select one Builder method, and any other value falls to
     * the default.
     */
    public final int predicateIndex;

    public IntentSanitizerPredicate(int i) {
        this.predicateIndex = i;
    }

    @Override
    public final boolean test(Object obj) {
        // Cases 2 to 10 cast the argument to the type their target method takes, so passing the
        // wrong kind of object throws ClassCastException; cases 0, 1 and the default pass it
        // uncast.
        switch (this.predicateIndex) {
            case 0:
                return IntentSanitizer.Builder.f(obj);
            case 1:
                return IntentSanitizer.Builder.l(obj);
            case 2:
                return IntentSanitizer.Builder.e((String) obj);
            case 3:
                return IntentSanitizer.Builder.i((Uri) obj);
            case 4:
                return IntentSanitizer.Builder.a((String) obj);
            case 5:
                return IntentSanitizer.Builder.j((String) obj);
            case 6:
                return IntentSanitizer.Builder.h((String) obj);
            case 7:
                return IntentSanitizer.Builder.o((ComponentName) obj);
            case 8:
                return IntentSanitizer.Builder.b((Uri) obj);
            case 9:
                return IntentSanitizer.Builder.q((ClipData) obj);
            case 10:
                return IntentSanitizer.Builder.d((ComponentName) obj);
            default:
                return Predicate.d(obj);
        }
    }
}
