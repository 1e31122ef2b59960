package net.obnevex.protos.modules.files.service.api;

import java.io.InputStream;

import net.obnevex.protos.core.service.api.io.MultiReadInputStream;
import net.obnevex.protos.extensions.fs.infra.FsThumbnailConfig;
import net.obnevex.protos.extensions.fs.service.spi.FsThumbnailerSPI;
import net.obnevex.protos.modules.files.infra.model.FsFileContent;

/**
 * Stored content is addressed by its content id; a thumbnail is found through the id of the
 * content it belongs to.
 */
public interface FsFileContentManager {
    FsFileContent getThumbnailContentInfo(String contentId);

    FsFileContent getContentInfo(String contentId);

    MultiReadInputStream readContent(String contentId);

    /**
     * Returns the info of the stored content, not the file record.
     */
    FsFileContent writeContent(InputStream content, String fileName);

    void removeContent(String contentId);

    FsFileContent generateThumbnail(String id, FsThumbnailConfig req, FsThumbnailerSPI thumbnailer);
}
