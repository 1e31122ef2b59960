/*
 * Contract for stream content meant to be read more than once, exposing its size and copies to a
 * stream or a file path. Its close overrides Closeable without the IOException clause, so callers
 * need not catch a checked exception.
 */
package net.obnevex.protos.core.service.api.io;

import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Path;

public interface MultiReadInputStream extends Closeable {

    InputStream get();

    long size();

    @Override
    void close();

    void copyTo(OutputStream os);

    void copyTo(Path path);
}
