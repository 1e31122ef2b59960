// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.artifact;

import java.util.List;

/**
 * What an artifact declares: its id, its name and its dependencies.
 */
public interface NDescriptor {
    NId id();

    String name();

    List<NDependency> dependencies();
}
