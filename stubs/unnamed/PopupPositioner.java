package unnamed;

// Stands in for the UI toolkit's popup position provider: places popup content against its anchor.
public interface PopupPositioner {
    long computePosition(long size, long contentSize, IntBounds anchor, LayoutDirectionKind direction);
}
