// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts;

import net.obnevex.nuts.artifact.NVersion;
import net.obnevex.nuts.core.NSession;

/**
 * Entry point of nuts. The stand-in has no workspace to open, so require only gives the session.
 */
public final class Nuts {
    private Nuts() {
    }

    /**
     * The version of this library: the Implementation-Version of the jar that holds it, blank when
     * it runs from classes.
     */
    public static NVersion version() {
        Package p = Nuts.class.getPackage();
        return NVersion.get(p == null ? null : p.getImplementationVersion()).orElse(NVersion.BLANK);
    }

    public static NSession require(String... args) {
        return NSession.of();
    }
}
