package unnamed;

// Stands in for the UI toolkit's layout direction.
public enum LayoutDirectionKind {
    Ltr,
    Rtl
}
