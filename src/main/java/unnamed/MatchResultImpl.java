/*
 * Wraps a regex Matcher together with the text it ran on, exposing the matched span as a Kotlin
 * IntRange and a group list built on demand.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class MatchResultImpl {
    public MatchList groupList;
    public final Matcher matcher;
    public final CharSequence input;
    public final MatcherGroups groups;

    public MatchResultImpl(Matcher matcher, CharSequence charSequence) {
        this.matcher = matcher;
        this.input = charSequence;
        this.groups = new MatcherGroups(0, this);
    }

    public final List getGroupList() {
        // Created on the first call and reused by every later call.
        if (this.groupList == null) {
            this.groupList = new MatchList(this);
        }
        MatchList matchList = this.groupList;
        return matchList;
    }

    public final IntRange getRange() {
        Matcher matcher = this.matcher;
        // Half-open like Matcher.end(): a match spanning 2..4 gives 2 until 5.
        return RangesKt.until(matcher.start(), matcher.end());
    }
}
