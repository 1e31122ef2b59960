/*
 * Gives repeatable reads of an existing file. Each get opens a new stream on the stored path,
 * copyTo duplicates the file to a path or a stream, and size queries the file. Closing only sets a
 * flag that makes later get and copyTo calls fail; the file itself is left in place.
 */
package net.obnevex.protos.core.service.impl.io.impl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import lombok.Getter;

import net.obnevex.protos.core.service.api.io.MultiReadInputStream;

public class MultiReadInputStreamFile implements MultiReadInputStream {
    private final Path storedFile;
    @Getter
    private boolean closed;


    public MultiReadInputStreamFile(Path storedFile) {
        this.storedFile = storedFile;
    }

    @Override
    public InputStream get() {
        if (closed) {
            throw new IllegalArgumentException("closed");
        }
        try {
            return Files.newInputStream(storedFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void copyTo(Path file) {
        if (closed) {
            throw new IllegalArgumentException("closed");
        }
        try {
            // Files.copy without options fails if the target already exists.
            Files.copy(storedFile, file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void copyTo(OutputStream out) {
        if (closed) {
            throw new IllegalArgumentException("closed");
        }
        try {
            // The stream from get is closed here, but the output stream stays open.
            try (InputStream in = get()) {
                byte[] buffer = new byte[4096];
                int count;
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public long size() {
        try {
            return Files.size(storedFile);
        } catch (IOException e) {
            // A result of -1 signals that the size could not be read, in place of an exception.
            return -1;
        }
    }

    public void close() {
        if(closed){
            return;
        }
        closed = true;
    }
}
