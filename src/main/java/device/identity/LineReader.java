/*
 * Returns one line at a time from a UTF-8 byte stream, splitting on '\n' and dropping a '\r' right
 * before it. A line found inside the buffered bytes is decoded directly; a longer one is gathered
 * across refills in a ByteArrayOutputStream. Reading past the end throws EOFException, so a final
 * line with no '\n' is never returned.
 */
package device.identity;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

class LineReader implements Closeable {

    private final InputStream inputStream;

    /**
     * Null after close; readLine checks it to refuse further reads.
     */
    private byte[] buf;

    /**
     * Bytes from pos up to end are buffered but not yet returned.
     */
    private int pos;

    private final Charset charset;

    private int end;

    public LineReader(InputStream in, Charset charset) {
        this(in, 8192, charset);
    }

    public LineReader(InputStream in, int capacity, Charset charset) {
        if (in == null || charset == null) {
            throw null;
        }
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        // Only UTF-8 is accepted.
        if (!charset.equals(PrefsUtil.utf8Charset)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.inputStream = in;
        this.charset = charset;
        this.buf = new byte[capacity];
    }

    /**
     * Refills from index 0, replacing any unread bytes, so callers copy pos..end out first. At end
     * of stream it throws instead of returning.
     */
    private void fillBuffer() throws IOException {
        int result = this.inputStream.read(buf, 0, buf.length);
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        end = result;
    }

    /**
     * Closes this reader. This implementation closes the buffered source reader
     * and the underlying stream.
     */
    @Override
    public void close() throws IOException {
        // Locks the same stream object as readLine; a second close does nothing because buf is
        // already null.
        synchronized (inputStream) {
            if (buf != null) {
                buf = null;
                inputStream.close();
            }
        }
    }

    public String readLine() throws IOException {
        synchronized (inputStream) {
            if (buf == null) {
                throw new IOException("LineReader is closed");
            }
            if (pos >= end) {
                fillBuffer();
            }
            // Example: buffer "ab\r\ncd" with pos 0 finds '\n' at 3; buf[2] is '\r', so the length
            // is 2, "ab" is returned and pos becomes 4.
            for (int i = pos; i != end; ++i) {
                if (buf[i] == '\n') {
                    String res;
                    int length;
                    if (i != pos && buf[i - 1] == '\r') {
                        length = i - 1;
                    } else {
                        length = i;
                    }
                    res = new String(buf, pos, length - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // Slow path: no '\n' in the buffered bytes; the capacity hint is the remaining byte
            // count plus 80.
            ByteArrayOutputStream out = new ByteArrayOutputStream(
                    (end - pos) + 80) {
                @Override
                public String toString() {
                    // Strips one '\r' left at the end of the gathered bytes, as the fast path
                    // does.
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1
                            : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the
                        // charset this will never
                        // happen.
                    }
                }
            };

            while (true) {
                out.write(buf, pos, end - pos);
                // Marks the buffer empty before refilling, so pos >= end forces a refill on the
                // next call if this one throws.
                end = -1;
                fillBuffer();
                for (int i = pos; i != end; ++i) {
                    if (buf[i] == '\n') {
                        if (i != pos) {
                            out.write(buf, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }
}
