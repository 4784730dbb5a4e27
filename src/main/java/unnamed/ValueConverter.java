package unnamed;

/** Converts a value handed back to JavaScript. */
public interface ValueConverter {
   Object convertBundle(Object value);
}
