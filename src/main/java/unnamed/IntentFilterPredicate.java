package unnamed;

import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * kind picks the test. Kinds 1, 2, 4 and 5 need an exact string match with $action, and a null
 * value fails. The others delegate to IntentSanitizer.Builder helpers. t must have the type its
 * kind casts to.
 */
public final class IntentFilterPredicate implements Predicate {
    public final int kind;
    public final String $action;

    public IntentFilterPredicate(String str, int i) {
        this.kind = i;
        this.$action = str;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object t) {
        switch (this.kind) {
            case 0:
                return IntentSanitizer.Builder.g(this.$action, (Uri) t);
            case 1:
                return this.$action.equals((String) t);
            case 2:
                return this.$action.equals((String) t);
            case 3:
                return IntentSanitizer.Builder.n(this.$action, (Uri) t);
            case 4:
                return this.$action.equals((String) t);
            case 5:
                return this.$action.equals((String) t);
            case 6:
                return IntentSanitizer.Builder.m(this.$action, (ComponentName) t);
            case 7:
                return IntentSanitizer.Builder.k(this.$action, (Uri) t);
            // Any kind outside 0 to 7 falls through to this check.
            default:
                return IntentSanitizer.Builder.c(this.$action, (Uri) t);
        }
    }
}
