// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.artifact;

/**
 * An artifact found by a search, with its descriptor.
 */
public interface NDefinition {
    NDescriptor descriptor();
}
