/*
 * Holds one fixed set of content settings, digest algorithm, compression switch and compression
 * algorithm, and returns them for every tenant, since each getter ignores its tenantId argument.
 */
package net.obnevex.protos.files.service.impl.entity;

import net.obnevex.protos.modules.files.service.api.FsContentConfig;

public class DefaultFsContentConfig implements FsContentConfig {

    private final String digestAlgo;
    private final String compressionAlgo;
    private final boolean enableCompression;

    /**
     * Argument order differs from field order: the compression flag comes before its algorithm.
     */
    public DefaultFsContentConfig(String digestAlgo, boolean enableCompression, String compressionAlgo) {
        this.digestAlgo = digestAlgo;
        this.enableCompression = enableCompression;
        this.compressionAlgo = compressionAlgo;
    }

    @Override
    public boolean isEnableCompression(String tenantId) {
        return enableCompression;
    }

    @Override
    public String getDigestAlgo(String tenantId) {
        return digestAlgo;
    }

    @Override
    public String getCompressionAlgo(String tenantId) {
        return compressionAlgo;
    }
}
