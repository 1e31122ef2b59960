/*
 * Keeps each content entry's metadata as a Java properties file at the path the volume resolves
 * for its store id. addContentInfo writes one, getContentInfo reads it back into an FsFileContent,
 * and removeContentInfo deletes it.
 */
package net.obnevex.protos.modules.files.service.impl.entity.store.content.filesystem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.obnevex.protos.modules.files.infra.model.FsFileContent;
import net.obnevex.protos.modules.files.service.impl.entity.store.content.DigestStoreId;

public class FileSystemContentInfoManager {


    public void addContentInfo(FsFileContent contentInfo, FsStoreVolume volume) {
        Properties p = new Properties();
        // The content id must be in a format DigestStoreId.parse accepts, since the same id picks
        // the info file path below.
        p.setProperty("contentId", contentInfo.getContentId().toString());
        p.setProperty("contentStoredSize", String.valueOf(contentInfo.getContentStoredSize()));
        p.setProperty("contentOriginalSize", String.valueOf(contentInfo.getContentOriginalSize()));
        if (contentInfo.getContentType() != null) {
            p.setProperty("contentType", contentInfo.getContentType());
        }
        if (contentInfo.getContentCompressionAlgo() != null) {
            p.setProperty("contentCompressionAlgo", contentInfo.getContentCompressionAlgo());
        }
        // A null compressed flag is stored as "false", so it reads back as false, not null.
        p.setProperty("contentCompressed", String.valueOf(contentInfo.getContentCompressed() != null && contentInfo.getContentCompressed()));
        // A null file name is stored as an empty string, which getContentInfo then returns as ""
        // instead of null.
        p.setProperty("fileName", contentInfo.getFileName() == null ? "" : contentInfo.getFileName());
        if (contentInfo.getThumbnailContentId() != null) {
            p.setProperty("thumbnailId", contentInfo.getThumbnailContentId());
        }
        try {
            // The id is parsed before any file is opened, so a malformed id throws
            // IllegalArgumentException and leaves nothing written.
            try (Writer writer = Files.newBufferedWriter(volume.resolveInfoFile(DigestStoreId.parse(contentInfo.getContentId())))) {
                p.store(writer, "store content info");
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public void removeContentInfo(DigestStoreId digestStoreId, FsStoreVolume volume) {
        Path f = volume.resolveInfoFile(digestStoreId);
        // An info file that is absent is a no-op; only a failed delete of an existing file throws.
        if (Files.isRegularFile(f)) {
            try {
                Files.delete(f);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public FsFileContent getContentInfo(DigestStoreId digestStoreId, FsStoreVolume volume) {
        Properties p = new Properties();
        Path f = volume.resolveInfoFile(digestStoreId);
        // Returns null when no info file exists, which callers such as the thumbnail lookup treat
        // as unknown content.
        if (Files.isRegularFile(f)) {
            try (BufferedReader reader = Files.newBufferedReader(f)) {
                p.load(reader);
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
            // Missing sizes default to 0 and a missing compressed flag to false; a size that is
            // present but not numeric throws NumberFormatException.
            return new FsFileContent(
                    p.getProperty("contentId"),
                    Long.parseLong(p.getProperty("contentStoredSize", "0")),
                    Long.parseLong(p.getProperty("contentOriginalSize", "0")),
                    Boolean.parseBoolean(p.getProperty("contentCompressed", "false")),
                    p.getProperty("contentCompressionAlgo"),
                    p.getProperty("contentType"),
                    p.getProperty("fileName"),
                    p.getProperty("contentVolume"),
                    p.getProperty("thumbnailId")
            );
        }
        return null;
    }
}
