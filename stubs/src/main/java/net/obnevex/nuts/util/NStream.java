// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.util;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * The results of a command, in order.
 */
public final class NStream<T> {
    private final List<T> items;

    private NStream(List<T> items) {
        this.items = items;
    }

    public static <T> NStream<T> of(List<T> items) {
        return new NStream<>(items);
    }

    /**
     * The items of the iterable, read once now.
     */
    public static <T> NStream<T> ofIterable(Iterable<T> items) {
        List<T> all = new java.util.ArrayList<>();
        items.forEach(all::add);
        return new NStream<>(all);
    }

    public List<T> toList() {
        return java.util.Collections.unmodifiableList(items);
    }

    public <V> NStream<V> map(Function<? super T, ? extends V> mapper) {
        return new NStream<>(items.stream().map(mapper).collect(Collectors.toList()));
    }

    public NOptional<T> findFirst() {
        return NOptional.ofFirst(items);
    }
}
