// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.core;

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
}
