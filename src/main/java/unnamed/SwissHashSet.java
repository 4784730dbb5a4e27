/*
 * Stores distinct objects, null included, in a flat slots array indexed in parallel with the
 * packed control bytes. Each lookup hashes the element, uses the low seven bits as a tag and the
 * bits above them as the probe start, then scans control bytes eight at a time with word-wide bit
 * tricks, calling equals only on slots whose tag matches. findSlot is the single insertion path,
 * used by add and insertUnchecked, and it also decides when the table is rehashed in place or
 * grown. Removal leaves a deleted mark so later probes keep walking past it, and growthLeft counts
 * how many empty slots may still be filled before that decision is forced.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

/**
 * Open-addressing hash set that keeps one control byte per slot, packed eight to a long.
 * A control byte below 128 holds the low seven hash bits of a full slot, 128 marks an
 * empty slot, 254 a deleted one and 255 the sentinel after the last slot.
 */
public final class SwissHashSet {
    /**
     * Number of full slots; it is kept across a grow, because initCapacity subtracts it from the
     * new growth limit.
     */
    public int size;
    /**
     * Empty slots that may still be claimed; filling a deleted slot doesn't lower it and erasing
     * doesn't raise it, so tombstones keep counting until a rehash.
     */
    public int growthLeft;
    /**
     * Holds mask slot bytes, then the sentinel byte at index mask, then a trailing word mirroring
     * the first word, so an eight-byte read near the end still sees the first slots. For mask 15
     * that is three longs: slots 0 to 14, the sentinel at byte 15, and a copy of bytes 0 to 7 in
     * bytes 16 to 23.
     */
    public long[] control;
    /**
     * Serves both as the slot count, the length of slots, and as the AND mask applied to probe
     * offsets; 0 means no table has been allocated.
     */
    public int mask;
    public Object[] slots;

    public SwissHashSet() {
        this(6);
    }

    public SwissHashSet(int capacity) {
        this.control = GroupSizes.EMPTY_CONTROL;
        this.slots = EmptyArrays.EMPTY_OBJECTS;
        if (capacity >= 0) {
            initCapacity(GroupSizes.capacityForSize(capacity));
            return;
        }
        Checks.fail("Capacity must be a positive value.");
        throw null;
    }

    public final void initCapacity(int capacity) {
        long[] control2;
        // Any positive request is raised to at least 7 slots; 0 keeps the shared empty arrays.
        this.mask = capacity > 0 ? Math.max(7, GroupSizes.minCapacity(capacity)) : 0;
        int i = this.mask;
        if (i == 0) {
            control2 = GroupSizes.EMPTY_CONTROL;
        } else {
            // One byte per slot plus the sentinel, rounded up to whole longs, plus one extra word
            // for the mirror: mask 7 gives (22 & ~7) >> 3 = 2 longs.
            int length = ((i + 15) & ~7) >> 3;
            control2 = new long[length];
            // Every byte starts at 128, the empty mark.
            Arrays.fill(control2, 0, length, -9187201950435737472L);
        }
        this.control = control2;
        // mark the sentinel byte after the last slot
        int i2 = i >> 3;
        long s = control2[i2];
        // The byte at index mask is set to 255; for mask 7 that is the top byte of word 0.
        long v = ((long) 255) << ((i & 7) << 3);
        control2[i2] = (s & (~v)) | v;
        // Size is subtracted so a grow that keeps its elements starts with the right budget.
        this.growthLeft = GroupSizes.growthLimit(i) - this.size;
        this.slots = i == 0 ? EmptyArrays.EMPTY_OBJECTS : new Object[i];
    }

    /**
     * findSlot either returns the slot already holding an equal element, leaving size unchanged,
     * or claims a new slot and increments size, so comparing sizes tells whether the element was
     * new. On a match the stored instance is replaced by the one passed in.
     */
    public final boolean add(Object element) {
        int previousSize = this.size;
        int slotIndex = findSlot(element);
        this.slots[slotIndex] = element;
        return this.size != previousSize;
    }

