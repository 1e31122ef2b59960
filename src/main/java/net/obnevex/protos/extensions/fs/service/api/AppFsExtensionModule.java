/*
 * Declares the file-system extension service: registering resource managers and providers, reading
 * files, thumbnails and public files as optional resources, storing library files and icons, and
 * testing for and creating thumbnails.
 */
package net.obnevex.protos.extensions.fs.service.api;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.extensions.fs.infra.FsFileRef;
import net.obnevex.protos.extensions.fs.infra.FsLibFileRequest;
import net.obnevex.protos.extensions.fs.infra.FsThumbnailConfig;
import net.obnevex.protos.extensions.fs.service.spi.FsResourceManager;
import net.obnevex.protos.extensions.fs.service.spi.FsResourceProvider;

/**
 * Reads return NOptional, so callers must handle an empty result. The thumbnail pair has the same
 * signatures as FsThumbnailerSPI.
 */
public interface AppFsExtensionModule {
    void addResourceManager(FsResourceManager manager);

    void addResourceProvider(FsResourceProvider manager);

    NOptional<FsResource> readFile(String path);

    NOptional<FsResource> readThumbnailOrFile(String path);

    NOptional<FsResource> loadPublicFile(String path);


    /**
     * Takes the request and its content as separate arguments and returns an FsFileRef for the
     * stored file.
     */
    FsFileRef addLibFile(FsLibFileRequest file, FsResource content);

    FsFileRef addLibIcon(FsLibFileRequest file, FsResource content);


    /**
     * Receives both the path and the content type, so an implementation may decide from either
     * one.
     */
    boolean thumbnailSupported(String path, String contentType);

    FsResource createThumbnail(FsResource content, FsThumbnailConfig thumbnailConfig);
}
