/*
 * Adapts a ByteBuffer to InputStream by reading from the buffer's current position and advancing
 * it, so the stream and any other holder of the buffer share one position. mark records that
 * position and reset restores it; the read limit is ignored because the buffer keeps all of its
 * data.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {
    public final ByteBuffer buffer;
    /**
     * -1 means no mark has been set, and reset fails until mark is called.
     */
    public int markPosition = -1;

    public ByteBufferInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final int available() {
        return buffer.remaining();
    }

    @Override
    public final synchronized void mark(int readlimit) {
        markPosition = buffer.position();
    }

    @Override
    public final boolean markSupported() {
        return true;
    }

    @Override
    public final int read() {
        if (!buffer.hasRemaining()) return -1;
        return buffer.get() & 0xff;
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) {
        // Returns -1 only at the end of the buffer; a zero-length request while data remains
        // returns 0. Example: asking for 10 bytes with 4 remaining copies 4 bytes and returns 4.
        if (!buffer.hasRemaining()) return -1;
        length = Math.min(length, buffer.remaining());
        buffer.get(bytes, offset, length);
        return length;
    }

    @Override
    public final synchronized void reset() throws IOException {
        if (markPosition == -1) throw new IOException("Cannot reset to unset mark position");
        ((Buffer) buffer).position(markPosition);
    }

    @Override
    public final long skip(long n) {
        // At the end this returns 0. n is clamped to remaining, so the int cast cannot overflow.
        if (!buffer.hasRemaining()) return 0L;
        n = Math.min(n, buffer.remaining());
        ((Buffer) buffer).position((int) (buffer.position() + n));
        return n;
    }
}