    public final boolean contains(Object obj) {
        // Same hash as findSlot: null hashes as 0, the multiply and xor spread the bits, the low 7
        // bits become the tag and the bits above them pick the starting slot.
        int hash = (obj != null ? obj.hashCode() : 0) * -862048943;
        int h = hash ^ (hash << 16);
        int tag = h & 0x7f;
        int mask2 = this.mask;
        int offset = (h >>> 7) & mask2;
        int i = 0;
        while (true) {
            long[] control2 = this.control;
            int groupIndex = offset >> 3;
            // When shift is 0, the -(long)shift >> 63 mask is 0 and drops the next word, since a
            // Java shift by 64 would leave that word unchanged; otherwise the mask is all ones and
            // the next word's low bytes fill the top of the group.
            int shift = (offset & 7) << 3;
            // eight control bytes starting at offset, read across the word boundary
            long group = ((control2[groupIndex + 1] << (64 - shift)) & (-(long) shift >> 63)) | (control2[groupIndex] >>> shift);
            // Broadcasting the tag into all eight bytes and xoring turns bytes equal to the tag
            // into zero, and the next line flags zero bytes by their high bit. The trick can also
            // flag a byte that isn't a real match, so each flagged slot is confirmed with equals.
            long x = (tag * 72340172838076673L) ^ group;
            long m = ~x & (x - 72340172838076673L) & 0x8080808080808080L;
            while (m != 0) {
                // numberOfTrailingZeros / 8 turns the lowest flagged bit into a byte position
                // within the group; m &= m - 1 then clears that bit.
                int index = ((Long.numberOfTrailingZeros(m) >> 3) + offset) & mask2;
                if (Intrinsics.areEqual(this.slots[index], obj)) {
                    return true;
                }
                m &= m - 1;
            }
            // A byte with the high bit set and bit 1 clear can only be 128, an empty slot, because
            // deleted 254 and sentinel 255 both have bit 1 set. An empty slot in the group means
            // the element was never placed further along this probe path.
            if ((group & (~group << 6) & 0x8080808080808080L) != 0) {
                return false;
            }
            // Probe steps grow by 8 each time, so groups start at h, h+8, h+24, h+48 and so on,
            // wrapped by mask.
            i += 8;
            offset = (offset + i) & mask2;
        }
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    public final boolean isNotEmpty() {
        return this.size != 0;
    }

    /**
     * Resets every control byte to empty, restores the sentinel and nulls the slots so the table
     * drops its references; capacity is kept.
     */
    public final void clear() {
        this.size = 0;
        long[] jArr = this.control;
        if (jArr != GroupSizes.EMPTY_CONTROL) {
            ArrayHelpers.fill(jArr, -9187201950435737472L);
            long[] jArr2 = this.control;
            int i = this.mask;
            int i2 = i >> 3;
            long j = jArr2[i2];
            long j2 = ((long) 255) << ((i & 7) << 3);
            jArr2[i2] = (j & (~j2)) | j2;
        }
        ArrayHelpers.fillRange(0, this.mask, null, this.slots);
        this.growthLeft = GroupSizes.growthLimit(this.mask) - this.size;
    }

    /**
     * Same probe as remove, without reporting whether the element was present.
     */
    public final void discard(Object obj) {
        int hash = (obj != null ? obj.hashCode() : 0) * -862048943;
        int h = hash ^ (hash << 16);
        int tag = h & 0x7f;
        int mask2 = this.mask;
        int h2 = h >>> 7;
        int i = 0;
        while (true) {
            int offset = h2 & mask2;
            long[] control2 = this.control;
            int groupIndex = offset >> 3;
            int shift = (offset & 7) << 3;
            long group = ((control2[groupIndex + 1] << (64 - shift)) & (-(long) shift >> 63)) | (control2[groupIndex] >>> shift);
            long x = (tag * 72340172838076673L) ^ group;
            long m = ~x & (x - 72340172838076673L) & 0x8080808080808080L;
            while (m != 0) {
                int index = ((Long.numberOfTrailingZeros(m) >> 3) + offset) & mask2;
                if (Intrinsics.areEqual(this.slots[index], obj)) {
                    eraseSlot(index);
                    return;
                }
                m &= m - 1;
            }
            if ((group & (~group << 6) & 0x8080808080808080L) != 0) {
                return;
            }
            i += 8;
            h2 = offset + i;
        }
    }

    /**
     * Walks other's control words, skipping the trailing mirror, and inserts each full slot's
     * element through findSlot, so elements already present are replaced, not duplicated.
     */
    public final void addAll(SwissHashSet other) {
        Object[] otherSlots = other.slots;
        long[] otherControl = other.control;
        int last = otherControl.length - 2;
        if (last >= 0) {
            int i = 0;
            while (true) {
                long w = otherControl[i];
                // Bytes with the high bit set and bit 0 clear are empty or deleted; if all eight
                // are, the word holds no element and is skipped.
                if ((((w << 7) ^ (-1)) & w & -9187201950435737472L) != -9187201950435737472L) {
                    // count is 8 for every word before last and 7 for last, so the sentinel byte
                    // is never read: with mask 15, words 0 and 1 cover slots 0 to 7 and 8 to 14.
                    int count = 8 - ((~(i - last)) >>> 31);
                    for (int j = 0; j < count; j++) {
                        // Full slots hold a tag below 128.
                        if ((255 & w) < 128) {
                            insertUnchecked(otherSlots[(i << 3) + j]);
                        }
                        w >>= 8;
                    }
                    if (count != 8) {
                        return;
                    }
                }
                if (i == last) {
                    return;
                }
                i++;
            }
        }
    }

    /**
     * Looks the element up through findSlot, so a duplicate replaces the stored instance instead
     * of being added twice.
     */
    public final void insertUnchecked(Object element) {
        int position = findSlot(element);
        this.slots[position] = element;
    }

    /**
     * Returns true after erasing the slot holding an equal element, or false once the probe
     * reaches a group with an empty slot.
     */
    public final boolean remove(Object obj) {
        int hash = (obj != null ? obj.hashCode() : 0) * -862048943;
        int h = hash ^ (hash << 16);
        int tag = h & 0x7f;
        int mask2 = this.mask;
        int offset = (h >>> 7) & mask2;
        int i = 0;
        while (true) {
            long[] control2 = this.control;
            int groupIndex = offset >> 3;
            int shift = (offset & 7) << 3;
            long group = ((control2[groupIndex + 1] << (64 - shift)) & (-(long) shift >> 63)) | (control2[groupIndex] >>> shift);
            long x = (tag * 72340172838076673L) ^ group;
            long m = ~x & (x - 72340172838076673L) & 0x8080808080808080L;
            while (m != 0) {
                int index = ((Long.numberOfTrailingZeros(m) >> 3) + offset) & mask2;
                if (Intrinsics.areEqual(this.slots[index], obj)) {
                    eraseSlot(index);
                    return true;
                }
                m &= m - 1;
            }
            if ((group & (~group << 6) & 0x8080808080808080L) != 0) {
                return false;
            }
            i += 8;
            offset = (offset + i) & mask2;
        }
    }

    /**
     * Marks the slot deleted (254) rather than empty so probes for other elements keep walking
     * past it; growthLeft is left unchanged. The word is also written at the mirror index: for
     * slot 2 with mask 15, ((2 - 7) & 15) + 7 = 18, and 18 >> 3 gives word 2, the trailing mirror,
     * while a slot past the first word maps back to its own word.
     */
    public final void eraseSlot(int slot) {
        this.size--;
        long group = this.control[slot >> 3];
        int shiftFactor = slot & 7;
        long v = ((long) 255) << (shiftFactor << 3);
        long[] jArr = this.control;
        int mask2 = this.mask;
        int index = ((((slot - 7) & mask2) + (mask2 & 7)) >> 3);
        long s = (group & (~v)) | (((long) 254) << (shiftFactor << 3));
        jArr[slot >> 3] = s;
        jArr[index] = s;
        this.slots[slot] = null;
    }

    /**
     * Returns the index of an equal element if present; otherwise it claims a slot, updates
     * control and size, and returns that index, leaving the slots entry for the caller to write.
     */
    public final int findSlot(Object obj) {
        int hash = (obj != null ? obj.hashCode() : 0) * -862048943;
        int h = hash ^ (hash << 16);
        int h2 = h >>> 7;
        int tag = h & 0x7f;
        int mask2 = this.mask;
        int offset = h2 & mask2;
        int i = 0;
        while (true) {
            long[] control2 = this.control;
            int groupIndex = offset >> 3;
            int shift = (offset & 7) << 3;
            long group = ((control2[groupIndex + 1] << (64 - shift)) & (-(long) shift >> 63)) | (control2[groupIndex] >>> shift);
            long tagBits = tag;
            long x = group ^ (tagBits * 72340172838076673L);
            for (long m = ~x & (x - 72340172838076673L) & 0x8080808080808080L; m != 0; m &= m - 1) {
                int index = (offset + (Long.numberOfTrailingZeros(m) >> 3)) & mask2;
                if (Intrinsics.areEqual(this.slots[index], obj)) {
                    return index;
                }
            }
            if ((((~group) << 6) & group & 0x8080808080808080L) != 0) {
                // A new element goes to the first empty or deleted slot on the probe path, which
                // may come before the empty slot that ended the search.
                int position = findEmptySlot(h2);
                // Only claiming an empty slot uses up growth, so reusing a deleted slot is allowed
                // even when growthLeft is 0.
                if (this.growthLeft == 0 && ((this.control[position >> 3] >> ((position & 7) << 3)) & 255) != 254) {
                    int cap = this.mask;
                    // Rehash in place when the table has more than 8 slots and size is at most
                    // 25/32 of them, so much of the used room is tombstones: with 63 slots, 63 *
                    // 25 = 1575, and size * 32 <= 1575 holds up to size 49. Otherwise the table
                    // grows.
                    if (cap > 8 && Long.compareUnsigned(((long) size) * 32, ((long) cap) * 25) <= 0) {
                        // rehash in place to reclaim deleted slots
                        long[] ctrl = this.control;
                        int cap2 = this.mask;
                        Object[] slots2 = this.slots;
                        int groups = (cap2 + 7) >> 3;
                        for (int j = 0; j < groups; j++) {
                            // Per byte, a full slot (high bit clear) becomes 254 and every other
                            // byte becomes 128: for 0x80, 0x7F + 0x01 = 0x80, and for a tag, 0xFF
                            // + 0 = 0xFF, masked to 0xFE. Every live element is thus marked as
                            // waiting to be placed, and tombstones are freed.
                            long v = ctrl[j] & 0x8080808080808080L;
                            ctrl[j] = 0xfefefefefefefefeL & (~v + (v >>> 7));
                        }
                        int lastIndex = ArrayHelpers.lastIndex(ctrl);
                        // The step above also turned the sentinel into empty, so its byte, the top
                        // of the next-to-last word, is set back to 255 and the mirror is copied
                        // again.
                        ctrl[lastIndex - 1] = (ctrl[lastIndex - 1] & 72057594037927935L) | 0xff00000000000000L;
                        ctrl[lastIndex] = ctrl[0];
                        int k = 0;
                        while (k != cap2) {
                            int groupK = k >> 3;
                            long slotK = ctrl[groupK];
                            int shift2 = (k & 7) << 3;
                            long slotK3 = (slotK >> shift2) & 255;
                            // Only bytes still at 254 hold an element that hasn't been placed yet.
                            if (slotK3 == 128 || slotK3 != 254) {
                                k++;
                                continue;
                            }
                            Object itemK = slots2[k];
                            int h5 = (itemK != null ? itemK.hashCode() : 0) * -862048943;
                            int hash2 = h5 ^ (h5 << 16);
                            int h6 = hash2 >>> 7;
                            int org = findEmptySlot(h6);
                            int probeStart = h6 & cap2;
                            // If the free slot and the current slot fall in the same probe group
                            // counted from the element's start, a lookup reaches it either way, so
                            // it stays and just gets its tag back.
                            if (((org - probeStart) & cap2) / 8 == ((k - probeStart) & cap2) / 8) {
                                ctrl[groupK] = (((long) (hash2 & 0x7f)) << shift2) | (~(((long) 255) << shift2) & ctrl[groupK]);
                                // Copies the first seven bytes of word 0 into the trailing word,
                                // with its top byte set to empty, so the mirror follows tag writes
                                // in the first word.
                                ctrl[ctrl.length - 1] = (ctrl[0] & 72057594037927935L) | -9223372036854775808L;
                                k++;
                                continue;
                            }
                            int groupOrg = org >> 3;
                            long slotOrg = ctrl[groupOrg];
                            int shift3 = (org & 7) << 3;
                            // The target is empty: move the element there and free slot k.
                            if (((slotOrg >> shift3) & 255) == 128) {
                                ctrl[groupOrg] = (~(((long) 255) << shift3) & slotOrg) | (((long) (hash2 & 0x7f)) << shift3);
                                ctrl[groupK] = (ctrl[groupK] & ~(((long) 255) << shift2)) | (((long) 128) << shift2);
                                slots2[org] = slots2[k];
                                slots2[k] = null;
                            } else {
                                // The target holds another waiting element: swap them and step k
                                // back so the element now at k is handled next.
                                ctrl[groupOrg] = (((long) (hash2 & 0x7f)) << shift3) | (~(((long) 255) << shift3) & slotOrg);
                                Object temp = slots2[org];
                                slots2[org] = slots2[k];
                                slots2[k] = temp;
                                k--;
                            }
                            ctrl[ctrl.length - 1] = (ctrl[0] & 72057594037927935L) | -9223372036854775808L;
                            k++;
                        }
                        // Tombstones were dropped, so the budget is recomputed from the limit.
                        this.growthLeft = GroupSizes.growthLimit(this.mask) - this.size;
                    } else {
                        // grow and move every full slot into the new table
                        int newCapacity = GroupSizes.nextCapacity(this.mask);
                        long[] oldCtrl = this.control;
                        Object[] oldSlots = this.slots;
                        int previousCapacity = this.mask;
                        // initCapacity keeps size and subtracts it from the new growth limit, so
                        // the reinsertion loop below doesn't touch growthLeft.
                        initCapacity(newCapacity);
                        long[] ctrl = this.control;
                        Object[] slots2 = this.slots;
                        int mask3 = this.mask;
                        for (int i2 = 0; i2 < previousCapacity; i2++) {
                            if (((oldCtrl[i2 >> 3] >> ((i2 & 7) << 3)) & 255) < 128) {
                                Object element = oldSlots[i2];
                                int hc = (element != null ? element.hashCode() : 0) * -862048943;
                                int hc2 = hc ^ (hc << 16);
                                // The old elements are distinct, so each goes to the first free
                                // slot without any equality check.
                                int pos = findEmptySlot(hc2 >>> 7);
                                int groupIndex2 = pos >> 3;
                                int groupShift = (pos & 7) << 3;
                                long group4 = (ctrl[groupIndex2] & (~(((long) 255) << groupShift))) | (((long) (hc2 & 0x7f)) << groupShift);
                                ctrl[groupIndex2] = group4;
                                ctrl[((((pos - 7) & mask3) + (mask3 & 7)) >> 3)] = group4;
                                slots2[pos] = element;
                            }
                        }
                    }
                    // The table changed, so the target slot is searched again.
                    position = findEmptySlot(h2);
                }
                this.size++;
                int currentGrowthLeft = this.growthLeft;
                long[] jArr = this.control;
                int groupIndex3 = position >> 3;
                long group5 = jArr[groupIndex3];
                int shift5 = (position & 7) << 3;
                // Only an empty slot lowers growthLeft.
                this.growthLeft = currentGrowthLeft - (((group5 >> shift5) & 255) == 128 ? 1 : 0);
                int mask4 = this.mask;
                long s = (group5 & (~(((long) 255) << shift5))) | (tagBits << shift5);
                jArr[groupIndex3] = s;
                // The tag goes into the slot's word and, for a slot in the first word, into the
                // trailing mirror as well.
                jArr[((((position - 7) & mask4) + (mask4 & 7)) >> 3)] = s;
                return position;
            }
            i += 8;
            offset = (offset + i) & mask2;
        }
    }

    /**
     * Returns the first empty or deleted slot on the probe path from h1: bit 7 set with bit 0
     * clear matches 128 and 254 but not the sentinel 255 or any tag. The loop ends only when some
     * group on the path has such a byte.
     */
    public final int findEmptySlot(int h1) {
        int mask2 = this.mask;
        int offset = h1 & mask2;
        int i = 0;
        while (true) {
            long[] control2 = this.control;
            int groupIndex = offset >> 3;
            int shift = (offset & 7) << 3;
            long group = ((control2[groupIndex + 1] << (64 - shift)) & (-(long) shift >> 63)) | (control2[groupIndex] >>> shift);
            long m = (group & (~group << 7)) & -9187201950435737472L;
            if (m != 0) {
                return (offset + (Long.numberOfTrailingZeros(m) >> 3)) & mask2;
            }
            i += 8;
            offset = (offset + i) & mask2;
        }
    }

    /**
     * Equal when other is a SwissHashSet of the same size that contains every element of this one;
     * with equal sizes and distinct elements, that covers both directions.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SwissHashSet)) {
            return false;
        }
        SwissHashSet other = (SwissHashSet) obj;
        if (other.size != this.size) {
            return false;
        }
        Object[] slots2 = this.slots;
        long[] control2 = this.control;
        int last = control2.length - 2;
        // A control array shorter than two words has no slots to compare.
        if (last < 0) {
            return true;
        }
        int i = 0;
        while (true) {
            long w = control2[i];
            if ((((w << 7) ^ (-1)) & w & -9187201950435737472L) != -9187201950435737472L) {
                int count = 8 - ((~(i - last)) >>> 31);
                for (int j = 0; j < count; j++) {
                    if ((255 & w) < 128 && !other.contains(slots2[(i << 3) + j])) {
                        return false;
                    }
                    w >>= 8;
                }
                if (count != 8) {
                    return true;
                }
            }
            if (i == last) {
                return true;
            }
            i++;
        }
    }

    /**
     * Size plus the sum of element hashes, so slot order doesn't change the result; an element
     * equal to this set is skipped so the method doesn't recurse into itself.
     */
    @Override
    public final int hashCode() {
        Object[] slots2 = this.slots;
        long[] control2 = this.control;
        int hc = this.size;
        int last = control2.length - 2;
        if (last >= 0) {
            int i = 0;
            while (true) {
                long w = control2[i];
                if ((((w << 7) ^ (-1)) & w & -9187201950435737472L) != -9187201950435737472L) {
                    int count = 8 - ((~(i - last)) >>> 31);
                    for (int j = 0; j < count; j++) {
                        if ((255 & w) < 128) {
                            Object obj = slots2[(i << 3) + j];
                            if (!Intrinsics.areEqual(obj, this)) {
                                hc += obj != null ? obj.hashCode() : 0;
                            }
                        }
                        w >>= 8;
                    }
                    if (count != 8) {
                        return hc;
                    }
                }
                if (i == last) {
                    return hc;
                }
                i++;
            }
        } else {
            return hc;
        }
    }

    /**
     * Lists elements in slot order, not insertion order, as [a, b], printing the set itself as
     * (this).
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "[");
        Object[] slots2 = this.slots;
        long[] control2 = this.control;
        int last = control2.length - 2;
        if (last >= 0) {
            int i = 0;
            int elementIndex = 0;
            while (true) {
                long w = control2[i];
                if ((((w << 7) ^ (-1)) & w & -9187201950435737472L) != -9187201950435737472L) {
                    int count = 8 - ((~(i - last)) >>> 31);
                    for (int j = 0; j < count; j++) {
                        if ((255 & w) < 128) {
                            Object obj = slots2[(i << 3) + j];
                            if (elementIndex == -1) {
                                sb.append((CharSequence) "...");
                                return sb.toString();
                            }
                            if (elementIndex != 0) {
                                sb.append((CharSequence) ", ");
                            }
                            sb.append(obj == this ? "(this)" : String.valueOf(obj));
                            elementIndex++;
                        }
                        w >>= 8;
                    }
                    if (count != 8) {
                        break;
                    }
                }
                if (i == last) {
                    break;
                }
                i++;
            }
        }
        sb.append((CharSequence) "]");
        return sb.toString();
    }
}
