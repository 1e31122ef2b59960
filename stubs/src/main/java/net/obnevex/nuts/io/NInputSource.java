// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * Content read from a stream.
 */
public final class NInputSource {
    private final InputStream in;

    private NInputSource(InputStream in) {
        this.in = in;
    }

    public static NInputSource of(InputStream in) {
        return new NInputSource(in);
    }

    public static NInputSource of(NInputContentProvider content) {
        return new NInputSource(content.inputStream());
    }

    /**
     * Reads the whole stream as UTF-8 text and closes it.
     */
    public String readString() {
        try (InputStream i = in) {
            return new String(i.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}
