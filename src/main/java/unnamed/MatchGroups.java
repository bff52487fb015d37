/*
 * Collection view of a regex match's groups, backed by the Matcher inside a MatcherResult. Its
 * size is groupCount plus one, so group 0, the whole match, is included. Iteration maps each index
 * from 0 to size minus 1 through a transform object. getGroup builds a MatchGroup of the group
 * text and its range, or returns null for a group that did not take part.
 */
package unnamed;

import java.util.Iterator;
import java.util.regex.Matcher;

public final class MatchGroups extends AbstractCollection {
    public final MatcherResult matchResult;

    public MatchGroups(final MatcherResult matchResult) {
        super();
        this.matchResult = matchResult;
    }

    public final MatchGroup getGroup(final int n) {
        final MatcherResult matchResult = this.matchResult;
        final Matcher matcher = matchResult.matcher;
        final IntRange until = CoroutineBuildersKt.until(matcher.start(n), matcher.end(n));
        // a negative start means the group did not take part in the match
        if (until.getStart().intValue() >= 0) {
            // Reached only for a participating group, so the text read here matches the range just
            // built.
            final String group = matchResult.matcher.group(n);
            CheckUtils.checkNotNullExpressionValue(group, "matchResult.group(index)");
            return new MatchGroup(group, until);
        }
        return null;
    }

    @Override
    public final boolean contains(final Object o) {
        // Any non-null object that is not a MatchGroup gives false at once; null is passed on to
        // the superclass check.
        if (o == null ? false : !(o instanceof MatchGroup)) {
            return false;
        }
        return super.contains((MatchGroup)o);
    }

    @Override
    public final int getSize() {
        return this.matchResult.matcher.groupCount() + 1;
    }

    @Override
    public final boolean isEmpty() {
        // Never empty, because the size is at least 1 for group 0.
        return false;
    }

    @Override
    public final Iterator iterator() {
        // Example: a pattern with two capturing groups has size 3, giving indices 0, 1 and 2.
        final IterableSequence indices = CollectionUtils.asSequence(new IntRange(0, size() - 1));
        final PermissionResultHandler transform = new PermissionResultHandler(this, 28);
        return new MappedSequence(indices, transform, 1).iterator();
    }
}
