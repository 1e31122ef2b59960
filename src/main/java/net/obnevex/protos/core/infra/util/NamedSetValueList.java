/*
 * Groups distinct values under names in first-use order. Names are either given directly or
 * derived from an instant through DatePartType, where a null part type means DATE. peek registers
 * a name with an empty set so that it appears in the stream and toArray output.
 */
package net.obnevex.protos.core.infra.util;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

public class NamedSetValueList<T> {
    private Map<String, NamedSetValue<T>> map = new LinkedHashMap<>();

    public void inc(String name, T value) {
        map.computeIfAbsent(name, x -> {
            return new NamedSetValue<>(name);
        }).inc(value);
    }

    public void peek(String name) {
        map.computeIfAbsent(name, x -> {
            return new NamedSetValue<>(name);
        });
    }

    /**
     * A false flag still creates the date bucket, which stays empty if nothing is ever added to
     * it.
     */
    public void incIf(boolean bs, Instant instant, DatePartType dt, T v) {
        if (bs) {
            inc(instant, dt, v);
        } else {
            peek(instant, dt);
        }
    }

    public void inc(Instant instant, DatePartType dt, T value) {
        String s = (dt == null ? DatePartType.DATE : dt).datePartString(instant);
        map.computeIfAbsent(s, x -> {
            return new NamedSetValue<>(s);
        }).inc(value);
    }

    public void peek(Instant instant, DatePartType dt) {
        String s = (dt == null ? DatePartType.DATE : dt).datePartString(instant);
        map.computeIfAbsent(s, x -> {
            return new NamedSetValue<>(s);
        });
    }

    public Stream<NamedSetValue<T>> stream() {
        return map.values().stream();
    }

    /**
     * Uses the raw NamedSetValue array constructor because Java cannot create generic arrays
     * directly; the elements are the live entries of the map.
     */
    public NamedSetValue<T>[] toArray() {
        return map.values().toArray(NamedSetValue[]::new);
    }
}
