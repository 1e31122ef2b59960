package net.obnevex.protos.core.infra.model;

import java.io.InputStream;
import java.nio.file.Path;

import net.obnevex.nuts.io.NInputContentProvider;

/**
 * File content with its original name and content type, as uploaded or served.
 */
public interface FsResource {
    InputStream getInputStream();

    long getSize();

    String getOriginalFilename();

    String getContentType();

    void transferTo(Path path);

    /**
     * The content under its original name and content type, as a share attachment.
     */
    default NInputContentProvider toInputContentProvider() {
        FsResource r = this;
        return new NInputContentProvider() {
            @Override
            public String name() {
                return r.getOriginalFilename();
            }

            @Override
            public String contentType() {
                return r.getContentType();
            }

            @Override
            public String charset() {
                return null;
            }

            @Override
            public InputStream inputStream() {
                return r.getInputStream();
            }
        };
    }
}
