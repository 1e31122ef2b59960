/*
 * Named collection of distinct values kept in insertion order; inc adds one value, a repeated
 * value is ignored, and getValue returns the live set itself.
 */
package net.obnevex.protos.core.infra.util;

import java.util.LinkedHashSet;
import java.util.Set;

public class NamedSetValue<T> {
    private String name;
    private Set<T> value = new LinkedHashSet<>();

    public NamedSetValue(String name) {
        this.name = name;
    }

    public NamedSetValue inc(T value) {
        this.value.add(value);
        return this;
    }

    public String getName() {
        return name;
    }

    public Set<T> getValue() {
        return value;
    }
}
