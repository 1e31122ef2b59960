/*
 * Captures an input stream's content once so it can be read again and again. Content up to
 * maxMemSize stays in a byte array, and anything larger spills to a temporary file. The
 * constructor does all the reading and always closes the source. Later calls read from whichever
 * store holds the data, and close releases both stores.
 */
package net.obnevex.protos.core.service.impl.io.impl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import lombok.Getter;

import net.obnevex.protos.core.service.api.io.MultiReadInputStream;

public class MultiReadInputStreamImpl implements MultiReadInputStream {
    /**
     * Stays null when content spilled to a file; storedFile then holds the data.
     */
    private byte[] bytes;
    private final long size;
    private Path storedFile;
    /**
     * The byte threshold above which content moves to a file; negative values are clamped to 0.
     */
    @Getter
    private int maxMemSize = 1024;
    @Getter
    private boolean closed = false;
    private boolean memMode = true;

    public MultiReadInputStreamImpl(InputStream stream) {
        this(stream,1024*1024);
    }

    public MultiReadInputStreamImpl(InputStream stream, int maxMemSize) {
        try {
            this.maxMemSize = Math.max(maxMemSize, 0);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            OutputStream fos = null;
            // Set one above the threshold so a single read can already pass it; with
            // Integer.MAX_VALUE the sum wraps negative and the 1024-byte floor applies.
            int bufferSize = maxMemSize + 1;
            // use a buffer of at least 1024 bytes
            if (bufferSize < 1024) {
                bufferSize = 1024;
            }
            // A threshold of zero or less goes straight to the temporary file, with no in-memory
            // stage.
            if (maxMemSize <= 0) {
                fos = switchFileMode();
                bos = null;
            }
            byte[] buffer = new byte[bufferSize];
            long size = 0;
            int len;
            try {
                while (true) {
                    if (memMode) {
                        if ((len = stream.read(buffer)) <= 0) {
                            break;
                        }
                        size += len;
                        bos.write(buffer, 0, len);
                        // Once the running total passes the threshold, everything buffered so far
                        // goes into the new file and later reads go straight there; with
                        // maxMemSize 2000, reads of 1500 and then 800 reach 2300, so 2300 bytes
                        // are flushed.
                        if (size > maxMemSize) {
                            fos = switchFileMode();
                            fos.write(bos.toByteArray());
                            bos = null;
                        }
                    } else {
                        if ((len = stream.read(buffer)) <= 0) {
                            break;
                        }
                        size += len;
                        fos.write(buffer, 0, len);
                    }
                }
            } catch (IOException e) {
                // A failed read deletes the partly written temporary file; cleanup errors are
                // attached to the read error as suppressed exceptions.
                if (storedFile != null) {
                    try {
                        fos.close();
                        Files.deleteIfExists(storedFile);
                    } catch (IOException ex) {
                        e.addSuppressed(ex);
                    }
                }
                throw new UncheckedIOException(e);
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                }
            }
            this.size = size;
            // bos survives only in memory mode, so bytes is set only then; empty input gives an
            // empty array.
            if (bos != null) {
                bytes = bos.toByteArray();
            }
        } finally {
            try {
                // The source is closed on every path, and close errors are ignored.
                stream.close();
            } catch (IOException ex) {
            }
        }
    }

    /**
     * Switches to file mode and creates the temporary file; the caller writes any buffered bytes.
     */
    private OutputStream switchFileMode() {
        memMode = false;

        try {
            storedFile = Files.createTempFile("multi-read", ".tmp");
            return Files.newOutputStream(storedFile);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /**
     * Keeps the given array itself and stays in memory mode.
     */
    public MultiReadInputStreamImpl(byte[] bytes) {
        this.bytes = bytes;
        this.size=bytes.length;
    }

    @Override
    public InputStream get() {
        if (closed) {
            throw new IllegalArgumentException("closed");
        }
        if (bytes != null) {
            return new ByteArrayInputStream(bytes);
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
        if (bytes != null) {
            try (OutputStream out = Files.newOutputStream(file)) {
                out.write(bytes);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        } else {
            try {
                Files.copy(storedFile, file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public void copyTo(OutputStream out) {
        if (closed) {
            throw new IllegalArgumentException("closed");
        }
        if (bytes != null) {
            try {
                out.write(bytes);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        } else {
            try (InputStream in = get()) {
                byte[] buffer = new byte[4096];
                int count;
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    @Override
    public long size() {
        return size;
    }

    public void close() {
        if(closed){
            return;
        }
        // Marks the object closed before cleanup, so a repeat call returns at once even if
        // deletion throws.
        closed=true;
        bytes=null;
        if(storedFile!=null){
            try {
                Files.deleteIfExists(storedFile);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            storedFile=null;
        }
    }
}
