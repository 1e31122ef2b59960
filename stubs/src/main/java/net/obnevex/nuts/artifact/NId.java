// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.artifact;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.obnevex.nuts.Nuts;
import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NOptional;

/**
 * An artifact id written "groupId:artifactId#version?key=value&key=value"; the group, the version
 * and the properties may be left out.
 */
public final class NId {
    private final String groupId;
    private final String artifactId;
    private final NVersion version;
    private final Map<String, String> properties;

    private NId(String groupId, String artifactId, NVersion version) {
        this(groupId, artifactId, version, Collections.emptyMap());
    }

    NId(String groupId, String artifactId, NVersion version, Map<String, String> properties) {
        this.groupId = groupId == null || groupId.trim().isEmpty() ? null : groupId.trim();
        this.artifactId = artifactId;
        this.version = version == null ? NVersion.BLANK : version;
        this.properties = properties;
    }

    /**
     * Parses the text as get() does, and fails on blank or invalid text.
     */
    public static NId of(String value) {
        return get(value).get();
    }

    /**
     * The id of this library's api (the stand-in's own package), at the given version.
     */
    public static NId ofApi(String version) {
        return new NId(Nuts.class.getPackageName(), "api", NVersion.get(version).orElse(NVersion.BLANK));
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
        Map<String, String> properties = new LinkedHashMap<>();
        int q = s.indexOf('?');
        if (q >= 0) {
            for (String kv : s.substring(q + 1).split("&")) {
                if (!kv.isEmpty()) {
                    int eq = kv.indexOf('=');
                    properties.put(eq < 0 ? kv : kv.substring(0, eq), eq < 0 ? "" : kv.substring(eq + 1));
                }
            }
            s = s.substring(0, q);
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
        return NOptional.of(new NId(group, s.trim(), version, Collections.unmodifiableMap(properties)));
    }

    public String groupId() {
        return groupId;
    }

    public String artifactId() {
        return artifactId;
    }

    public NVersion version() {
        return version;
    }

    public Map<String, String> properties() {
        return properties;
    }

    /**
     * "groupId:artifactId", or the artifact id alone when there is no group.
     */
    public String shortName() {
        return (groupId == null ? "" : groupId + ":") + artifactId;
    }

    /**
     * The short name and the version, without the properties.
     */
    public String longName() {
        String v = version.toString();
        return shortName() + (v.isEmpty() ? "" : "#" + v);
    }

    public NId longId() {
        return new NId(groupId, artifactId, version);
    }

    public NIdBuilder builder() {
        return new NIdBuilder(groupId, artifactId, version.toString(), properties);
    }

    @Override
    @com.fasterxml.jackson.annotation.JsonValue
    public String toString() {
        StringBuilder sb = new StringBuilder(longName());
        char sep = '?';
        for (Map.Entry<String, String> e : properties.entrySet()) {
            sb.append(sep).append(e.getKey()).append('=').append(e.getValue());
            sep = '&';
        }
        return sb.toString();
    }
}
