// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.artifact;

import java.util.List;

/**
 * A dependency of a descriptor: the id it needs, its scope, whether it is optional, and the ids
 * it leaves out.
 */
public interface NDependency {
    String fullName();

    String groupId();

    String artifactId();

    String classifier();

    NVersion version();

    String optional();

    String scope();

    List<NId> exclusions();
}
