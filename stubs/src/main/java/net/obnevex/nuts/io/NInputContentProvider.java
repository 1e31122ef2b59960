// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.io;

import java.io.InputStream;

/**
 * A named content with its type and charset, read through a fresh stream.
 */
public interface NInputContentProvider {
    String name();

    String contentType();

    String charset();

    InputStream inputStream();
}
