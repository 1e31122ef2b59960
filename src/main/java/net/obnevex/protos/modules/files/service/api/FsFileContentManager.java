package net.obnevex.protos.modules.files.service.api;

import java.io.InputStream;

import net.obnevex.protos.core.service.api.io.MultiReadInputStream;
import net.obnevex.protos.extensions.fs.infra.FsThumbnailConfig;
import net.obnevex.protos.extensions.fs.service.spi.FsThumbnailerSPI;
import net.obnevex.protos.modules.files.infra.model.FsFileContent;

/**
 * Thumbnails are found by file id, while other content is addressed by its physical path.
 */
public interface FsFileContentManager {
    FsFileContent getThumbnailContentInfo(String fileId);

    FsFileContent getContentInfo(String physicalPath);

    MultiReadInputStream readContent(String physicalPath);

    /**
     * Returns the info of the stored content, not the file record.
     */
    FsFileContent writeContent(InputStream content, String zone);

    void removeContent(String physicalPath);

    FsFileContent generateThumbnail(String id, FsThumbnailConfig req, FsThumbnailerSPI thumbnailer);
}
