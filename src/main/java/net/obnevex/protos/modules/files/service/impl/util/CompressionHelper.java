/*
 * Wraps streams for compression or decompression, selected by an algorithm name that is first
 * normalised by validateCompressionAlgo. "zip" maps to the JDK's raw deflate streams (zlib format,
 * not a ZIP archive) and "gzip" maps to gzip streams. Data must be read back with the same name it
 * was written with, because the two formats are not interchangeable.
 */
package net.obnevex.protos.modules.files.service.impl.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.InflaterInputStream;

public class CompressionHelper {
    /**
     * The returned stream wraps is, so closing it also closes the source stream.
     */
    public static InputStream uncompress(String algo, InputStream is) {
        switch (validateCompressionAlgo(algo)) {
            case "zip": {
                // The data is read as a zlib/deflate stream with no archive entries, which matches
                // what compress writes for "zip".
                return new InflaterInputStream(is);
            }
            case "gzip": {
                try {
                    // GZIPInputStream reads the gzip header in its constructor, so non-gzip or
                    // empty input fails here, and the failure is rethrown as
                    // IllegalArgumentException.
                    return new GZIPInputStream(is);
                } catch (IOException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
        throw new IllegalArgumentException("unsupported compression algo " + algo);
    }

    public static OutputStream compress(String algo, OutputStream is) {
        switch (validateCompressionAlgo(algo)) {
            case "zip": {
                // The result must be closed or finished by the caller, or the trailing compressed
                // bytes are never written.
                return new DeflaterOutputStream(is);
            }
            case "gzip": {
                try {
                    // GZIPOutputStream writes its header immediately, so an IOException from the
                    // target stream surfaces here and is rethrown as IllegalArgumentException.
                    return new GZIPOutputStream(is);
                } catch (IOException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
        throw new IllegalArgumentException("unsupported compression algo " + algo);
    }

    /**
     * Null, blank and "default" map to "zip". Input is trimmed and lowercased first, "gzip" is
     * kept as is, and any other name is rejected.
     */
    public static String validateCompressionAlgo(String algo) {
        if (algo == null) {
            return "zip";
        }
        algo = algo.trim().toLowerCase();
        switch (algo) {
            case "":
            case "zip":
            case "default": {
                return "zip";
            }
            case "gzip": {
                return "gzip";
            }
        }
        // The message shows the trimmed, lowercased name rather than the raw input.
        throw new IllegalArgumentException("unsupported compression algo " + algo);
    }
}
