/*
 * Read-only settings for file content: compression, digest and compression algorithms, each per
 * filesystem id.
 */
package net.obnevex.protos.modules.files.service.api;

public interface FsContentConfig {
    boolean isEnableCompression(String fsid);

    String getDigestAlgo(String fsid);

    String getCompressionAlgo(String fsid);
}
