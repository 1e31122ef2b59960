/*
 * Adapts a MultiReadInputStream into a file-system resource, so every read asks the wrapped source
 * for a new stream and the size comes from the source's own count.
 */
package net.obnevex.protos.core.service.impl.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.obnevex.protos.core.service.api.io.MultiReadInputStream;
import net.obnevex.protos.core.service.io.AbstractFsResource;

import org.springframework.util.FileCopyUtils;

public class FsResourceFromMultiRead extends AbstractFsResource {
    private final MultiReadInputStream content;
    private final String originalFilename;
    private final String contentType;

    public FsResourceFromMultiRead(MultiReadInputStream content, String originalFilename, String contentType) {
        this.content = content;
        this.originalFilename = originalFilename;
        this.contentType = contentType;
    }

    public boolean exists() {
        return true;
    }

    @Override
    public InputStream getInputStream() {
        // Each call opens a new stream from the source, which the caller must close.
        return content.get();
    }

    @Override
    public String getOriginalFilename() {
        return originalFilename;
    }

    public long getSize() {
        return content.size();
    }

    @Override
    public String getContentType() {
        if (contentType != null) {
            return contentType;
        }
        // A content type passed as null falls back to the generic binary type.
        return "application/octet-stream";
    }

    public void transferTo(Path path) {
        try {
            // FileCopyUtils closes both the source stream and the file stream after copying; I/O
            // errors become unchecked.
            FileCopyUtils.copy(getInputStream(), Files.newOutputStream(path));
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}
