package unnamed;

/** Maps a byte array to the buffer that wraps it. */
public interface Mapper {
   Object wrapBuffer(byte[] bytes);
}
