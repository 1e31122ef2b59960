/*
 * Keeps named counters in first-use order, keyed either by a plain name or by the string
 * DatePartType gives for an instant. peek registers a key with a zero increment so that it appears
 * in the output even without counts.
 */
package net.obnevex.protos.core.infra.util;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

public class NamedLongValueList {
    private Map<String, NamedLongValue> map = new LinkedHashMap<>();

    public void inc(String name) {
        inc(name, 1);
    }

    public void peek(String name) {
        inc(name, 0);
    }

    /**
     * Creates the counter the first time the name is seen, then adds value; the map key and the
     * counter's name are the same string.
     */
    public void inc(String name, long value) {
        map.computeIfAbsent(name, x -> {
            return new NamedLongValue(name);
        }).inc(value);
    }

    public void peek(Instant instant, DatePartType dt) {
        inc(instant, dt, 0);
    }

    /**
     * When the flag is false the bucket is still created, so every date seen appears in the
     * output, with zero for those never counted.
     */
    public void incIf(boolean bs, Instant instant, DatePartType dt) {
        if (bs) {
            inc(instant, dt);
        } else {
            peek(instant, dt);
        }
    }

    public void incIf(boolean bs, String name) {
        if (bs) {
            inc(name);
        } else {
            peek(name);
        }
    }

    public void incIf(boolean bs, String name, long count) {
        if (bs) {
            inc(name, count);
        } else {
            peek(name);
        }
    }

    public void inc(Instant instant, DatePartType dt) {
        inc(instant, dt, 1);
    }

    /**
     * A null part type falls back to DatePartType.DATE when building the key string.
     */
    public void inc(Instant instant, DatePartType dt, long value) {
        String s = (dt == null ? DatePartType.DATE : dt).datePartString(instant);
        map.computeIfAbsent(s, x -> {
            return new NamedLongValue(s);
        }).inc(value);
    }

    public Stream<NamedLongValue> stream() {
        return map.values().stream();
    }

    public NamedLongValue[] toArray() {
        return map.values().toArray(NamedLongValue[]::new);
    }
}
