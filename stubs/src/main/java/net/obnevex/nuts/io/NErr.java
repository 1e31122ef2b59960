// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.io;

/**
 * The standard error stream.
 */
public final class NErr {
    private NErr() {
    }

    public static void println(Object value) {
        System.err.println(value);
    }
}
