// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts;

import net.obnevex.nuts.core.NSession;

/**
 * Entry point of nuts. The stand-in has no workspace to open, so require only gives the session.
 */
public final class Nuts {
    private Nuts() {
    }

    public static NSession require(String... args) {
        return NSession.of();
    }
}
