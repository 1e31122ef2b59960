/*
 * Content settings looked up per drive: compression switch, digest algorithm and compression
 * algorithm.
 */
package net.obnevex.protos.files.service.api;

public interface FsContentConfig {
    boolean isEnableCompression(String drive);
    String getDigestAlgo(String drive);
    String getCompressionAlgo(String drive);
}
