package unnamed;

/** Combines two ints into one. */
public interface IntCombiner {
   int first(int left, int right);
}
