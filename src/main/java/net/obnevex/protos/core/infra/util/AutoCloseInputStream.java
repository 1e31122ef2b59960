/*
 * Wraps an input stream and closes it as soon as any read reports end of stream, so a consumer
 * that drains it need not call close. Once closed, each read returns -1 without touching the
 * wrapped stream; available, mark, reset and markSupported pass straight through.
 */
package net.obnevex.protos.core.infra.util;

import java.io.IOException;
import java.io.InputStream;

public class AutoCloseInputStream extends InputStream {

    private final InputStream base;
    private boolean closed;

    public AutoCloseInputStream(InputStream base) {
        this.base = base;
    }

    @Override
    public int read() throws IOException {
        if (closed) {
            return -1;
        }
        int b = base.read();
        if (b < 0) {
            close();
        }
        return b;
    }

    @Override
    public int read(byte[] b) throws IOException {
        if (closed) {
            return -1;
        }
        int bytes = base.read(b);
        if (bytes < 0) {
            close();
            return bytes;
        }
        return bytes;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (closed) {
            return -1;
        }
        int bytes = base.read(b, off, len);
        if (bytes < 0) {
            close();
            return bytes;
        }
        return bytes;
    }

    @Override
    public long skip(long n) throws IOException {
        // Skipping zero bytes for a positive count is ambiguous, so one byte is read. End of
        // stream closes the wrapper and returns 0; otherwise that byte counts as one skipped.
        long b = base.skip(n);
        if (b == 0 && n > 0) {
            if (base.read() < 0) {
                close();
            } else {
                b = 1;
            }
        }
        return b;
    }

    @Override
    public int available() throws IOException {
        return base.available();
    }

    @Override
    public synchronized void mark(int readlimit) {
        base.mark(readlimit);
    }

    @Override
    public synchronized void reset() throws IOException {
        base.reset();
    }

    @Override
    public boolean markSupported() {
        return base.markSupported();
    }

    @Override
    public void close() {
        if (!closed) {
            try {
                base.close();
            } catch (IOException e) {
                // ignore
            }
            closed = true;
        }
    }
}
