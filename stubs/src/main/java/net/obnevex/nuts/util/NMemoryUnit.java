// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

/**
 * A unit of memory sizes, in powers of 1024.
 */
public enum NMemoryUnit {
    BYTE, KILO_BYTE, MEGA_BYTE, GIGA_BYTE, TERA_BYTE;

    public long bytes() {
        return 1L << (10 * ordinal());
    }

    static NMemoryUnit ofLetter(char c) {
        return values()["BKMGT".indexOf(Character.toUpperCase(c))];
    }
}
