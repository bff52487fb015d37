package unnamed;

import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * kind picks the test. Kinds 1, 2, 4 and 5 need an exact string match with $action, and a null
 * value fails. The others match $action against a Uri's authority or (6) a component's package. t must have the type its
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
                return this.$action.equals(((Uri) t).getAuthority());
            case 1:
                return this.$action.equals((String) t);
            case 2:
                return this.$action.equals((String) t);
            case 3:
                return this.$action.equals(((Uri) t).getAuthority());
            case 4:
                return this.$action.equals((String) t);
            case 5:
                return this.$action.equals((String) t);
            case 6:
                return this.$action.equals(((ComponentName) t).getPackageName());
            case 7:
                return this.$action.equals(((Uri) t).getAuthority());
            // Any kind outside 0 to 7 falls through to this check.
            default:
                return this.$action.equals(((Uri) t).getAuthority());
        }
    }
}
