/*
 * Presents an in-memory byte array as a file-system resource. Each getInputStream call wraps the
 * same array in a fresh stream, so the content can be read any number of times, and the size is
 * the array length.
 */
package net.obnevex.protos.core.service.impl.io;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.obnevex.protos.core.service.io.AbstractFsResource;

import org.springframework.util.FileCopyUtils;

public class FsResourceFromByteArray extends AbstractFsResource {
    private final byte[] content;
    private final String originalFilename;
    private final String contentType;

    public FsResourceFromByteArray(byte[] content, String originalFilename, String contentType) {
        this.content = content;
        this.originalFilename = originalFilename;
        this.contentType = contentType;
    }

    public boolean exists() {
        return true;
    }

    @Override
    public InputStream getInputStream() {
        return new ByteArrayInputStream(content);
    }

    @Override
    public String getOriginalFilename() {
        return originalFilename;
    }

    public long getSize() {
        return content.length;
    }

    @Override
    public String getContentType() {
        if (contentType != null) {
            return contentType;
        }
        // A content type passed as null at construction falls back to the generic binary type.
        return "application/octet-stream";
    }

    public void transferTo(Path path) {
        try {
            // Streams the array into the target path; FileCopyUtils closes both streams, and I/O
            // failures surface unchecked.
            FileCopyUtils.copy(getInputStream(), Files.newOutputStream(path));
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}
