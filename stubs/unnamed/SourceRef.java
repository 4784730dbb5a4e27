package unnamed;

/** Stands in for the source element a compiler's declaration comes from. */
public final class SourceRef {
}
