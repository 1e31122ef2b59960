// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.io;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

/**
 * Message digest of a source, given as lower case hexadecimal text.
 */
public final class NDigest {
    private String algorithm = "SHA-1";
    private byte[] source = new byte[0];

    private NDigest() {
    }

    public static NDigest of() {
        return new NDigest();
    }

    public NDigest sha1() {
        this.algorithm = "SHA-1";
        return this;
    }

    /**
     * The chars are digested as UTF-8 bytes.
     */
    public NDigest source(char[] chars) {
        this.source = new String(chars).getBytes(StandardCharsets.UTF_8);
        return this;
    }

    public String computeString() {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance(algorithm).digest(source));
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
