// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.core;

import net.obnevex.nuts.Nuts;
import net.obnevex.nuts.artifact.NId;

/**
 * The Nuts workspace the program runs in, which its launcher normally hands in; a plain stand-in
 * that the components depending on it wait for.
 */
public final class NWorkspace {
    private static final NWorkspace CURRENT = new NWorkspace();

    private NWorkspace() {
    }

    public static NWorkspace of() {
        return CURRENT;
    }

    /**
     * The id of the runtime the workspace runs on: this library, at its version.
     */
    public NId runtimeId() {
        return NId.of(Nuts.class.getPackageName(), "runtime", Nuts.version());
    }
}
