/*
 * Carries the results of staging content in a temporary file. It holds the file path, the digest
 * bytes, two sizes, whether and how the content was compressed, the probed content type and the
 * file name. All of these are fixed at construction, except thumbnailContentId, which can be set
 * later through a chaining setter. dispose removes the temporary file once it is no longer needed.
 */
package net.obnevex.protos.modules.files.service.impl.util;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class TempFile {
    private final long originalSize;
    private final long size;
    private final Path tempFile;
    /**
     * The array is stored and returned as is, so any changes made through either side are shared.
     */
    private final byte[] digestResult;
    private final boolean compressed;
    private final String compressionAlgo;
    private final String probedContentType;
    private final String fileName;
    private String thumbnailContentId;

    /**
     * Parameter order differs from field order: size comes before originalSize, so swapping the
     * arguments silently swaps the two getters.
     */
    public TempFile(Path tempFile,
                    byte[] digestResult,
                    long size, long originalSize,
                    boolean compressed,
                    String compressionAlgo,
                    String probedContentType,
                    String fileName) {
        this.tempFile = tempFile;
        this.digestResult = digestResult;
        this.originalSize = originalSize;
        this.size = size;
        this.compressionAlgo = compressionAlgo;
        this.probedContentType = probedContentType;
        this.compressed = compressed;
        this.fileName = fileName;
    }

    public String getThumbnailContentId() {
        return thumbnailContentId;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public TempFile setThumbnailContentId(String thumbnailContentId) {
        this.thumbnailContentId = thumbnailContentId;
        return this;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public String getProbedContentType() {
        return probedContentType;
    }

    public String getCompressionAlgo() {
        return compressionAlgo;
    }

    public long getOriginalSize() {
        return originalSize;
    }


    public long getSize() {
        return size;
    }

    public Path getTempFile() {
        return tempFile;
    }

    public byte[] getDigestResult() {
        return digestResult;
    }

    /**
     * deleteIfExists makes repeated calls harmless. Only a real I/O failure escapes, wrapped as
     * UncheckedIOException.
     */
    public void dispose() {
        try {
            Files.deleteIfExists(getTempFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
