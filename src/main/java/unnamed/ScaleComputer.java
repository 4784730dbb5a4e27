package unnamed;

/** Computes a packed pair of float scale factors. */
public interface ScaleComputer {
   long divideFloatBits(long source, long target);
}
