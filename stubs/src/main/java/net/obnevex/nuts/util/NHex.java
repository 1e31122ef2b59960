// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

public final class NHex {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private NHex() {
    }

    /**
     * Lower-case hexadecimal text, two digits per byte.
     */
    public static String fromBytes(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(DIGITS[(b >> 4) & 0xF]).append(DIGITS[b & 0xF]);
        }
        return sb.toString();
    }
}
