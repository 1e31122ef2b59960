// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

/**
 * An amount of memory, kept in bytes (1 MB = 1024 * 1024 bytes).
 */
public final class NMemorySize {
    private static final long MEGA = 1024L * 1024L;
    private final long bytes;

    private NMemorySize(long bytes) {
        this.bytes = bytes;
    }

    public static NMemorySize ofMegaBytes(long megaBytes) {
        return new NMemorySize(megaBytes * MEGA);
    }

    public long asMegaBytes() {
        return bytes / MEGA;
    }

    @Override
    public String toString() {
        return bytes + "B";
    }
}
