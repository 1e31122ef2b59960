/*
 * Declares an application's file-system operations, each performed for a given principal: reading
 * files, thumbnails or public files as optional resources, adding library files and icons that
 * return a file path, and checking whether thumbnails are supported before creating them.
 */
package net.obnevex.protos.extensions.fs.service.api;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.model.files.FsFilePath;
import net.obnevex.protos.core.infra.model.files.FsLibFileRequest;
import net.obnevex.protos.core.infra.model.files.FsThumbnailConfig;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;

public interface AppFsModule {
    NOptional<FsResource> readFile(AppPrincipal principal, String path);

    /**
     * The result is wrapped in NOptional, so callers must handle the case where nothing is
     * returned.
     */
    NOptional<FsResource> readThumbnailOrFile(AppPrincipal principal, String path);

    NOptional<FsResource> loadPublicFile(AppPrincipal principal, String path);

    FsFilePath addLibFile(AppPrincipal principal, FsLibFileRequest file, FsResource resource);

    FsFilePath addLibIcon(AppPrincipal principal, FsLibFileRequest file, FsResource resource);

    boolean thumbnailSupported(AppPrincipal principal, String pathname, String folder);

    /**
     * Builds from an existing resource and a thumbnail config, and returns a resource rather than
     * a stored path.
     */
    FsResource createThumbnail(AppPrincipal principal, FsResource resource, FsThumbnailConfig config);
}
