// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.core;

import net.obnevex.nuts.io.NPrintStream;

/**
 * The current session; its output goes to System.out.
 */
public final class NSession {
    private static final NSession CURRENT = new NSession();

    private NSession() {
    }

    public static NSession of() {
        return CURRENT;
    }

    public NPrintStream out() {
        return new NPrintStream(System.out);
    }
}
