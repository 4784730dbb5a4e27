package unnamed;

import java.util.AbstractList;
import java.util.regex.Matcher;

import kotlin.ranges.RangesKt;
import kotlin.text.MatchGroup;

/**
 * The groups of a match with their ranges; a group that took part in no match is null.
 * kind is 0 for a match's groups, the only kind made here, so it is not kept.
 */
public final class MatcherGroups extends AbstractList<MatchGroup> {
    public final MatchResultImpl match;

    public MatcherGroups(int kind, MatchResultImpl match) {
        this.match = match;
    }

    @Override
    public int size() {
        return match.matcher.groupCount() + 1;
    }

    @Override
    public MatchGroup get(int index) {
        Matcher matcher = match.matcher;
        int start = matcher.start(index);
        if (start < 0) return null;
        return new MatchGroup(matcher.group(index), RangesKt.until(start, matcher.end(index)));
    }
}
