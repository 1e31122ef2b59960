/*
 * Turns an incoming byte stream into a per-tenant temporary file, computing a digest and sizes and
 * optionally compressing, then hands that file to a subclass that stores it. writeContent reads
 * the tenant from the current principal and asks the config whether to compress and with which
 * algorithm. prepareTempFile then streams the input once and writeContent0 persists the result;
 * the temp file is disposed afterwards. Thumbnail generation builds on this: it reads existing
 * content, passes it to a thumbnailer and stores the rendered image through writeContent like any
 * other upload.
 */
package net.obnevex.protos.modules.files.service.impl.entity.store.content;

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
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.io.MultiReadInputStream;
import net.obnevex.protos.core.service.impl.io.FsResourceFromMultiRead;
import net.obnevex.protos.extensions.fs.infra.FsThumbnailConfig;
import net.obnevex.protos.extensions.fs.service.spi.FsThumbnailerSPI;
import net.obnevex.protos.modules.files.infra.model.FsFileContent;
import net.obnevex.protos.modules.files.service.api.FsContentConfig;
import net.obnevex.protos.modules.files.service.api.FsFileContentManager;
import net.obnevex.protos.modules.files.service.impl.util.CompressionHelper;
import net.obnevex.protos.modules.files.service.impl.util.FsFilePropertyUtils;
import net.obnevex.protos.modules.files.service.impl.util.TempFile;

import org.springframework.beans.factory.annotation.Value;

/**
 * Subclasses supply the storage itself through readContent0 and the two writeContent0 variants;
 * everything else here is shared preparation and thumbnail bookkeeping.
 */
public abstract class AbstractDigestFsFileContentManager implements FsFileContentManager {
    /**
     * Root for temporary files; prepareTempFile creates one subfolder per tenant beneath it.
     */
    protected Path temp;
    protected FsContentConfig contentConfig;
    /**
     * The SpEL expression turns the property into a Boolean and defaults to true when the property
     * is unset; prepareTempFile's compressed branch checks it before probing the content type.
     */
    @Value("#{new Boolean('${protos.files.config.probeContentType:true}')}")
    protected boolean probeContentType;


