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

    /**
     * Reads a number with an optional unit (B, K, M, G, T, with or without a trailing B, any case);
     * a bare number counts in the given unit. Blank or malformed text gives an error.
     */
    public static NOptional<NMemorySize> parse(String text, NMemoryUnit defaultUnit) {
        java.util.regex.Matcher m = text == null ? null
                : java.util.regex.Pattern.compile("\\s*(\\d+)\\s*([bBkKmMgGtT]?)[bB]?\\s*").matcher(text);
        if (m == null || !m.matches()) {
            return NOptional.ofError(net.obnevex.nuts.text.NMsg.ofC("invalid memory size %s", text));
        }
        NMemoryUnit unit = m.group(2).isEmpty() ? defaultUnit : NMemoryUnit.ofLetter(m.group(2).charAt(0));
        return NOptional.of(new NMemorySize(Long.parseLong(m.group(1)) * unit.bytes()));
    }

    public long asBytes() {
        return bytes;
    }

    public long asMegaBytes() {
        return bytes / MEGA;
    }

    @Override
    public String toString() {
        return bytes + "B";
    }
}
