// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.artifact;

import java.util.Map;

/**
 * Builds an id from another one, with some of its parts changed.
 */
public final class NIdBuilder {
    private final String groupId;
    private final String artifactId;
    private String version;
    private final Map<String, String> properties;

    NIdBuilder(String groupId, String artifactId, String version, Map<String, String> properties) {
        this.groupId = groupId;
        this.artifactId = artifactId;
        this.version = version;
        this.properties = properties;
    }

    /**
     * A blank version leaves the id without one.
     */
    public NIdBuilder version(String version) {
        this.version = version;
        return this;
    }

    public NId build() {
        if (artifactId == null || artifactId.trim().isEmpty()) {
            throw new IllegalArgumentException("missing artifactId");
        }
        return new NId(groupId, artifactId, NVersion.get(version).orElse(NVersion.BLANK), properties);
    }
}
