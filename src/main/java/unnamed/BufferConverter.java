package unnamed;

/** Names the buffer class that byte arrays are wrapped in. */
public interface BufferConverter {
   Class getBufferClass();
}
