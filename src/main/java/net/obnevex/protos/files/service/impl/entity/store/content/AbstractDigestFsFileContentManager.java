/*
 * Turns an incoming stream into a per-tenant temporary file, hashing the uncompressed bytes with
 * the tenant's digest algorithm and optionally compressing them, then hands that TempFile to a
 * subclass to store. writeContent reads the tenant from the current principal, picks compression
 * settings from FsContentConfig, calls prepareTempFile, passes the result to writeContent0 and
 * always disposes the temp file afterwards. Reading is passed unchanged to readContent0.
 * generateThumbnail reads stored content back, renders it through a thumbnailer, stores the result
 * through writeContent and records the new id on the returned content info.
 */
package net.obnevex.protos.files.service.impl.entity.store.content;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.NoSuchElementException;

import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.model.files.FsThumbnailConfig;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.io.MultiReadInputStream;
import net.obnevex.protos.core.service.impl.io.FsResourceFromMultiRead;
import net.obnevex.protos.extensions.fs.service.spi.FsThumbnailerSPI;
import net.obnevex.protos.files.infra.model.FsFileContent;
import net.obnevex.protos.files.service.api.FsContentConfig;
import net.obnevex.protos.files.service.api.FsFileContentManager;
import net.obnevex.protos.files.service.impl.util.CompressionHelper;
import net.obnevex.protos.files.service.impl.util.FsFilePropertyUtils;
import net.obnevex.protos.files.service.impl.util.TempFile;

import org.springframework.beans.factory.annotation.Value;

public abstract class AbstractDigestFsFileContentManager implements FsFileContentManager {

    /**
     * Root folder for temporary files; each tenant gets its own subfolder beneath it.
     */
    protected Path temp;
    protected FsContentConfig contentConfig;
    /**
     * The SpEL expression turns the property string into a Boolean, and it is true when the
     * property is unset.
     */
    @Value("#{new Boolean('${protos.files.config.probeContentType:true}')}")
    protected boolean probeContentType;

