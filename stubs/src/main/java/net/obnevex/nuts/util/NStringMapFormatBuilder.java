// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

/**
 * Builds an NStringMapFormat whose entries are separated by blanks, as attributes are:
 * a="1" b='2' c.
 */
public final class NStringMapFormatBuilder {
    private char equalsChar = '=';

    private NStringMapFormatBuilder() {
    }

    public static NStringMapFormatBuilder of() {
        return new NStringMapFormatBuilder();
    }

    /**
     * The first character of the text separates a key from its value.
     */
    public NStringMapFormatBuilder equalsChars(String chars) {
        equalsChar = chars.charAt(0);
        return this;
    }

    public NStringMapFormat build() {
        return new NStringMapFormat(equalsChar, ' ');
    }
}
