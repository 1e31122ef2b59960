// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.artifact;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NOptional;

/**
 * An artifact id written "groupId:artifactId#version"; the group and the version may be left out.
 */
public final class NId {
    private final String groupId;
    private final String artifactId;
    private final NVersion version;

    private NId(String groupId, String artifactId, NVersion version) {
        this.groupId = groupId == null || groupId.trim().isEmpty() ? null : groupId.trim();
        this.artifactId = artifactId;
        this.version = version == null ? NVersion.BLANK : version;
    }

    public static NId of(String groupId, String artifactId, NVersion version) {
        if (artifactId == null || artifactId.trim().isEmpty()) {
            throw new IllegalArgumentException("missing artifactId");
        }
        return new NId(groupId, artifactId.trim(), version);
    }

    /**
     * Null or blank text gives an empty result; text without an artifact id gives an error.
     */
    public static NOptional<NId> get(String value) {
        String s = value == null ? "" : value.trim();
        if (s.isEmpty()) {
            return NOptional.ofNamedEmpty("id");
        }
        NVersion version = NVersion.BLANK;
        int hash = s.indexOf('#');
        if (hash >= 0) {
            NOptional<NVersion> v = NVersion.get(s.substring(hash + 1));
            if (v.isPresent()) {
                version = v.get();
            }
            s = s.substring(0, hash);
        }
        String group = null;
        int colon = s.indexOf(':');
        if (colon >= 0) {
            group = s.substring(0, colon);
            s = s.substring(colon + 1);
        }
        if (s.trim().isEmpty()) {
            return NOptional.ofError(() -> NMsg.ofC("invalid id %s", value));
        }
        return NOptional.of(new NId(group, s.trim(), version));
    }

    public String artifactId() {
        return artifactId;
    }

    public NVersion version() {
        return version;
    }

    @Override
    public String toString() {
        String v = version.toString();
        return (groupId == null ? "" : groupId + ":") + artifactId + (v.isEmpty() ? "" : "#" + v);
    }
}
