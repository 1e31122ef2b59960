// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public final class NIOUtils {
    private NIOUtils() {
    }

    /**
     * Reads the stream to its end and leaves it open.
     */
    public static byte[] readBytes(InputStream in) {
        try {
            return in.readAllBytes();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}
