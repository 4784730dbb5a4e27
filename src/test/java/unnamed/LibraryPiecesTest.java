/*
 * Checks small library classes one at a time: a stream that reads from a ByteBuffer, a regex match
 * result, a map builder that collects entries but refuses to build, and a sparse list holding one
 * item. Each test walks through positions and the edge cases at the ends of the data.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.AbstractMap.SimpleEntry;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.ranges.IntRange;

import org.junit.Test;

public class LibraryPiecesTest {

    @Test
    public void byteBufferInputStreamReadsSkipsAndResets() throws IOException {
        ByteBufferInputStream in = new ByteBufferInputStream(ByteBuffer.wrap(new byte[] {1, (byte) 200, 3, 4, 5}));
        assertEquals(1, in.read());
        // Bytes come back unsigned, so the stored (byte) 200 reads as 200, not -56.
        assertEquals(200, in.read());
        in.mark(0);
        byte[] bytes = new byte[4];
        // The read fills from offset 1, leaving bytes[0] at 0, and returns the 3 bytes that were
        // left.
        assertEquals(3, in.read(bytes, 1, 3));
        assertArrayEquals(new byte[] {0, 3, 4, 5}, bytes);
        assertEquals(0, in.available());
        // At the end both reads return -1 and skip returns 0.
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(bytes, 0, 1));
        assertEquals(0L, in.skip(1));
        // reset returns to the mark set after the first two bytes, so 3 remain; skip(9) then stops
        // at the 1 byte left after skipping 2.
        in.reset();
        assertEquals(3, in.available());
        assertEquals(2L, in.skip(2));
        assertEquals(1L, in.skip(9));
    }

    @Test(expected = IOException.class)
    public void resetWithoutMarkFails() throws IOException {
        // reset with no earlier mark throws IOException.
        new ByteBufferInputStream(ByteBuffer.allocate(2)).reset();
    }

    @Test
    public void matchResultGivesRangeAndGroups() {
        Matcher matcher = Pattern.compile("(a)(x)?(b)").matcher("zab");
        assertTrue(matcher.find());
        MatchResultImpl match = new MatchResultImpl(matcher, "zab");
        // The range is inclusive: "ab" at positions 1 and 2 of "zab" gives 1..2.
        assertEquals(new IntRange(1, 2), match.getRange());
        // An unmatched group shows as an empty string in the group list but as null in groups; the
        // list is built once and then reused.
        assertEquals(Arrays.asList("ab", "a", "", "b"), match.getGroupList());
        assertSame(match.getGroupList(), match.getGroupList());
        assertNull(match.groups.get(2));
        assertEquals(new IntRange(2, 2), match.groups.get(3).getRange());

        Matcher empty = Pattern.compile("q*").matcher("zab");
        assertTrue(empty.find());
        // q* matches the empty string at index 0, so the range is empty.
        assertTrue(new MatchResultImpl(empty, "zab").getRange().isEmpty());
    }

    @Test
    public void biMapViewPutsButRefusesToBuild() {
        BiMapView view = new BiMapView(2, 2);
        EntryKey key = new EntryKey() {};
        // put and putAll return the view itself for chaining; keys and values keep insertion
        // order, including the pair from putEntry.
        assertSame(view, view.put("a", 1));
        assertSame(view, view.putAll(Arrays.asList(new SimpleEntry<>("b", 2))));
        view.putEntry(key, "c");
        assertEquals(Arrays.asList("a", "b", key), view.keys);
        assertEquals(Arrays.asList(1, 2, "c"), view.values);
        try {
            // buildMap throws UnsupportedOperationException even after entries were added.
            view.buildMap();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void singleItemListHoldsOneItemAtItsIndex() {
        ListItem item = new ListItem() {};
        // The one item sits at index 4; count is 1 and other indexes return null.
        SingleItemList list = new SingleItemList(4, item);
        assertEquals(1, list.count());
        assertSame(item, list.get(4));
        assertNull(list.get(0));
        Iterator<ListItem> it = list.iterator();
        // The iterator yields the item once and then throws NoSuchElementException.
        assertSame(item, it.next());
        assertTrue(!it.hasNext());
        try {
            it.next();
            fail();
        } catch (NoSuchElementException expected) {
        }
        try {
            // put throws IllegalStateException even at the item's own index.
            list.put(4, item);
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