    /**
     * A null temp path falls back to a "content" folder under java.io.tmpdir. The folder is
     * created at once, so an unusable path fails at construction with IllegalArgumentException
     * rather than on the first write.
     */
    public AbstractDigestFsFileContentManager(Path temp, FsContentConfig contentConfig) {
        this.contentConfig = contentConfig;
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
     * Returns this so the call can be chained after construction.
     */
    public AbstractDigestFsFileContentManager setProbeContentType(boolean probeContentType) {
        this.probeContentType = probeContentType;
        return this;
    }

    protected abstract MultiReadInputStream readContent0(String contentId);

    /**
     * Receives a temp file already digested and, when compressed is true, written in
     * compressionAlgo; the caller disposes the temp file after this returns or throws.
     */
    protected abstract FsFileContent writeContent0(TempFile tempFile, boolean compressed, String compressionAlgo);

    /**
     * Variant that stores a prepared temp file at a location described by an index pointer.
     */
    protected abstract FsFileContent writeContent0(TempFile tempFile, FsIndexPointer indexPointer);

    @Override
    public MultiReadInputStream readContent(String contentId) {
        return readContent0(contentId);
    }


    /**
     * Takes two lookups: first the content's own info, then the info under its recorded thumbnail
     * id. It returns null when the content is unknown, has no thumbnail id, or the thumbnail info
     * is missing.
     */
    public FsFileContent getThumbnailContentInfo(String contentId) {
        FsFileContent contentInfo = getContentInfo(contentId);
        if (contentInfo != null) {
            String tid = contentInfo.getThumbnailContentId();
            if (tid != null) {
                return getContentInfo(tid);
            }
        }
        return null;
    }

    /**
     * Throws NoSuchElementException when the content itself is unknown. Returns null when a
     * thumbnail id is recorded but its info cannot be found. A null config is replaced by
     * defaults. The returned content info carries the new thumbnail's content id, if one is
     * rendered.
     */
    public FsFileContent generateThumbnail(String id, FsThumbnailConfig req, FsThumbnailerSPI thumbnailer) {
        FsFileContent contentInfo = getContentInfo(id);
        if (contentInfo == null) {
            throw new NoSuchElementException("content not found " + id);
        }
        String tids = contentInfo.getThumbnailContentId();
        if (tids != null && getContentInfo(tids) == null) {
            return null;
        }
        if (req == null) {
            req = new FsThumbnailConfig();
        }
        // The stored bytes are wrapped with the recorded file name and content type, so the
        // thumbnailer receives both alongside the data.
        FsResource thumbnail = thumbnailer.createThumbnail(
                new FsResourceFromMultiRead(
                        readContent(id),
                        contentInfo.getFileName(),
                        contentInfo.getContentType()),
                req
        );
        if (thumbnail == null) {
            // content that no thumbnailer can render: the file keeps no thumbnail
            return contentInfo;
        }
        // The thumbnail is stored through writeContent, so it is digested and possibly compressed
        // under the current tenant's settings. The new id is only set on the returned object; this
        // method does not write the updated info back.
        try (InputStream in = thumbnail.getInputStream()) {
            FsFileContent stored = writeContent(in, thumbnail.getOriginalFilename());
            contentInfo.setThumbnailContentId(stored.getContentId());
        } catch (IOException ex) {
            // IOException from opening or closing the thumbnail stream is rethrown unchecked, so
            // callers need no checked handling.
            throw new UncheckedIOException(ex);
        }
        return contentInfo;
    }

    @Override
    public FsFileContent writeContent(InputStream in, String fileName) {
        // Declared outside the try so the finally can dispose it even when writeContent0 throws.
        // If prepareTempFile itself fails, it stays null, and prepareTempFile has already deleted
        // its partial files.
        TempFile tempFile = null;
        try {
            // The tenant decides the compression switch and algorithm here, and later the digest
            // algorithm and the temp subfolder.
            String tenant = AppPrincipal.of().getTenant();
            boolean compression = contentConfig.isEnableCompression(tenant);
            // The algorithm is looked up and validated only when compression is on; otherwise null
            // is passed on, matching the uncompressed TempFile.
            String compressionAlgo = !compression ? null : CompressionHelper.validateCompressionAlgo(contentConfig.getCompressionAlgo(tenant));
            tempFile = prepareTempFile(in, tenant, fileName, compression, compressionAlgo);
            return writeContent0(tempFile, compression, compressionAlgo);
        } finally {
            if (tempFile != null) {
                tempFile.dispose();
            }
        }
    }

    /**
     * File.createTempFile gives a unique "content-*.data" name, so concurrent uploads for one
     * tenant never share a file.
     */
    private Path resolveTempFile(String tenantId) {
        try {
            Path tenantFolder = temp.resolve(tenantId);
            Files.createDirectories(tenantFolder);
            return File.createTempFile("content-", ".data", tenantFolder.toFile()).toPath();
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Errors are swallowed because this runs on failure paths, where the original exception must
     * be the one that propagates.
     */
    private static void deleteQuietly(Path path) {
        try {
            Files.deleteIfExists(path);
        } catch (Exception ex) {
        }
    }

    /**
     * Reads the input once, in 1024-byte chunks. The digest is taken over the uncompressed bytes,
     * so identical uploads get the same digest whether or not they are compressed. originalSize
     * counts the bytes read and newSize is the size on disk; for instance, a 3000-byte input read
     * as 1024+1024+952 gives originalSize 3000, while newSize is the compressed length.
     */
    public TempFile prepareTempFile(InputStream in, String tenantId, String fileName, boolean compressed, String compressionAlgo) {

            try {
                if (compressed) {
                    byte[] b = new byte[1024];
                    int count = 0;
                    long originalSize = 0;
                    long newSize = 0;
                    // Two temp files are needed: pathRaw holds the plain bytes for content-type
                    // probing, and path holds the compressed bytes that get stored.
                    Path pathRaw = resolveTempFile(tenantId);
                    Path path = resolveTempFile(tenantId);
                    Files.createDirectories(path.getParent());
                    try {
                        byte[] digest;
                        OutputStream compressedOut =null;
                        // the raw copy is only kept for content type probing
                        try(OutputStream rawOut = Files.newOutputStream(pathRaw)){
                            try(OutputStream out = Files.newOutputStream(path)){
                                try {
                                    // compressedOut wraps out and is closed in the finally before
                                    // out closes, so the compressor's trailing bytes reach the
                                    // file before Files.size reads it.
                                    compressedOut = CompressionHelper.compress(compressionAlgo, out);
                                    String digestAlgo = FsFilePropertyUtils.validateDigestAlgo(contentConfig.getDigestAlgo(tenantId));
                                    MessageDigest digestInstance = MessageDigest.getInstance(digestAlgo);
                                    while ((count = in.read(b)) > 0) {
                                        digestInstance.update(b, 0, count);
                                        rawOut.write(b, 0, count);
                                        compressedOut.write(b, 0, count);
                                        originalSize += count;
                                    }

                                    digest = digestInstance.digest();
                                } finally {
                                    if(compressedOut!=null){
                                        compressedOut.close();
                                    }
                                }
                            } catch (IOException | NoSuchAlgorithmException e) {
                                // Checked failures become IllegalArgumentException, which the
                                // outer catch then handles as a RuntimeException, deleting the
                                // compressed file.
                                throw new IllegalArgumentException(e);
                            }
                        }
                        // Measured only after every stream is closed, so the size includes all
                        // compressed output.
                        newSize = Files.size(path);
                        String pct = isProbeContentType() ? Files.probeContentType(pathRaw) : null;
                        return new TempFile(path, digest, newSize, originalSize, true, compressionAlgo, pct, fileName);
                    } catch (RuntimeException | IOException ex) {
                        deleteQuietly(path);
                        throw ex;
                    } finally {
                        try {
                            Files.deleteIfExists(pathRaw);
                        } catch (Exception ex) {
                        }
                    }
                } else {
                    byte[] b = new byte[1024];
                    int count = 0;
                    long originalSize = 0;
                    Path path = resolveTempFile(tenantId);
                    Files.createDirectories(path.getParent());
                    byte[] digest;
                    // Uncompressed content is written once, so the stored file holds exactly the
                    // bytes read and newSize equals originalSize.
                    try (OutputStream out = Files.newOutputStream(path)) {
                        String digestAlgo = FsFilePropertyUtils.validateDigestAlgo(contentConfig.getDigestAlgo(tenantId));
                        MessageDigest digestInstance = MessageDigest.getInstance(digestAlgo);
                        while ((count = in.read(b)) > 0) {
                            digestInstance.update(b, 0, count);
                            out.write(b, 0, count);
                            originalSize += count;
                        }
                        digest = digestInstance.digest();
                    } catch (IOException | NoSuchAlgorithmException | RuntimeException e) {
                        deleteQuietly(path);
                        // Runtime exceptions pass through unchanged, while checked ones are
                        // wrapped in IllegalArgumentException, as in the compressed branch.
                        throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalArgumentException(e);
                    }
                    long newSize = Files.size(path);
                    // The probe runs on the stored file itself, because it already holds the plain
                    // bytes.
                    String pct = Files.probeContentType(path);
                    return new TempFile(path, digest, newSize, originalSize, false, null, pct, fileName);
                }
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
        }
}
