// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.io;

import net.obnevex.nuts.core.NSession;

/**
 * Shortcut to the current session's output stream.
 */
public final class NOut {
    private NOut() {
    }

    public static void println(Object value) {
        NSession.of().out().println(value);
    }
}
