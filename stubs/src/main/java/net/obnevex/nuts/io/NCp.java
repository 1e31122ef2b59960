// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;

/**
 * Copies a source's bytes.
 */
public final class NCp {
    private URL source;

    private NCp() {
    }

    public static NCp of() {
        return new NCp();
    }

    public NCp from(URL source) {
        this.source = source;
        return this;
    }

    public byte[] byteArrayResult() {
        try (InputStream in = source.openStream()) {
            return in.readAllBytes();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}
