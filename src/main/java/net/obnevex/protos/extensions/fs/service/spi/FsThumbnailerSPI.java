/*
 * Thumbnail plug-in that reports whether a path and content type are supported and builds a
 * thumbnail resource from content using a configuration.
 */
package net.obnevex.protos.extensions.fs.service.spi;

import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.extensions.fs.infra.FsThumbnailConfig;

public interface FsThumbnailerSPI {
    boolean thumbnailSupported(String path, String contentType);

    FsResource createThumbnail(FsResource content, FsThumbnailConfig thumbnailConfig);
}
