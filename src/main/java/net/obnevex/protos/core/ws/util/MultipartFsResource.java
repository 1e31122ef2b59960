/*
 * Adapts an uploaded MultipartFile to FsResource by passing each call through to the file.
 * IOException is rethrown as UncheckedIOException, so callers need no checked handling.
 */
package net.obnevex.protos.core.ws.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Path;

import net.obnevex.protos.core.infra.model.FsResource;

import org.springframework.web.multipart.MultipartFile;

public class MultipartFsResource implements FsResource {
    private final MultipartFile f;

    /**
     * A null input gives null rather than a wrapper; the constructor keeps whatever file it is
     * given.
     */
    public static MultipartFsResource of(MultipartFile f){
        return (f==null)?null:new MultipartFsResource(f);
    }

    public MultipartFsResource(MultipartFile f) {
        this.f = f;
    }

    /**
     * False for an upload with no file chosen or with empty content.
     */
    public boolean exists() {
        return !f.isEmpty();
    }

    @Override
    public InputStream getInputStream() {
        try {
            return f.getInputStream();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public long getSize() {
        return f.getSize();
    }

    public void transferTo(Path path) {
        try {
            f.transferTo(path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String getOriginalFilename() {
        return f.getOriginalFilename();
    }

    @Override
    public String getContentType() {
        return f.getContentType();
    }
}