    public AbstractDigestFsFileContentManager(Path temp, FsContentConfig contentConfig) {
        this.contentConfig = contentConfig;
        // A null temp falls back to a content folder inside java.io.tmpdir; the folder is created
        // right away and a failure surfaces as IllegalArgumentException.
        this.temp = temp == null ? Paths.get(System.getProperty("java.io.tmpdir")).resolve("content") : temp;
        try {
            Files.createDirectories(this.temp);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public boolean isProbeContentType() {
        return probeContentType;
    }

    /**
     * Returns this so the setter can be chained after construction.
     */
    public AbstractDigestFsFileContentManager setProbeContentType(boolean probeContentType) {
        this.probeContentType = probeContentType;
        return this;
    }

    protected abstract MultiReadInputStream readContent0(String contentId);

    /**
     * Receives a prepared temp file whose digest was taken over the uncompressed bytes;
     * writeContent disposes the file as soon as this returns, so the bytes must be stored by then.
     */
    protected abstract FsFileContent writeContent0(TempFile tempFile, boolean compressed, String compressionAlgo);

    /**
     * Overload that stores a temp file against an FsIndexPointer instead of compression settings.
     */
    protected abstract FsFileContent writeContent0(TempFile tempfile, FsIndexPointer indexPointer);

    @Override
    public MultiReadInputStream readContent(String contentId) {
        return readContent0(contentId);
    }

    /**
     * Two lookups, first the content and then the content named by its thumbnail id; the result is
     * null if the content is absent, has no thumbnail id, or the thumbnail content is absent.
     */
    public FsFileContent getThumbnailContentInfo(String contentId) {
        FsFileContent contentInfo = this.getContentInfo(contentId);
        if (contentInfo != null) {
            String thumbnailId = contentInfo.getThumbnailContentId();
            if (thumbnailId != null) {
                return getContentInfo(thumbnailId);
            }
        }
        return null;
    }

    /**
     * Throws NoSuchElementException for unknown content. If a thumbnail id is recorded but its
     * content cannot be found, it returns null without rendering; otherwise a new thumbnail is
     * rendered even when one exists, and its content id replaces the recorded one on the returned
     * object.
     */
    public FsFileContent generateThumbnail(String id, FsThumbnailConfig req, FsThumbnailerSPI thumbnailer) {
        FsFileContent contentInfo = getContentInfo(id);
        if (contentInfo == null) {
            throw new NoSuchElementException("content not found " + id);
        }
        String thumbnailIds = contentInfo.getThumbnailContentId();
        FsFileContent thumbnailContent = null;
        if (thumbnailIds != null) {
            thumbnailContent = getContentInfo(thumbnailIds);
            if (thumbnailContent == null) {
                return null;
            }
        }
        // A null request is replaced by a default config.
        if (req == null) {
            req = new FsThumbnailConfig();
        }
        FsResource thumbnail = thumbnailer.createThumbnail(
                new FsResourceFromMultiRead(
                        this.readContent(id), contentInfo.getFileName(), contentInfo.getContentType()
                ),
                req
        );
        FsFileContent written = null;
        // The thumbnail stream is closed here, since writeContent and prepareTempFile read it
        // without closing it.
        try (InputStream in = thumbnail.getInputStream()) {
            written = writeContent(in, thumbnail.getOriginalFilename());
            contentInfo.setThumbnailContentId(written.getContentId());
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        return contentInfo;
    }

    @Override
    public FsFileContent writeContent(InputStream in, String fileName) {
        TempFile tempFile = null;
        try {
            String tenant = AppPrincipal.of().getTenant();
            boolean compression = contentConfig.isEnableCompression(tenant);
            // The algorithm is looked up and validated only when the tenant has compression
            // enabled; otherwise null is passed on.
            String compressionAlgo = !compression ? null : CompressionHelper.validateCompressionAlgo(contentConfig.getCompressionAlgo(tenant));
            tempFile = prepareTempFile(in, tenant, fileName, compression, compressionAlgo);
            return writeContent0(tempFile, compression, compressionAlgo);
        } finally {
            if (tempFile != null) {
                tempFile.dispose();
            }
        }
    }

    private Path resolveTempFile(String tenantId) {
        try {
            Path tenantFolder = this.temp.resolve(tenantId);
            Files.createDirectories(tenantFolder);
            // File.createTempFile gives each call a unique content-*.data name in the tenant
            // folder, so concurrent writes for one tenant do not collide.
            return File.createTempFile("content-", ".data", tenantFolder.toFile()).toPath();
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Copies the stream through a 1024-byte buffer, feeding each chunk to the digest so that
     * digest and originalSize describe the uncompressed bytes; a 3000-byte stream is read as 1024,
     * 1024 and 952, leaving originalSize at 3000 whatever the compressed size. The stream is not
     * closed here. I/O and unknown-algorithm errors during the copy become
     * IllegalArgumentException, other I/O errors UncheckedIOException.
     */
    public TempFile prepareTempFile(InputStream in, String tenantId, String fileName, boolean compressed, String compressionAlgo) {
        try {
            if (compressed) {
                byte[] bytes = new byte[1024];
                long originalSize = 0;
                // uncompressed copy, kept only to probe the content type
                Path pathRaw = resolveTempFile(tenantId);
                // This file receives the compressed bytes and is the one returned in the TempFile.
                Path path = resolveTempFile(tenantId);
                Files.createDirectories(path.getParent());
                try {
                    byte[] digest;
                    try (OutputStream rawFile = Files.newOutputStream(pathRaw)) {
                        try (OutputStream out = Files.newOutputStream(path)) {
                            OutputStream compressedOut = null;
                            try {
                                compressedOut = CompressionHelper.compress(compressionAlgo, out);
                                String digestAlgo = FsFilePropertyUtils.validateDigestAlgo(contentConfig.getDigestAlgo(tenantId));
                                MessageDigest digestInstance = MessageDigest.getInstance(digestAlgo);
                                int count;
                                // One pass sends each chunk to three places: the digest, the raw
                                // copy and the compressor.
                                while ((count = in.read(bytes)) > 0) {
                                    digestInstance.update(bytes, 0, count);
                                    rawFile.write(bytes, 0, count);
                                    compressedOut.write(bytes, 0, count);
                                    originalSize += count;
                                }
                                digest = digestInstance.digest();
                            } finally {
                                // The compressor is closed before the file is measured, so its
                                // trailing bytes reach path and newSize is the final compressed
                                // length.
                                if (compressedOut != null) {
                                    compressedOut.close();
                                }
                            }
                        } catch (IOException | NoSuchAlgorithmException e) {
                            throw new IllegalArgumentException(e);
                        }
                    }
                    long newSize = Files.size(path);
                    // The raw copy is probed because the compressed bytes would not reveal the
                    // original type; probing is skipped when probeContentType is false.
                    String contentType = isProbeContentType() ? Files.probeContentType(pathRaw) : null;
                    return new TempFile(path, digest, newSize, originalSize, true, compressionAlgo, contentType, fileName);
                } catch (IOException | RuntimeException e) {
                    deleteQuietly(path);
                    throw e;
                } finally {
                    try {
                        // The raw copy is deleted whether the call succeeded or failed.
                        Files.deleteIfExists(pathRaw);
                    } catch (Exception ex) {
                        //ignore
                    }
                }
            } else {
                // Without compression one file holds the stored bytes, so newSize ends equal to
                // originalSize.
                byte[] bytes = new byte[1024];
                long originalSize = 0;
                Path path = resolveTempFile(tenantId);
                Files.createDirectories(path.getParent());
                byte[] digest;
                try (OutputStream out = Files.newOutputStream(path)) {
                    String digestAlgo = FsFilePropertyUtils.validateDigestAlgo(contentConfig.getDigestAlgo(tenantId));
                    MessageDigest digestInstance = MessageDigest.getInstance(digestAlgo);
                    int count;
                    while ((count = in.read(bytes)) > 0) {
                        digestInstance.update(bytes, 0, count);
                        out.write(bytes, 0, count);
                        originalSize += count;
                    }
                    digest = digestInstance.digest();
                } catch (IOException | NoSuchAlgorithmException e) {
                    deleteQuietly(path);
                    throw new IllegalArgumentException(e);
                } catch (RuntimeException e) {
                    deleteQuietly(path);
                    throw e;
                }
                long newSize = Files.size(path);
                String contentType = Files.probeContentType(path);
                return new TempFile(path, digest, newSize, originalSize, false, null, contentType, fileName);
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }

    }

    /**
     * Delete failures are swallowed so that the exception already being thrown is the one that
     * propagates.
     */
    private static void deleteQuietly(Path path) {
        try {
            Files.deleteIfExists(path);
        } catch (IOException ex) {
            //ignore
        }
    }

}
