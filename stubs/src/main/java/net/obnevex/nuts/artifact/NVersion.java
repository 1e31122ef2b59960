// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.artifact;

import java.util.Objects;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NOptional;

/**
 * A version text such as "14" or "1.2.0". Null or blank text gives no version; BLANK stands for
 * an unknown one.
 */
public final class NVersion {
    public static final NVersion BLANK = new NVersion("");

    private final String value;

    private NVersion(String value) {
        this.value = value;
    }

    public static NOptional<NVersion> get(String value) {
        String v = value == null ? "" : value.trim();
        if (v.isEmpty()) {
            return NOptional.ofNamedEmpty("version");
        }
        if (!v.matches("[^\\s:#]+")) {
            return NOptional.ofError(() -> NMsg.ofC("invalid version %s", value));
        }
        return NOptional.of(new NVersion(v));
    }

    public String value() {
        return value;
    }

    public boolean isBlank() {
        return value.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NVersion && ((NVersion) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value);
    }

    @Override
    @com.fasterxml.jackson.annotation.JsonValue
    public String toString() {
        return value;
    }
}
