// Stand-in for the maker's nsql library (net.obnevex.nsql), written from this project's callers.
package net.obnevex.nsql;

/**
 * Loads SQL text from the resources of a class loader.
 */
public final class NSqlClasspathLoader {
    private final ClassLoader classLoader;

    public NSqlClasspathLoader(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }
}
