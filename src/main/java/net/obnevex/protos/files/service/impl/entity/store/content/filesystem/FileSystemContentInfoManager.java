/*
 * Keeps each stored content's metadata in a Java properties file that the volume locates from the
 * content's DigestStoreId. addContentInfo writes the record, getContentInfo reads it back into an
 * FsFileContent or returns null when the file is absent, and removeContentInfo deletes it. The
 * contentId must parse as a DigestStoreId, because the parsed id, not the raw string, picks the
 * file.
 */
package net.obnevex.protos.files.service.impl.entity.store.content.filesystem;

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

    /**
     * Optional fields that are null are left out, so reads give null for them; a null compressed
     * flag is stored as false and a null file name as an empty string, which reads back as empty
     * rather than null. An existing file is overwritten, and Properties.store adds the comment and
     * a timestamp line.
     */
    public void addContentInfo(FsFileContent contentInfo, FsStoreVolume volume) {
        Properties p = new Properties();
        p.setProperty("contentId", contentInfo.getContentId().toString());
        p.setProperty("contentStoredSize", String.valueOf(contentInfo.getContentStoredSize()));
        p.setProperty("contentOriginalSize", String.valueOf(contentInfo.getContentOriginalSize()));
        if (contentInfo.getContentType() != null) {
            p.setProperty("contentType", contentInfo.getContentType());
        }
        if (contentInfo.getContentCompressionAlgo() != null) {
            p.setProperty("contentCompressionAlgo", contentInfo.getContentCompressionAlgo());
        }
        p.setProperty("contentCompressed", String.valueOf(contentInfo.getContentCompressed() != null && contentInfo.getContentCompressed()));
        p.setProperty("fileName", contentInfo.getFileName() == null ? "" : contentInfo.getFileName());
        if (contentInfo.getThumbnailContentId() != null) {
            p.setProperty("thumbnailId", contentInfo.getThumbnailContentId());
        }
        try (Writer writer = Files.newBufferedWriter(volume.resolveInfoFile(DigestStoreId.parse(contentInfo.getContentId())))
        ) {
            p.store(writer, "store content info");
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /**
     * A missing file is ignored, so removing twice does nothing the second time; a failed delete
     * becomes UncheckedIOException.
     */
    public void removeContentInfo(DigestStoreId digestStoreId, FsStoreVolume volume) {
        Path file = volume.resolveInfoFile(digestStoreId);
        if (Files.isRegularFile(file)) {
            try {
                Files.delete(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /**
     * Missing sizes read as 0 and a missing compressed flag as false, since Boolean.parseBoolean
     * gives false for anything but "true"; a size present but not numeric throws
     * NumberFormatException.
     */
    public FsFileContent getContentInfo(DigestStoreId digestStoreId, FsStoreVolume volume) {
        Properties p = new Properties();
        Path file = volume.resolveInfoFile(digestStoreId);
        if (Files.isRegularFile(file)) {
            try (BufferedReader reader = Files.newBufferedReader(file)) {
                p.load(reader);
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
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
