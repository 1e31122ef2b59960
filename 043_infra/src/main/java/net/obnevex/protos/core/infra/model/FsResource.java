package net.obnevex.protos.core.infra.model;

import java.io.InputStream;
import java.nio.file.Path;

/**
 * File content with its original name and content type, as uploaded or served.
 */
public interface FsResource {
    InputStream getInputStream();

    long getSize();

    String getOriginalFilename();

    String getContentType();

    void transferTo(Path path);
}
