package unnamed;

import java.util.AbstractList;

/**
 * The values of a match's groups: index 0 is the whole match, and a group that took part in no
 * match reads as "".
 */
public final class MatchList extends AbstractList<String> {
    public final MatchResultImpl match;

    public MatchList(MatchResultImpl match) {
        this.match = match;
    }

    @Override
    public int size() {
        return match.matcher.groupCount() + 1;
    }

    @Override
    public String get(int index) {
        String value = match.matcher.group(index);
        return value != null ? value : "";
    }
}
