/*
 * Read side of resource storage: reports whether a path is handled and reads file,
 * thumbnail-or-file or public content, each wrapped in an optional.
 */
package net.obnevex.protos.extensions.fs.service.spi;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.FsResource;

public interface FsResourceProvider {
    boolean acceptPath(String path);

    NOptional<FsResource> readFile(String path);

    NOptional<FsResource> readThumbnailOrFile(String path);

    NOptional<FsResource> readPublicFile(String path);
}
