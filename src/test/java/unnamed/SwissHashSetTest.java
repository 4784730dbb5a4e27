/*
 * Exercises SwissHashSet through its public methods and through its package-visible fields mask,
 * size and growthLeft. It covers adding, finding and removing elements (null included), growing
 * past the first table, and reusing removed slots without growing. It also checks equality,
 * hashing, printing and bulk adding across sets of different capacity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SwissHashSetTest {

    @Test
    public void addContainsRemoveAndGrowPastFirstCapacity() {
        SwissHashSet set = new SwissHashSet();
        assertEquals(7, set.mask);
        for (int i = 0; i < 100; i++) assertTrue(set.add("e" + i));
        assertFalse(set.add("e5"));
        assertEquals(100, set.size);
        assertTrue(set.mask > 100);
        for (int i = 0; i < 100; i++) assertTrue(set.contains("e" + i));
        assertFalse(set.contains("e100"));
        assertTrue(set.remove("e7"));
        assertFalse(set.remove("e7"));
        set.discard("e8");
        set.discard("missing");
        assertFalse(set.contains("e7") || set.contains("e8"));
        assertEquals(98, set.size);
        set.clear();
        assertTrue(set.isEmpty());
        assertFalse(set.contains("e1"));
        assertTrue(set.add("e1"));
    }

    @Test
    public void nullIsAnElement() {
        SwissHashSet set = new SwissHashSet(0);
        assertFalse(set.contains(null));
        assertTrue(set.add(null));
        assertFalse(set.add(null));
        assertTrue(set.contains(null));
        assertEquals("[null]", set.toString());
        assertTrue(set.remove(null));
        assertFalse(set.contains(null));
    }

    @Test
    public void removalsAreReclaimedByRehashInPlace() {
        // A requested capacity of 28 gives mask 31, and the 28 inserts use up growthLeft exactly,
        // so the next insert must either grow the table or rehash it.
        SwissHashSet set = new SwissHashSet(28);
        assertEquals(31, set.mask);
        for (int i = 0; i < 28; i++) set.add(i);
        assertEquals(0, set.growthLeft);
        for (int i = 0; i < 20; i++) set.remove(i);
        int next = 100;
        while (set.growthLeft == 0) set.add(next++);
        assertEquals(31, set.mask);
        // The 8 survivors of the first 28, plus next - 100 new elements; if next ends at 101, size
        // is 9.
        assertEquals(8 + next - 100, set.size);
        for (int i = 0; i < 20; i++) assertFalse(set.contains(i));
        for (int i = 20; i < 28; i++) assertTrue(set.contains(i));
        for (int i = 100; i < next; i++) assertTrue(set.contains(i));
    }

    @Test
    public void equalsHashCodeToStringAndAddAll() {
        SwissHashSet a = new SwissHashSet();
        SwissHashSet b = new SwissHashSet();
        a.add("x");
        a.add("y");
        b.add("y");
        assertNotEquals(a, b);
        b.add("x");
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // A set with a larger table must still equal and hash like the small ones, so equals and
        // hashCode must not depend on slot layout.
        SwissHashSet wide = new SwissHashSet(100);
        wide.add("y");
        wide.add("x");
        assertEquals(a, wide);
        assertEquals(a.hashCode(), wide.hashCode());
        String text = a.toString();
        // Iteration order is not fixed, so either order is accepted.
        assertTrue(text.equals("[x, y]") || text.equals("[y, x]"));
        assertEquals("[]", new SwissHashSet().toString());

        SwissHashSet c = new SwissHashSet(0);
        c.add("y");
        c.add("z");
        for (int i = 0; i < 20; i++) b.add(i);
        c.addAll(b);
        // c holds y and z, and b holds x, y and 0 to 19, so the union is 2 + 1 + 20 = 23, with y
        // counted once.
        assertEquals(23, c.size);
        assertTrue(c.contains("x") && c.contains("z") && c.contains(19));
        c.addAll(new SwissHashSet(0));
        assertEquals(23, c.size);
    }
}
