// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.io;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Unchecked wrapper of an I/O failure.
 */
public class NIOException extends UncheckedIOException {

    public NIOException(IOException cause) {
        super(cause);
    }
}
