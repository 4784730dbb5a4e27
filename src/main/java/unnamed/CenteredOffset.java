package unnamed;

import kotlin.ranges.RangesKt;

public final class CenteredOffset implements PopupPositioner {
   public final int padding;
   /**
    * Packs width in the high 32 bits and height in the low 32 bits, the same layout as
    * contentSize.
    */
   public final long bounds;

   public CenteredOffset(int padding, long bounds) {
      this.padding = padding;
      this.bounds = bounds;
   }

   // Centres horizontally on the anchor and places above it, or below when there is no room; both clamped to the bounds.
   @Override
   public final long computePosition(long size, long contentSize, IntBounds anchor, LayoutDirectionKind direction) {
      // Example: anchor left 100 and width 50 with content width 30 give 100 + (50 - 30) / 2 =
      // 110.
      int left = anchor.left + (anchor.width() - (int)(contentSize >> 32)) / 2;
      // Content wider than the bounds gives maxX 0, which pins x to 0.
      int maxX = Math.max(0, (int)(this.bounds >> 32) - (int)(contentSize >> 32));
      int x = RangesKt.coerceIn(left, 0, maxX);
      int above = anchor.top - (int)(contentSize & 4294967295L) - this.padding;
      int top = above;
      if (above < 0) {
         top = anchor.bottom + this.padding;
      }

      int maxY = Math.max(0, (int)(this.bounds & 4294967295L) - (int)(contentSize & 4294967295L));
      int y = RangesKt.coerceIn(top, 0, maxY);
      // Packs x into the high 32 bits and y into the low 32 bits.
      return (long)x << 32 | (long)y & 4294967295L;
   }
}
